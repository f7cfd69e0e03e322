// Stands in for maes.tech:intentanim (not served): an activity transition chosen by its name.
package maes.tech.intentanim

import android.app.Activity
import android.content.Context

object CustomIntent {
    @Suppress("DEPRECATION")
    fun customType(context: Context, animationName: String) {
        val activity = context as? Activity ?: return
        when (animationName) {
            "left-to-right" -> activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            "right-to-left" -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
