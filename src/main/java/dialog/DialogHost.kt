package dialog

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 对话框宿主
 */
interface DialogHost {

    fun dismissAll()

    val title: String

    fun reset()

    /**
     * The activity must be a FragmentActivity; onDismiss runs when the dialog closes.
     */
    fun showEditDialog(activity: FragmentActivity, onDismiss: () -> Unit, action: () -> Unit)

    /**
     * May return null, unlike the other text getters, so callers must handle absence.
     */
    val subtitle: String?

    fun getLabel(activity: Activity?): String

    /**
     * Exactly one of onConfirm or onCancel is expected to run per shown confirmation.
     */
    fun showConfirm(fragment: Fragment, onConfirm: () -> Unit, onCancel: () -> Unit)

    val hint: String

    val message: String

    /**
     * Returned as Long; the unit is not fixed by this interface.
     */
    val duration: Long

    val buttonText: String

    fun createView(activity: Activity): View?

    /** The same view as [createView]; null when the layout has none. */
    fun createDialogViewOrNull(activity: Activity): View? = createView(activity)

    val iconName: String

    val isEnabled: Boolean

    fun showWithParams(key: String, params: Map<String, Any?>?)

    fun showDialogFragment(fragment: Fragment, key: () -> Unit, action: () -> Unit)

    val positiveText: String

    /** The member rules page (the agreement links of the member page). */
    fun showMemberAgreement(fragment: Fragment)

    /** The auto-renewal rules page. */
    fun showRenewalAgreement(fragment: Fragment)

    /** The user agreement page. */
    fun showUserAgreement(fragment: Fragment)

    val negativeText: String
}
