/*
 * Shows a contact dialog when run as an ActivityHandler service. The email address comes from
 * getNegativeText on the DialogHost service and is inserted into the dialog content. The same
 * address is passed to the ContactCallback that the send button runs.
 */
package app.contact

import activity.ActivityHandler
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.dialog2.ConfirmDialogFragment
import callback.ContactCallback
import service.ServiceFactory
import com.didi.drouter.annotation.Service
import com.xaldxs.timegps.camera.R
import dialog.DialogHost
import dialog.getNegativeText

/**
 * 反馈dialog处理类
 */
@Service(cache = 2, function = [ActivityHandler::class])
class ContactDialogLauncher : ActivityHandler {
    override fun handle(activity: FragmentActivity?) {
        // A null activity returns without showing anything.
        activity ?: return
        val email= ServiceFactory(DialogHost::class.java).create().getNegativeText()
        val title = activity.getString(R.string.contact_server)
        val content = activity.getString(R.string.contract_content, email)
        // The left button ("param_confirm") only dismisses; the right one ("param_cancel") runs
        // onConfirm (see ConfirmDialogFragment).
        val left = activity.getString(R.string.cancel)
        val right = activity.getString(R.string.send)
        val dialog = ConfirmDialogFragment().apply {
            // The argument keys must match what ConfirmDialogFragment reads, otherwise the title,
            // content or buttons show defaults or nothing.
            arguments = bundleOf(
                "param_title" to title,
                "param_content" to content,
                "param_confirm" to left,
                "param_cancel" to right
            )

            onConfirm = ContactCallback(1, activity, email)
        }
        // The tag comes from the current time, so repeated launches do not share one fixed
        // fragment tag.
        dialog.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
    }
}
