/*
 * Passes a picker's chosen media to a PhotoSelectedCallback as paths, using compressPath, then
 * realPath, then path. A null result sends an empty list, and cancel does nothing.
 */
package com.syderia.common.ext

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.syderia.cam.ui.puzzle.PhotoSelectedCallback

class MediaPathCallback(val callback: PhotoSelectedCallback) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?): Unit = callback.invoke(
        result
            ?.map { it.compressPath ?: it.realPath ?: it.path }
            .orEmpty()
    )

    override fun onCancel() = Unit
}
