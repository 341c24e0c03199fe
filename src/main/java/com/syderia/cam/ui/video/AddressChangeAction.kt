/*
 * Runs as a no-argument function: requests the "/activity/location" path with the fragment's
 * locationResultLauncher, started from the fragment's activity.
 */
package com.syderia.cam.ui.video

import com.didi.drouter.router.dkdwsyi_2

class AddressChangeAction(private val fragment: VideoRecordFragment): () -> Unit {
    override fun invoke() {
        dkdwsyi_2.dkdwsyb("/activity/location").run {
            dkdwsyj = fragment.locationResultLauncher
            dkdwsyc(fragment.activity, null)
        }
    }
}
