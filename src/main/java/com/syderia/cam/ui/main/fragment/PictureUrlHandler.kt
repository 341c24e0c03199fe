/*
 * Opens the "/activity/picture/result" route from the fragment's activity, passing the given URL
 * as the "picture_url" extra.
 */
package com.syderia.cam.ui.main.fragment

import com.didi.drouter.router.Request

class PictureUrlHandler(private val fragment: PhotoFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        url?.let {
            Request.build("/activity/picture/result").putExtra("picture_url", it).start(fragment.activity, null)
        }
    }
}
