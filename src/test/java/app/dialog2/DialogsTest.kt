/*
 * Robolectric tests that show three dialog fragments in a bare FragmentActivity and check their
 * texts, buttons and dismissal. The show helper commits the fragment, idles the main looper so
 * that the transaction and the dialog's creation run, and returns the dialog window's decor view.
 * The text helper finds views by id under that view. Each click is followed by another idle, so
 * the dismissal posted to the main thread has finished before isAdded is checked.
 */
package app.dialog2

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.xaldxs.timegps.camera.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets its own activity that is
     * already created, started and resumed.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun show(dialog: androidx.fragment.app.DialogFragment): View {
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.dialog!!.window!!.decorView
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id)

    @Test
    fun confirmRunsItsActionAndCancelOnlyDismisses() {
        var confirmed = 0
        val dialog = ConfirmDialogFragment.ConfirmDialogFactory.newInstance("Title", "Content")
        dialog.onConfirm = { confirmed++ }
        val root = show(dialog)
        assertEquals("Title", text(root, R.id.tv_tip).text)
        assertEquals("Content", text(root, R.id.tv_desc).text)
        assertEquals(activity.getString(R.string.cancel), text(root, R.id.tv_left).text)
        assertEquals(activity.getString(R.string.confirm), text(root, R.id.tv_right).text)
        text(root, R.id.tv_right).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)

        // An empty title hides the title view. Cancel (tv_left) closes the dialog without running
        // onConfirm, so the count stays at 1 from the first dialog.
        val other = ConfirmDialogFragment.ConfirmDialogFactory.newInstance("", "Only content")
        other.onConfirm = { confirmed++ }
        val second = show(other)
        assertEquals(View.GONE, text(second, R.id.tv_tip).visibility)
        text(second, R.id.tv_left).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(other.isAdded)
    }

    @Test
    fun tipShowsItsArgumentsAndClosesOnConfirm() {
        val dialog = TipDialog().apply {
            arguments = bundleOf("param_title" to "Tip", "param_content" to "Body", "param_confirm" to "OK")
        }
        val root = show(dialog)
        assertEquals("Tip", text(root, R.id.tv_tip).text)
        assertEquals("OK", text(root, R.id.tv_confirm).text)
        text(root, R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun loadingShowsItsTextAndProgress() {
        val dialog = LoadingDialogFragment().apply { arguments = bundleOf("param:loading_content" to "Saving") }
        val root = show(dialog)
        assertEquals("Saving", text(root, R.id.tv_content).text)
        // updateProgress(42) turns the int into the text "42%", and the dialog is still added
        // afterwards.
        dialog.updateProgress(42)
        assertEquals("42%", text(root, R.id.tv_progress).text)
        assertTrue(dialog.isAdded)
    }
}
