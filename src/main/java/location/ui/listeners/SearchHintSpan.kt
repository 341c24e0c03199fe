/*
 * Styles a clickable piece of text as bold, colorPrimary and not underlined. Tapping it moves
 * focus to the search box and calls dkdwsyf_2.dkdwsye on the box.
 */
package location.ui.listeners

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import appcontext.AppContextHolder
import com.google.gson.internal.dkdwsyf_2
import com.syderia.location.ui.location.LocationActivity
import com.xaldxs.timegps.camera.R

class SearchHintSpan(private val activity: LocationActivity) : ClickableSpan() {

    override fun onClick(widget: View) {
        activity.binding.etSearch.requestFocus()
        dkdwsyf_2.dkdwsye(activity.binding.etSearch)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, and the lines after it override
        // the underline and color.
        super.updateDrawState(ds)
        ds.isUnderlineText = false // 是否添加下划线，如果不需要直接false即可
        ds.isFakeBoldText = true
        ds.color = ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary) // 字体颜色
    }

}
