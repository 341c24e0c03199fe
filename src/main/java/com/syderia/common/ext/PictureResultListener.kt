/*
 * Hands the picker's first chosen item to the callback as a path, preferring the compressed path,
 * then the real path, then the plain one. Cancelled and empty results never call the callback.
 */
package com.syderia.common.ext

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class PictureResultListener(private val callback: (String) -> Unit): OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {

    }

    override fun onResult(list: MutableList<LocalMedia>?) {
        if (!list.isNullOrEmpty()) {
            list[0].let {
                val path = it.compressPath ?: it.realPath ?: it.path
                callback(path)
            }
        }
    }
}
