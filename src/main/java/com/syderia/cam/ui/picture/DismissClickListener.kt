/*
 * Closes SharePictureFragment when its root layout is clicked, dropping repeat clicks that come
 * within 300 ms.
 */
package com.syderia.cam.ui.picture

import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime

/**
 * The last accepted click time is stored on the view, so a click 250 ms after the previous one
 * does nothing, while Checkable views skip this check.
 */
class DismissClickListener(private val view: View, private val fragment: SharePictureFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); fragment.dismiss() } } }
