/*
 * Fonts that Helper.getFontStyle maps to a Typeface by constant.
 */
package com.jaltato.customer.utils

enum class AppFonts {
    ROBOTO_MEDIUM
}
