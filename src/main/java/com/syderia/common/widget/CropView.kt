/*
 * Combines a uCrop image view and its overlay, inflated from one layout, into a single frame. Both
 * read the same styled attributes and are linked. Crop-bound changes reset the overlay's target
 * aspect ratio, and overlay changes go to an adapter that is given this view.
 */
package com.syderia.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.syderia.common.StyleableIds
import com.xaldxs.timegps.camera.R
import com.yalantis.ucrop.view.CropImageView
import com.yalantis.ucrop.view.OverlayView
import layout.CropViewBinding
import listeners.OverlayChangeAdapter

@SuppressLint("CustomViewStyleable")
class CropView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, ZERO)
{
	private val binding: CropViewBinding
	
	override fun shouldDelayChildPressedState(): Boolean = false
	
	val cropImageView: CropImageView get() = binding.imageViewCrop
	
	val overlayView: OverlayView get() = binding.viewOverlay
	
	companion object
	{
		const val ZERO = 0
	}
	
	init
	{
		// Inflating with this as root attaches the children, so bind(this) can find them.
		LayoutInflater.from(context).inflate(R.layout.crop_image_view, this)
		binding =
			CropViewBinding.bind(this)
		val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.lateAttrIds)
		overlayView.processStyledAttributes(typedArray)
		cropImageView.processStyledAttributes(typedArray)
		// Recycling must wait until both views have read the shared typed array.
		typedArray.recycle()
		// Keeps the overlay frame in step with the image's crop ratio
		cropImageView.setCropBoundsChangeListener { ratio -> overlayView.setTargetAspectRatio(ratio) }
		overlayView.setOverlayViewChangeListener(OverlayChangeAdapter(this))
	}
}
