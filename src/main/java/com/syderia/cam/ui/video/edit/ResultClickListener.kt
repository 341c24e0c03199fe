/*
 * Opens a dialog on click, ignoring repeat clicks within 300 ms. It wires the dialog's page,
 * dismiss and slide callbacks into the fragment's watermark delegator, so the watermark moves with
 * the dialog and changes opacity with its slide offset.
 */
package com.syderia.cam.ui.video.edit

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.syderia.event.DialogDismissEvent
import com.syderia.event.DialogShowEvent
import ui.preview.fragment.NorsaVexDialog

class ResultClickListener(
    private val view: View,
    private val fragment: VideoWatermarkEditFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val nowTime = System.currentTimeMillis()
        // Checkable views skip the debounce. For a plain view, a click 200 ms after the stored
        // time is dropped, while one 301 ms after it passes and resets the time.
        if (nowTime - view.getSingleClickTime() > 300L || view is View && view is Checkable) {
            view.setSingleClickTime(nowTime)
            val bundle = Bundle().apply {
                putString("from", "result")
            }
            val dialog = NorsaVexDialog().apply {
                arguments = bundle
                onPageSelected = {
                    fragment.watermarkDelegator.value.translateWatermark(DialogShowEvent(it))
                }
                onDismissHeight = {
                    fragment.watermarkDelegator.value.translateWatermark(DialogDismissEvent(it))
                }
                onSlideOffset = {
                    fragment.watermarkDelegator.value.setOpacity(it)
                }
            }
            // Using the current time as the tag gives each shown dialog a distinct tag.
            dialog.show(fragment.childFragmentManager, System.currentTimeMillis().toString())
        }
    }
}
