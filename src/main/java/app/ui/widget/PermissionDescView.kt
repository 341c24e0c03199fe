/*
 * Shows a permission explanation text. setContent sets the text, setDenied makes the whole view
 * open this app's settings page when denied, and removeSelf detaches the view.
 */
package app.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.PermissionDescBinding
import com.syderia.common.ext.removeFromParent

class PermissionDescView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: PermissionDescBinding =
        PermissionDescBinding.inflate(LayoutInflater.from(context), this)

    fun setContent(permissionDesc: String) {
        binding.tvPermissionTip.text = permissionDesc
    }

    /**
     * After a denial the tip opens the app's settings page when tapped; [click] runs first
     * (tracking).
     */
    fun setDenied(denied: Boolean, click: (() -> Unit)?) {
        if (!denied) {
            // Clearing the listener drops any settings shortcut set by an earlier denied call.
            setOnClickListener(null)
            return
        }
        setOnClickListener {
            // click runs before the settings page opens, and it is skipped when null.
            click?.invoke()
            // The URI has the form package:<name>, which points the settings screen at this app's
            // detail page.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    fun removeSelf() {
        removeFromParent()
    }
}
