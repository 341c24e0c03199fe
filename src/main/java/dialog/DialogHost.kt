package dialog

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.syderia.ui.edit.RouteOrInstallAction

/**
 * 对话框宿主
 */
interface DialogHost {

    fun dismissAll()

    fun getTitle(): String

    fun reset()

    /**
     * The activity must be a FragmentActivity; onDismiss runs when the dialog closes.
     */
    fun showDialog(activity: FragmentActivity, onDismiss: () -> Unit, action: RouteOrInstallAction)

    /**
     * May return null, unlike the other text getters, so callers must handle absence.
     */
    fun getSubtitle(): String?

    fun getLabel(activity: Activity): String

    /**
     * Exactly one of onConfirm or onCancel is expected to run per shown confirmation.
     */
    fun showConfirm(fragment: Fragment, onConfirm: () -> Unit, onCancel: () -> Unit)

    fun getHint(): String

    fun getMessage(): String

    /**
     * Returned as Long; the unit is not fixed by this interface.
     */
    fun getDuration(): Long

    fun getButtonText(): String

    fun createView(activity: Activity): View

    fun getIconName(): String

    fun isEnabled(): Boolean

    fun showWithParams(dialogType: String, params: Map<String, Any>)

    fun showEditDialog(fragment: Fragment, onConfirm: () -> Unit, onCancel: () -> Unit)

    fun getPositiveText(): String

    fun getNegativeText(): String
}
