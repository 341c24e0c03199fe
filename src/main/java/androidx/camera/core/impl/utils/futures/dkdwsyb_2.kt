package androidx.camera.core.impl.utils.futures

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.syderia.common.ext.IntentExtras
import com.syderia.member.BaseVipFragment

/** Shared callback: resolves a future completer, or forwards a VIP activity result to its fragment. */
class dkdwsyb_2(@JvmField val fragment: Any) : CallbackToFutureAdapter.Resolver<Any>, ActivityResultCallback<ActivityResult> {
    /**
     * Only valid when this instance was built around a CameraProviderFuture; the cast throws
     * otherwise.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        return null
    }

    /**
     * The VIP result counts as success only when the activity returned RESULT_OK and the intent
     * carries the boolean extra; 800001 is used when no code is present.
     */
    override fun onActivityResult(value: ActivityResult) {
        val result = value as ActivityResult
        val fragment = fragment as BaseVipFragment
        val hasParam = IntentExtras.getBooleanExtra(result.data, "result_param_key")
        val data = result.data
        fragment.onVipResult(
            data?.getIntExtra("result_param_code", 800001) ?: 800001,
            result.resultCode == Activity.RESULT_OK && hasParam
        )
    }
}

/** The member page's result, handed to the fragment's pay-result hook. */
private fun BaseVipFragment.onVipResult(requestCode: Int, isVip: Boolean) = onPayResult(requestCode, isVip)
