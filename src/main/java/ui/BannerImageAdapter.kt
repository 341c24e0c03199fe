/*
 * Shows a banner carousel of drawable resources, with each page holding one image that fills the
 * page and is centre-cropped.
 */
package ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(data: List<Int>) :
    BannerAdapter<Int, BannerImageAdapter.ImageHolder>(data) {

    inner class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder always creates the item view as a bare ImageView.
         */
        var imageView: ImageView = view as ImageView
    }

    override fun onBindView(holder: ImageHolder, data: Int, position: Int, size: Int) {
        // 数据绑定
        holder.imageView.setImageResource(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val context = parent.context
        // 视图创建
        return ImageHolder(ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // CENTER_CROP scales the image to cover the whole page while keeping its aspect ratio,
            // and trims whatever overflows.
            scaleType = ImageView.ScaleType.CENTER_CROP
        })
    }
}
