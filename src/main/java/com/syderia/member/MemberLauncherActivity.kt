/*
 * Opens the member page and passes its outcome back to the subclass. The result launcher is
 * registered while the activity is being constructed, as registerForActivityResult requires. Each
 * launch puts the report prefix, page origin and request code into the intent.
 * MemberResultCallback later calls onMemberResult with the returned code and success flag.
 */
package com.syderia.member

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.watermark.BaseActivity
import com.syderia.member.page.MemberActivity

open class MemberLauncherActivity : BaseActivity() {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MemberResultCallback(this)
    )

    fun launchMemberPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) {
        val intent = Intent(this, MemberActivity::class.java).apply {
            putExtra("report_func_suffix", reportFuncPrefix)
            putExtra("page_from", pageFrom)
        }
        if (resultLauncher == null) {
            startActivity(intent)
        } else {
            intent.putExtra("request_code", requestCode)
            resultLauncher.launch(intent)
        }
    }

    // The member page under the callers' other names.
    fun openPayPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        launchMemberPage(requestCode, reportFuncPrefix, pageFrom)

    fun launchVipPage(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        launchMemberPage(requestCode, reportFuncPrefix, pageFrom)

    fun showVipPurchase(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        launchMemberPage(requestCode, reportFuncPrefix, pageFrom)

    /**
     * Does nothing by default. It receives the code from the result extras, or 800001 when that is
     * absent. The flag is true only when the page returned RESULT_OK with its success extra set.
     */
    open fun onMemberResult(requestCode: Int, isSuccess: Boolean) {

    }

    /**
     * Unregisters the launcher and drops any queued handler work so that neither outlives the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        resultLauncher.unregister()
        mainHandler.removeCallbacksAndMessages(null)
    }
}
