package com.syderia.cam.ui.picture

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import ui.preview.fragment.NorsaVexDialog

/**
 * Opens NorsaVexDialog with "from" set to "result". Page selection and dismiss heights
 * move the watermark, and the slide offset sets its opacity through type 0. The current time is
 * used as the tag.
 */
class ShowPopupClickListener(private val view: View, private val fragment: PictureResultFragment) : View.OnClickListener { override fun onClick(v: View) { val clickTime = System.currentTimeMillis(); val lastTime = view.getSingleClickTime(); if (clickTime - lastTime > 300 || view is Checkable) { view.setSingleClickTime(clickTime); val bundle = Bundle().apply { putString("from", "result") }; val dialog = NorsaVexDialog().apply { arguments = bundle; onPageSelected = DialogShowListener(fragment); onDismissHeight = DialogDismissListener(fragment); onSlideOffset = ItemClickListener(fragment, 0) }; dialog.show(fragment.childFragmentManager, System.currentTimeMillis().toString()) } } }
