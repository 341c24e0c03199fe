/*
 * Inflates the location permission tips layout into this ConstraintLayout and gives its confirm
 * and ignore buttons a click scale effect. LocationPermissionClickListener and
 * TipsDismissClickListener take this view and detach it from its parent.
 */
package app.ui.widget

import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.binding.LocationPermissionTipsBinding
import com.syderia.common.ext.addClickScale

/**
 * context must be a FragmentActivity, not just any Context.
 */
class LocationPermissionTipsView @JvmOverloads constructor(
    context: FragmentActivity,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout directly to this view.
     */
    private val mBinding: LocationPermissionTipsBinding =
        LocationPermissionTipsBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(mBinding) {
            tvConfirm.addClickScale()
            tvIgnore.addClickScale()
        }
    }

    // The show/dismiss helpers are extensions of this companion (with the permission screens).
    companion object {
        const val TAG = "LocationTipsView"
    }
}
