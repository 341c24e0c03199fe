/*
 * Any click, from whichever view, sets the wrapped edit view's text to an empty string.
 */
package listeners

import android.view.View
import com.syderia.common.widget.GeneralEditView

/** The clear icon empties the field. */
class ClearClickAdapter(private val editView: GeneralEditView) : View.OnClickListener {
    override fun onClick(v: View?) {
        editView.setText("")
    }
}
