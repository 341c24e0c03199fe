/*
 * Builds a horizontal card row whose left icon, title text and right switch icon come from
 * CardItemBinding. The init block reads WidgetStyleable.Card from the theme alone, with no
 * attribute set, to choose the switch icon and the left icon's visibility. On each attach it
 * forces full width, a fixed height and its own left and right padding. Callers change the row
 * later through setSwitchType, setContent and setEditable.
 */
package watermark.edit

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding2.CardItemBinding
import com.google.gson.internal.dkdwsya_2
import com.syderia.common.ext.setVisible
import com.xaldxs.timegps.camera.R
import styleable.WidgetStyleable

class WatermarkEditView : LinearLayout {

    val switchType: Int
    private var editable = false
    /**
     * Declared before init because property initializers run in order, and init already uses
     * binding.
     */
    val binding: CardItemBinding = CardItemBinding.inflate(LayoutInflater.from(context), this)
    constructor(context: Context) : super(context, null, 0)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val typedArray =
            context.theme.obtainStyledAttributes(null, WidgetStyleable.Card, 0, 0)
        switchType = typedArray.getInt(1, 0)
        editable = typedArray.getBoolean(0, editable)
        typedArray.recycle()
        setSwitchType(switchType)
        setEditable(editable)
        setBackgroundResource(R.drawable.bg_background_pressed)
    }

    /**
     * Values 0, 1 and 2 pick the on, off and disabled icons; any other value leaves the current
     * image unchanged.
     */
    fun setSwitchType(type: Int) {
        when (type) {
            0 -> binding.rightIcon.setImageResource(R.drawable.ic_edit_switch_on)
            1 -> binding.rightIcon.setImageResource(R.drawable.ic_edit_switch_off)
            2 -> binding.rightIcon.setImageResource(R.drawable.ic_edit_switch_disable)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach and overrides the width, height and horizontal padding the parent
        // set.
        val params = layoutParams as ViewGroup.LayoutParams
        params.width = LayoutParams.MATCH_PARENT
        params.height = dkdwsya_2.dkdwsyb(R.dimen.dp_40)
        layoutParams = params
        setPadding(dkdwsya_2.dkdwsyb(R.dimen.dp_20), paddingTop, dkdwsya_2.dkdwsyb(R.dimen.dp_12), paddingBottom)
    }

    fun setContent(content: CharSequence) {
        binding.titleText.text = content
    }

    /**
     * Stores the flag and shows the left icon only while editable is true.
     */
    fun setEditable(editable: Boolean) {
        this.editable = editable
        binding.leftIcon.setVisible(editable)
    }

}
