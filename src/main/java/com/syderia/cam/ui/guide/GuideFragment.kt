/*
 * Shows one guide page by reading a GuideModel from the fragment arguments, inflating the layout
 * and binding its views by hand, then filling three images and a label from the model. The model
 * is lazy, so the arguments are first read in onViewCreated. onCreateView must assign mBinding
 * before onViewCreated runs, because the lateinit field is read there without a check.
 */
package com.syderia.cam.ui.guide

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.watermark.BaseFragment
import app.binding.IconRowBinding
import com.syderia.cam.ui.guide.model.GuideModel
import com.xaldxs.timegps.camera.R

class GuideFragment : BaseFragment() {
    private lateinit var mBinding: IconRowBinding

    // Guide data passed in the fragment arguments, or an empty model when absent
    @Suppress("DEPRECATION")
    private val model by lazy {
        val arguments = arguments
        // On API 33 and above the parcelable comes from GuideArgs.getGuideData; below that, the
        // older getParcelable with key "guide_data" is used. When the arguments are null, both
        // paths give null, and the elvis then falls back to a GuideModel with ids of 0 and empty
        // text.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.let { GuideArgs.getGuideData(it) as Parcelable? }
        } else {
            arguments?.getParcelable<Parcelable>("guide_data")
        }
        (parcelable ?: GuideModel()) as GuideModel
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val viewOrThrow =
            inflater.inflate(R.layout.fragment_guide_function, container, false)
        // cl_bottom is only checked for presence and is not stored. A missing view throws with its
        // resource name, which shows which id the layout lacks.
        ViewBindings.findChildViewById<LinearLayout>(viewOrThrow, R.id.cl_bottom) ?: run {
            val name = viewOrThrow.resources.getResourceName(R.id.cl_bottom)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The return run form only throws, so each lookup either yields a non-null view or aborts
        // inflation.
        val iconOne = ViewBindings.findChildViewById<ImageView>(viewOrThrow, R.id.iv_guide_top_1) ?: return run {
            val name = viewOrThrow.resources.getResourceName(R.id.iv_guide_top_1)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val iconTwo = ViewBindings.findChildViewById<ImageView>(viewOrThrow, R.id.iv_guide_top_2) ?: return run {
            val name = viewOrThrow.resources.getResourceName(R.id.iv_guide_top_2)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val iconThree = ViewBindings.findChildViewById<ImageView>(viewOrThrow, R.id.iv_watermark_type) ?: return run {
            val name = viewOrThrow.resources.getResourceName(R.id.iv_watermark_type)
            throw NullPointerException("Missing required view with ID: $name")
        }
        val labelText = ViewBindings.findChildViewById<TextView>(viewOrThrow, R.id.tv_watermark_desc) ?: return run {
            val name = viewOrThrow.resources.getResourceName(R.id.tv_watermark_desc)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast requires the layout root to be a LinearLayout, or a ClassCastException is
        // thrown here.
        val root = viewOrThrow as LinearLayout
        // The binding keeps the root, the two top icons, the bottom icon and the label in this
        // order, and onViewCreated reads them by these property names.
        mBinding = IconRowBinding(root, iconOne, iconTwo, iconThree, labelText)

       return root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two top icons and the bottom icon take the model's three ids in turn. The label gets
        // bottomDesc, which is empty when the arguments carried no model.
        mBinding.iconOne.setImageResource(model.top1GuideResId)
        mBinding.iconTwo.setImageResource(model.top2GuideResId)
        mBinding.iconThree.setImageResource(model.bottomGuideResId)
        mBinding.labelText.text = model.bottomDesc
    }
}
