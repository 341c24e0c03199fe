/*
 * Gives dialog fragments a view binding. onCreateView calls the inflater from getBindingInflater,
 * stores the result in binding and returns its root. The helpers show the dialog under a fresh tag
 * and dismiss it even after state saving.
 */
package app.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * DialogFragment base that inflates its view binding: subclasses give the inflater through
 * getBindingInflater(), or through bindingFactory.
 */
abstract class BaseBindingDialog<VB : ViewBinding> : AppCompatDialogFragment() {
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: VB

    open val bindingFactory: ((LayoutInflater, ViewGroup, Boolean) -> VB)? = null

    @Suppress("UNCHECKED_CAST")
    open fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB =
        bindingFactory as (LayoutInflater, ViewGroup?, Boolean) -> VB

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getBindingInflater().invoke(inflater, container, false)
        return binding.root
    }

    /**
     * Shows the dialog tagged with the current time.
     */
    fun showDialog(manager: FragmentManager) {
        try {
            show(manager, System.currentTimeMillis().toString())
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses without failing once the host has saved its state.
     */
    fun dismissDialog() {
        if (isAdded) {
            dismissAllowingStateLoss()
        }
    }
}
