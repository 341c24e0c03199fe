/*
 * Turns the member page's activity result into an onMemberResult call on the owning activity. A
 * missing result intent or code yields 800001. Success needs both RESULT_OK and the boolean extra.
 */
package com.syderia.member

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.syderia.common.ext.IntentExtras

class MemberResultCallback(private val owner: MemberLauncherActivity) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val isSuccess = IntentExtras.getBoolean(result.data, "result_param_key")
        val code = result.data?.getIntExtra("result_param_code", 800001)
            ?: 800001
        owner.onMemberResult(
            code, isSuccess = result.resultCode == Activity.RESULT_OK && isSuccess
        )
    }
}
