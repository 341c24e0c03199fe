/*
 * Click handler for a list item: it passes the item's types to the fragment's range callback,
 * posts a PlaceholderHolder, then logs the click.
 */
package ui.preview.fragment

import analytics.EventTracker
import com.syderia.common.ext.post
import com.syderia.ui.preview.model.NorsaVexItem
import app.placeholder2.PlaceholderHolder
import model.typeKey
import app.watermark.settings.WatermarkSettings

class ClickItemAction(private val fragment: PreviewListFragment) : (NorsaVexItem) -> Unit {

    override fun invoke(item: NorsaVexItem) {
        fragment.onRangeChanged?.invoke(item.majorType, item.subType)
        post(PlaceholderHolder())
        // The logged wm_id comes from the current watermark setting, not from the tapped item.
        EventTracker.trackClick("watermark_click",
            mapOf("wm_id" to typeKey(WatermarkSettings.instance.curWatermarkType2),
                  "from" to fragment.sourceTag.value))
    }
}
