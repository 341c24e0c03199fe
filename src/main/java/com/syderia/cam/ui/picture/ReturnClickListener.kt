/*
 * Asks PictureResultFragment to confirm leaving when the return button is clicked, and tracks a
 * result_return_click event.
 */
package com.syderia.cam.ui.picture

import analytics.EventTracker
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * A click at most 300 ms after the time saved on a non-Checkable view is ignored, and an accepted
 * click saves its own time before acting.
 */
class ReturnClickListener(private val view: View, private val fragment: PictureResultFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); fragment.confirmExit(); EventTracker.track("result_return_click") } } }
