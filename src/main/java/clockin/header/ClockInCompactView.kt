/*
 * Builds a compact clock-in header from a two-label layout with a fixed background. When it is
 * attached to a window, it overrides its own size and left padding with dimension values.
 */
package clockin.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.TwoLabelBinding
import app.watermark.overlay.WatermarkOverlayView
import com.google.gson.internal.dkdwsya_2
import com.xaldxs.timegps.camera.R

/**
 * 头部视图
 *
 * @param context Context
 * @param attrs AttributeSet?
 * @param defStyleAttr Int
 */
internal class ClockInCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :  WatermarkOverlayView(context, attrs, defStyleAttr) {

    /**
     * Bound to the layout inflated into this view in init.
     */
    val binding: TwoLabelBinding

    /** [binding] under the name the watermark views read. */
    val mBinding: TwoLabelBinding
        get() = binding

    init {
        LayoutInflater.from(context).inflate(R.layout.item_header_clock_in_3, this)
        // Must run after inflate, because bind(this) looks up the labels inside the children just
        // added.
        binding = TwoLabelBinding.bind(this)
        setBackgroundResource(R.drawable.bg_clock_in)
    }

    /**
     * The size is set here, not in init, because layout params from the parent exist only once the
     * view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val layoutParams = layoutParams as ViewGroup.LayoutParams
        layoutParams.width = dkdwsya_2.dkdwsyb(R.dimen.dp_128)
        layoutParams.height = dkdwsya_2.dkdwsyb(R.dimen.dp_58)
        // Only changing fields would not request a new layout. Passing the params back does.
        setLayoutParams(layoutParams)
        // The left padding is set, and the top, right and bottom padding are reset to 0.
        setPadding(dkdwsya_2.dkdwsyb(R.dimen.dp_40), 0, 0, 0)
    }
}
