package com.jaltato.customer.utils

/**
 * Values are the animation names CustomIntent.customType takes.
 */
enum class IntentAnimation(val value: String) {
    RTL("right-to-left"),
    LTR("left-to-right")
}
