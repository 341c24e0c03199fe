/*
 * Inflates the share-picture layout and wraps its root and image view in a
 * FragmentSharePictureBinding, which SharePictureFragment hands to its base dialog.
 */
package com.syderia.cam.ui.picture

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentSharePictureBinding
import com.google.android.material.imageview.ShapeableImageView
import com.xaldxs.timegps.camera.R

val BindingInflater: (layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> FragmentSharePictureBinding = { layoutInflater, parent, attachToParent ->
    val view = layoutInflater.inflate(R.layout.fragment_share_picture, parent, false)
    if (attachToParent) {
        // The layout is never inflated straight into the parent, so it is added here, and parent
        // must not be null when attachToParent is true.
        parent!!.addView(view)
    }
    val iv_share_img = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.iv_share_img) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.iv_share_img)))
    FragmentSharePictureBinding(view as ConstraintLayout, iv_share_img)

}
