/*
 * Acts only after each change; the two earlier TextWatcher callbacks do nothing.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.syderia.common.widget.GeneralEditView
import com.xaldxs.timegps.camera.R

/** Shows the clear icon only while the field has text. */
class TextChangeAdapter(private val editView: GeneralEditView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The icon is looked up on each change; without an R.id.clear_icon child, ?. skips the
        // update. Null text counts as empty.
        editView.findViewById<View>(R.id.clear_icon)?.visibility =
            if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
