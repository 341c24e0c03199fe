package com.google.android.material.search

import android.view.View
import com.syderia.cam.ui.main.fragment.SwitchedClickListener

/** Shared click listener: 2 opens the photo camera's settings dialog. */
class dkdwsyk_2(@JvmField val kind: Int, @JvmField val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        SwitchedClickListener(0, owner).onClick(v)
    }
}
