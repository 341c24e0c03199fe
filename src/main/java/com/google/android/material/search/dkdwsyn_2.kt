/*
 * Routes a click by kind. Kind 1 casts owner to PhotoFragment and toggles the lens. Every other
 * kind casts owner to ComponentActivity and dispatches a back press.
 */
package com.google.android.material.search

import android.view.View
import androidx.activity.ComponentActivity
import com.syderia.cam.ui.main.fragment.PhotoFragment

/** Shared click listener: 1 switches the photo camera's lens, 2 goes back from the page. */
class dkdwsyn_2(@JvmField val kind: Int, @JvmField val owner: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // owner must have the type its kind expects, or the cast throws ClassCastException.
            1 -> (owner as PhotoFragment).settingViewModel.toggleLensFacing()
            else -> (owner as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
