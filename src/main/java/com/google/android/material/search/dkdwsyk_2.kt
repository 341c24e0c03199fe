package com.google.android.material.search

import android.view.View
import androidx.fragment.app.Fragment
import com.syderia.setting.dialog.SettingDialog

/** Shared click listener: 2 opens the settings dialog (its default bottom-sheet style) from the photo camera. */
class dkdwsyk_2(@JvmField val kind: Int, @JvmField val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        SettingDialog().show((owner as Fragment).childFragmentManager, System.currentTimeMillis().toString())
    }
}
