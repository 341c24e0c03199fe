// Replacement for StateView (com.github.nukc.stateview, not served): a hidden container that,
// asked to show one of its state views (empty: a "no data" text, loading), shows it alone; hiding the StateView
// hides them all. The member names are the ones the app's (obfuscated) callers use:
// dkdwsyd = empty view, dkdwsyf = loading view, dkdwsyb(view) = show that view.
package com.github.nukc.stateview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

class StateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        visibility = GONE
    }

    /** The empty view: the library's centred "no data" text. */
    val dkdwsyd: View by lazy { TextView(context).apply { text = "暂无数据"; gravity = Gravity.CENTER } }

    /** The loading view: a centred progress spinner. */
    val dkdwsyf: View by lazy {
        FrameLayout(context).apply {
            addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    /** Shows [view] (one of this StateView's state views) and hides the others. */
    fun dkdwsyb(view: View) {
        if (view.parent == null) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if (child === view) VISIBLE else GONE
        }
        visibility = VISIBLE
    }
}
