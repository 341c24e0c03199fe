/*
 * Applies a tapped list item as the chosen watermark. It updates the page view model's selection,
 * saves the type to WatermarkSettings, posts a SelectWatermarkEvent with the host activity's class
 * name, and logs the click.
 */
package ui.preview.fragment

import analytics.EventTracker
import com.syderia.common.ext.post
import com.syderia.config.model.WatermarkTypeInfo
import com.syderia.event.SelectWatermarkEvent
import com.syderia.ui.preview.model.NorsaVexItem
import model.typeKey
import app.watermark.settings.WatermarkSettings
import norsavex.NorsaVexViewModel

class SelectItemAction(private val fragment: PreviewListFragment) : (NorsaVexItem) -> Unit {

    override fun invoke(item: NorsaVexItem) {
        fragment.viewModel.value.selectItem(item.majorType, item.subType)
        val typeInfo = WatermarkTypeInfo(item.majorType, item.subType)
        WatermarkSettings.instance.watermarkType = typeInfo
        // The activity is null when the fragment is detached, and the event then carries a null
        // name.
        post(SelectWatermarkEvent(item.majorType, item.subType, fragment.activity?.localClassName))
        EventTracker.trackClick("watermark_click",
            mapOf("wm_id" to typeKey(WatermarkSettings.instance.curWatermarkType2)))
    }
}

/** The list page's view model, read as its value. */
val NorsaVexViewModel.value: NorsaVexViewModel
    get() = this
