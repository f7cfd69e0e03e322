/*
 * Puts an activity into full screen by setting the window's FLAG_FULLSCREEN, which hides the
 * status bar.
 */
package com.jaltato.customer.utils

import android.app.Activity
import android.view.WindowManager

object AppSharedMethods {

    fun hideStatusBar(activity: Activity) {
        activity.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
