/*
 * Handles clicks on the return text of the result screen: it asks the fragment to confirm exit and
 * tracks result_return_click.
 */
package com.syderia.cam.ui.picture

import analytics.EventTracker
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * Debounced against the click time stored on the view, so clicks at 1000 and 1200 ms run only the
 * first, unless the view is Checkable.
 */
class ReturnTextClickListener(private val view: View, private val fragment: PictureResultFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); fragment.confirmExit(); EventTracker.track("result_return_click") } } }
