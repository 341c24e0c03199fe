/*
 * Handles the save button on the picture result screen by requesting storage permission with a
 * PictureSaveAction for the fragment and tracking result_save_click.
 */
package com.syderia.cam.ui.picture

import analytics.EventTracker
import android.view.View
import android.widget.Checkable
import com.syderia.cam.helper.PermissionHelper
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * The gap is measured from the time stored on the view: clicks at 1000 and 1200 ms run once and
 * clicks at 1000 and 1400 ms run twice, while Checkable views always pass.
 */
class SavePictureClickListener(private val view: View, private val fragment: PictureResultFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); PermissionHelper.requestStoragePermission(fragment, PictureSaveAction(fragment)); EventTracker.track("result_save_click") } } }
