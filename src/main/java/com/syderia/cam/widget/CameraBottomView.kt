/*
 * Builds the camera screen's bottom tool bar from an inflated panel layout and exposes it to two
 * kinds of callers: the ratio methods, which restyle it, and the click setters or listener
 * properties, which route each panel's taps. Every setter wraps the caller's listener in a small
 * per-panel class that drops repeat taps within 300 ms, using a click time stored on the view
 * itself. The property setters store the listener and forward to the matching setter, so both
 * paths end in the same View.setOnClickListener call. position reports where the divider sits on
 * screen, reusing one shared Rect as a buffer.
 */
package com.syderia.cam.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ToolPanelBinding
import com.google.android.material.imageview.ShapeableImageView
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.getSingleClickTime
import com.syderia.common.ext.setSingleClickTime
import com.xaldxs.timegps.camera.R
import appcontext.AppContextHolder

class CameraBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the panel views directly to this layout, and
     * binding is the only handle the rest of the class uses to reach them.
     */
    internal val binding = ToolPanelBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Scratch buffer filled by position on each read; it is internal and mutable, so its contents
     * reflect only the most recent read.
     */
    internal val positionRect = Rect()

    /**
     * Five tap targets get the press-scale effect here; fourthPanel, which setOnSaveClick wires,
     * is not among them.
     */
    init {
        binding.firstPanel.addClickScale()
        binding.fifthPanel.addClickScale()
        binding.avatarImage.addClickScale()
        binding.thirdPanel.addClickScale()
        binding.secondPanel.addClickScale()
    }

    /**
     * Restyles the panel for a photo ratio (white over the preview for 16:9 and full screen), then
     * hands the ratio on.
     */
    fun changeRatio(ratioType: Int, onChanged: (Any?) -> Unit) {
        // Only ratio types 2 and 3 select the white-on-transparent style, so ratioType 1 gives
        // applyTheme(false), meaning a white bar with the default icons.
        applyTheme(ratioType == 2 || ratioType == 3)
        // The callback runs after the restyle and receives the ratio boxed as Any?, so callers
        // cast it back.
        onChanged(ratioType)
    }

    /** The same, as the photo screen calls it once the camera is set up. */
    fun updateRotation(ratioType: Int, onChanged: (Any?) -> Unit) = changeRatio(ratioType, onChanged)

    // The buttons' listeners as properties, as the video screen sets them.
    private var lastCameraResId = 0

    /**
     * The getter returns the last value assigned through this property and never reads the image
     * view, so a direct setCameraResId call leaves it stale.
     */
    var cameraResId: Int
        @JvmName("cameraResIdValue") get() = lastCameraResId
        /**
         * The setter is renamed because it would otherwise compile to setCameraResId(int) and
         * clash with the method of that signature below; the listener properties are renamed for
         * the same reason.
         */
        @JvmName("assignCameraResId") set(value) {
            lastCameraResId = value
            setCameraResId(value)
        }

    /**
     * Keeps the listener exactly as assigned, including null, so reading the property gives back
     * what the video screen set.
     */
    var onCameraClick: OnClickListener? = null
        @JvmName("onCameraClickValue") get
        @JvmName("assignOnCameraClick") set(value) {
            field = value
            // A null listener is replaced by an empty one rather than cleared, so the avatar stays
            // clickable and keeps its debounce wrapper.
            setOnCameraClick(value ?: OnClickListener { })
        }

    var onLenFacingClick: OnClickListener? = null
        @JvmName("onLenFacingClickValue") get
        @JvmName("assignOnLenFacingClick") set(value) {
            field = value
            setOnLenFacingClick(value ?: OnClickListener { })
        }

    var onWatermarkClick: OnClickListener? = null
        @JvmName("onWatermarkClickValue") get
        @JvmName("assignOnWatermarkClick") set(value) {
            field = value
            setOnWatermarkClick(value ?: OnClickListener { })
        }

    var onAlbumClick: OnClickListener? = null
        @JvmName("onAlbumClickValue") get
        @JvmName("assignOnAlbumClick") set(value) {
            field = value
            setOnAlbumClick(value ?: OnClickListener { })
        }

    var onAddressClick: OnClickListener? = null
        @JvmName("onAddressClickValue") get
        @JvmName("assignOnAddressClick") set(value) {
            field = value
            setOnAddressClick(value ?: OnClickListener { })
        }

    /**
     * isWhite true gives a transparent bar with white icon and label selectors meant to sit over
     * the preview, while false gives a white bar with the default selectors; every branch sets the
     * same six images and five label colours, so switching back and forth leaves nothing behind.
     */
    fun applyTheme(isWhite: Boolean) {
        setBackgroundResource(if (isWhite) R.color.transparent else R.color.white)
        binding.apply {
            if (isWhite) {
                avatarImage.setBackgroundResource(R.drawable.bg_main_camera_white)
                iconImage.setImageResource(R.drawable.selector_main_album_white)
                fourthIcon.setImageResource(R.drawable.selector_main_watermark_white)
                secondIcon.setImageResource(R.drawable.selector_main_len_facing_white)
                firstIcon.setImageResource(R.drawable.selector_main_custom_address_white)
                thirdIcon.setImageResource(R.drawable.selector_main_save_white)
                // The colour state list comes from the application context held by
                // AppContextHolder, not from this view's context, so it does not follow any theme
                // set on the view's own context.
                firstLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color_white
                    )
                )
                fifthLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color_white
                    )
                )
                thirdLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color_white
                    )
                )
                secondLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color_white
                    )
                )
                fourthLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color_white
                    )
                )
            } else {
                avatarImage.setBackgroundResource(R.drawable.bg_main_camera)
                iconImage.setImageResource(R.drawable.selector_main_album)
                fourthIcon.setImageResource(R.drawable.selector_main_watermark)
                secondIcon.setImageResource(R.drawable.selector_main_len_facing)
                firstIcon.setImageResource(R.drawable.selector_main_custom_address)
                thirdIcon.setImageResource(R.drawable.selector_main_save)
                firstLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color
                    )
                )
                fifthLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color
                    )
                )
                thirdLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color
                    )
                )
                secondLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color
                    )
                )
                fourthLabel.setTextColor(
                    ContextCompat.getColorStateList(
                        AppContextHolder.appContext,
                        R.color.selector_main_text_color
                    )
                )
            }
        }
    }

    /**
     * Reports the divider's visible bounds in screen coordinates, for example to line other UI up
     * with the top of the bar.
     */
    val position: Rect
        get() {
            // The Boolean from getGlobalVisibleRect is ignored, so a Rect is returned even when
            // the divider is not visible at all.
            binding.dividerView.getGlobalVisibleRect(positionRect)
            // A copy is returned, so a caller that keeps or changes the result does not disturb
            // the shared positionRect.
            return Rect(positionRect)
        }

    /**
     * Forwards a tap only when more than 300 ms have passed since the last accepted tap on the
     * same view; a tap at 1250 after one accepted at 1000 is dropped (250 ms), one at 1400 passes
     * (400 ms) and becomes the new reference time.
     */
    private class WatermarkClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            // Checkable views bypass the time gate, so every toggle reaches the listener.
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                // The wrapped listener receives the panel captured at construction, cast to
                // LinearLayout, rather than the v argument.
                clickListener.onClick(clickedView as LinearLayout)
            }
        }
    }

    /**
     * Uses the same 300 ms gate, here for the lens-facing panel that setOnLenFacingClick wires to
     * thirdPanel.
     */
    private class LenFacingClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                clickListener.onClick(clickedView as LinearLayout)
            }
        }
    }

    /**
     * Uses the same gate for fourthPanel, which setOnSaveClick wires directly with no property
     * behind it.
     */
    private class SaveClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                clickListener.onClick(clickedView as LinearLayout)
            }
        }
    }

    private class AddressClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                clickListener.onClick(clickedView as LinearLayout)
            }
        }
    }

    private class AlbumClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                clickListener.onClick(clickedView as LinearLayout)
            }
        }
    }

    /**
     * Uses the same gate as the panel listeners, but it is attached to the avatar button and hands
     * it on as a ShapeableImageView instead of a LinearLayout.
     */
    private class CameraClickListener(
        private val clickListener: OnClickListener,
        private val clickedView: View
    ) : OnClickListener {

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            val lastClickTime = clickedView.getSingleClickTime()
            if (currentClickTime - lastClickTime > 300 || clickedView is Checkable) {
                clickedView.setSingleClickTime(currentClickTime)
                clickListener.onClick(clickedView as ShapeableImageView)
            }
        }
    }

    /**
     * Changes only the image; lastCameraResId is updated only when the change goes through the
     * cameraResId property.
     */
    fun setCameraResId(resId: Int) {
        binding.avatarImage.setImageResource(resId)
    }

    /**
     * Each setter replaces any earlier listener on its view, and a fresh wrapper starts from
     * whatever click time that view already stores.
     */
    fun setOnAlbumClick(onClickListener: OnClickListener) {
        val tempView: View = binding.firstPanel
        tempView.setOnClickListener(AlbumClickListener(onClickListener, tempView))
    }

    fun setOnWatermarkClick(onClickListener: OnClickListener) {
        val tempView: View = binding.fifthPanel
        tempView.setOnClickListener(WatermarkClickListener(onClickListener, tempView))
    }

    fun setOnCameraClick(onClickListener: OnClickListener) {
        val tempView: View = binding.avatarImage
        tempView.setOnClickListener(CameraClickListener(onClickListener, tempView))
    }

    fun setOnLenFacingClick(onClickListener: OnClickListener) {
        val tempView: View = binding.thirdPanel
        tempView.setOnClickListener(LenFacingClickListener(onClickListener, tempView))
    }

    fun setOnAddressClick(onClickListener: OnClickListener) {
        val tempView: View = binding.secondPanel
        tempView.setOnClickListener(AddressClickListener(onClickListener, tempView))
    }

    fun setOnSaveClick(onClickListener: OnClickListener) {
        val tempView: View = binding.fourthPanel
        tempView.setOnClickListener(SaveClickListener(onClickListener, tempView))
    }

    fun setTrialTipVisible(isVisible: Boolean) {
    }
}

// The bottom bar's panels under the puzzle screen's names (as the click setters above use them).
val app.binding.ToolPanelBinding.llChangeAddress: android.widget.LinearLayout
    get() = secondPanel

/**
 * These aliases return the binding's own views, so listeners set through them and through the
 * setters above land on the same panels.
 */
val app.binding.ToolPanelBinding.llLenFacing: android.widget.LinearLayout
    get() = thirdPanel

val app.binding.ToolPanelBinding.llSave: android.widget.LinearLayout
    get() = fourthPanel
