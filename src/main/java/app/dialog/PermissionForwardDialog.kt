/*
 * Shows a full-screen permission prompt with a title and body text, whose cancel and confirm
 * buttons callers reach through two getters once the view exists. Either secondary constructor
 * fills the three fields. onCreateView strips the window's background, dim and padding before
 * inflating, onViewCreated copies the text into the binding, and onDestroyView drops the binding
 * again.
 */
package app.dialog

import android.annotation.TargetApi
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseDialogFragment
import app.binding.ButtonGroupBinding
import com.syderia.common.ext.initStatusBar
import com.syderia.common.widget.radiusview.RadiusTextView
import com.xaldxs.timegps.camera.R

/**
 * Marks the class for API level 30 so lint accepts calls tied to that level.
 */
@TargetApi(Build.VERSION_CODES.R)
class PermissionForwardDialog constructor() : BaseDialogFragment() {


    @JvmField
    var binding: ButtonGroupBinding? = null
    @JvmField
    var title: String = ""
    @JvmField
    var content: String = ""
    @JvmField
    var permissions: List<String> = emptyList()

    constructor (title: String, content: String, permissions: List<String>) : this() {
        this.title = title
        this.content = content
        this.permissions = permissions
    }

    // The denial handlers' form: the desc and the denied list by their own names.
    constructor (title: String, desc: String, deniedList: ArrayList<String>) : this() {
        this.title = title
        this.content = desc
        this.permissions = deniedList
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The window is made transparent, undimmed, sized to match its parent and unpadded, so the
        // inflated layout alone decides what covers the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog?.window?.let { window ->
            val attr = window.attributes
            attr.dimAmount = 0f
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attr
        }
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)

        val rootView = inflater.inflate(R.layout.dialog_permission_forward_to_setting, container, false)
        binding = ButtonGroupBinding.bind(rootView)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initStatusBar(true)
        // Both labels and the two button getters below go through binding!!, so they work only
        // between onCreateView and onDestroyView and throw outside that span.
        binding!!.thirdLabel.text = title
        binding!!.secondLabel.text = content
    }

    val cancelButton: RadiusTextView
        get() = binding!!.tvCancel

    val confirmButton: TextView
        get() = binding!!.tvConfirm
}
