/*
 * Builds a router request for "/activity/location", sets its dkdwsyj to the fragment's
 * settingsLauncher and starts it from the fragment's activity.
 */
package com.syderia.cam.ui.main.fragment

import com.didi.drouter.router.Request
import com.didi.drouter.router.dkdwsyj
import com.didi.drouter.router.startThroughLauncher

class AddressChangeAction(private val fragment: PhotoFragment) : Function0<Unit> {
    override fun invoke() {
        Request
            .build("/activity/location")
            .apply { dkdwsyj = fragment.settingsLauncher }
            .startThroughLauncher(fragment.activity, null)
    }
}
