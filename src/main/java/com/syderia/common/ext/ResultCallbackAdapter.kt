/*
 * Adapts the picture picker's result callback to a function. A null result list arrives as an
 * empty list, and a cancel makes no call.
 */
package com.syderia.common.ext

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

/** Hands the picker's result list to a function; a cancelled pick does nothing. */
class ResultCallbackAdapter(
    private val onResult: (List<LocalMedia?>) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: MutableList<LocalMedia>?) {
        onResult(result ?: emptyList())
    }

    override fun onCancel() {
    }
}
