/*
 * Makes the template view's map image visible, then posts a BitmapUpdateRunnable on that image; if
 * no map is bound, nothing happens.
 */
package com.syderia.cam.widget.watermark

import com.syderia.common.ext.visible
import kotlinx.coroutines.CoroutineScope

internal class SnapshotMapViewBlock(
    private val view: WatermarkTemplateView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.mapBinding?.ivMap?.visible()
        view.mapBinding?.ivMap?.post(BitmapUpdateRunnable(view))
    }
}
