package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PermissionDescBinding

class PermissionDescView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating into this view attaches the layout immediately, so setContent works right after
     * construction.
     */
    private val binding: PermissionDescBinding =
        PermissionDescBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaces the tip text wholesale; an empty string leaves the tip blank.
     */
    fun setContent(permissionDesc: String) {
        binding.tvPermissionTip.text = permissionDesc
    }
}
