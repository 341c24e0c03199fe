/*
 * A click listener that always delegates to SwitchedClickListener type 0, passing on its own owner
 * and the clicked view.
 */
package com.google.android.material.search

import android.view.View
import com.syderia.cam.ui.main.fragment.SwitchedClickListener

/**
 * Shared click listener: kind 2 opens the photo camera's settings dialog, which is
 * SwitchedClickListener's type 0 (its PhotoFragment branch).
 */
class dkdwsyk_2(@JvmField val kind: Int, @JvmField val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new delegate is built on every click.
        SwitchedClickListener(0, owner).onClick(v)
    }
}
