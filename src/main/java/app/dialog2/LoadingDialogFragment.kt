/*
 * Shows a loading dialog with an optional message and a percentage readout, and dismisses itself
 * 30 seconds after each start.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.watermark.BaseBindingDialog
import com.syderia.common.databinding.DialogLoadingProgressBinding
import com.syderia.common.ext.visible
import java.util.concurrent.TimeUnit

class LoadingDialogFragment : BaseBindingDialog<DialogLoadingProgressBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogLoadingProgressBinding {
        return DialogLoadingProgressBinding::inflate
    }

    /**
     * The runnable is kept in a field so the same instance can be removed and reposted.
     */
    private val timeoutRunnable = Runnable { dismissDialog() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("param:loading_content")?.let {
                binding.tvContent.run {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateProgress(progress: Int) {
        binding.tvProgress.run {
            visible()
            visibility = View.VISIBLE
            text = "$progress%"
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener(BackKeyListener(this@LoadingDialogFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        binding.root.apply {
            // Clearing first means a restart resets the 30-second timeout instead of stacking a
            // second one.
            removeCallbacks(timeoutRunnable)
            postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(30))
        }
    }
}
