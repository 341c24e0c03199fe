/*
 * Sets up festival templates once, in the constructor: vertical orientation, the subclass's
 * background drawable, and an inflated list. The list uses the base view's adapter and a width
 * taken from the subclass's dimension resource.
 */
package app.watermark.festival

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import app.ui.binding2.RecyclerLayoutBinding
import com.google.gson.internal.dkdwsya_2
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.festival.model.FestivalModel

/**
 * Base of the festival templates: the festival's background, the header, then the item list at
 * the festival's list width.
 */
abstract class FestivalWatermarkView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : BaseWatermarkView<FestivalModel>(context, attrs, defStyleAttr) {

    @DrawableRes
    abstract fun getBackgroundRes(): Int

    @DimenRes
    abstract fun getRecyclerViewWidth(): Int

    /**
     * The abstract getters run during construction, before subclass properties are initialized, so
     * they must return values that need no subclass state.
     */
    init {
        orientation = VERTICAL
        setBackgroundResource(getBackgroundRes())
        val bind = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), this)
        bind.recyclerView.adapter = adapter
        val layoutParams = bind.recyclerView.layoutParams
        // The width is what dkdwsya_2.dkdwsyb returns for the dimension resource id; assigning
        // layoutParams again makes the list lay itself out anew.
        layoutParams.width = dkdwsya_2.dkdwsyb(getRecyclerViewWidth())
        bind.recyclerView.layoutParams = layoutParams
    }
}
