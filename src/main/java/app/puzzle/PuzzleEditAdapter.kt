/*
 * Shows image paths in a RecyclerView, one DualImageBinding row per path, loading each image
 * through the Glide holder with default options.
 */
package app.puzzle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DualImageBinding
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions

class PuzzleEditAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val mDataList = ArrayList<String>()

    /** Replaces the shown image paths. */
    fun setList(list: List<String>) {
        mDataList.clear()
        mDataList.addAll(list)
        // There is no diffing, so every row is rebound after each setList call.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DualImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PuzzleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PuzzleViewHolder.
        val puzzleHolder = holder as PuzzleViewHolder
        // position stays within mDataList because getItemCount returns its size.
        val url = mDataList[position]
        GlideImageLoaderHolder.loadImage(
            puzzleHolder.mBinding.ivPuzzleItem,
            url,
            ImageLoadOptions.Builder().build()
        )
    }

    class PuzzleViewHolder(val mBinding: DualImageBinding) :
        RecyclerView.ViewHolder(mBinding.root)
}
