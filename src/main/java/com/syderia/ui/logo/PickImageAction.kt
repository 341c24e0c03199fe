/*
 * Passes the dialog, the image mime type and ImagePathConsumer to dkdwsyk_2.dkdwsya.
 */
package com.syderia.ui.logo

import com.google.gson.internal.dkdwsyk_2
import com.luck.picture.lib.config.PictureMimeType

class PickImageAction(val fragment: WatermarkLogoEditDialog) : () -> Unit {

    override fun invoke() {
        PictureMimeType.ofImage().run {
            dkdwsyk_2.dkdwsya(fragment, this, ImagePathConsumer)
        }
    }
}
