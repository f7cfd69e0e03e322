// Stands in for com.mazenrashed:dotsindicator (not served): one dot per page, the selected one dark.
package com.mazenrashed.dotsindicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class DotsIndicator(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var selection = 0

    var dotsCount = 0
        set(value) {
            field = value
            removeAllViews()
            // Dot size and the two colours are fixed in this stub, and the XML attributes only
            // reach LinearLayout, unlike the library, whose dots can be styled.
            val size = (8 * resources.displayMetrics.density).toInt()
            repeat(value) {
                addView(View(context).apply {
                    layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) }
                    background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
                })
            }
            setDotSelection(selection)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setDotSelection(position: Int) {
        selection = position
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
        }
    }
}
