/*
 * Starts image picking through dkdwsyk_2.dkdwsya with the image mime type, and PictureUrlHandler
 * receives the resulting string.
 */
package com.syderia.cam.ui.main.fragment

import com.google.gson.internal.dkdwsyk_2
import com.luck.picture.lib.config.PictureMimeType

class PickImageAction(private val fragment: PhotoFragment) : Function0<Unit> {
    override fun invoke() {
        dkdwsyk_2.dkdwsya(
            fragment,
            PictureMimeType.ofImage(),
            PictureUrlHandler(fragment)
        )
    }
}
