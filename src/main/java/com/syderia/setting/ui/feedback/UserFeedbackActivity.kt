/*
 * Shows a screen where the user enters feedback and contact text. binding inflates the layout on
 * first access, checks that each required child view exists, and keeps the root plus four views in
 * an EditorLayoutBinding. onCreate sets that root as content and fills the hint with a string that
 * includes DialogHost's buttonText. It then focuses the notes field with the keyboard and hands
 * the confirm button to FeedbackClickListener. The listener reads and updates lastFeedback, so
 * identical text cannot be submitted twice while this instance lives.
 */
package com.syderia.setting.ui.feedback

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.watermark.BaseActivity
import com.didi.drouter.annotation.Router
import com.google.gson.internal.showKeyboard
import com.syderia.common.ext.transparentBar
import com.syderia.common.widget.HeadBar
import com.syderia.setting.widget.VerticalScrollEditText
import com.xaldxs.timegps.camera.R
import app.ui.binding.EditorLayoutBinding
import dialog.DialogHost
import service.ServiceFactory

/**
 * Describe：用户反馈
 */
@Router(path = "/activity/user/feedback")
class UserFeedbackActivity : BaseActivity() {

    companion object {
        /**
         * FeedbackClickListener reads this on every click.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * The first access inflates the layout and later accesses return the same binding. onCreate
     * makes that first access, before the listener can use it.
     */
    val binding: EditorLayoutBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_user_feedback, null, false)
        // Every required child view is checked; the first missing one is reported
        var id = R.id.et_contract_content
        // id is updated before each lookup. When a lookup returns null, return@run leaves the
        // block with id still naming that view, which is then used for the error below. For
        // example, a missing tv_feedback_tips leaves id = R.id.tv_feedback_tips.
        run {
            val inputText = ViewBindings.findChildViewById<VerticalScrollEditText>(view, id) ?: return@run
            id = R.id.et_feedback_content
            val notesText = ViewBindings.findChildViewById<VerticalScrollEditText>(view, id) ?: return@run
            id = R.id.toolbar
            ViewBindings.findChildViewById<HeadBar>(view, id) ?: return@run
            id = R.id.tv_app_name
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_contract_information
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_contract_information_desc
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_feedback_question
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_feedback_question_desc
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_feedback_tips
            val hintText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_question_one
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_question_two
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv_submit
            val confirmButton = ViewBindings.findChildViewById<AppCompatTextView>(view, id) ?: return@run
            id = R.id.tv_xing
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // Only 4 of the 13 looked-up views are kept; the rest are checked for presence only.
            // return@lazy skips the throw below.
            return@lazy EditorLayoutBinding(view as LinearLayout, inputText, notesText, hintText, confirmButton)
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * A blank input is rejected before the comparison, so the first real submission never matches
     * this empty start value.
     */
    var lastFeedback = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setContentView(binding.root)
        transparentBar(this, darkFont = true, keepContentFullScreen = true)
        // The service comes from ServiceFactory and is cast to DialogHost, so its buttonText
        // appears inside the tip.
        binding.hintText.text = getString(
            R.string.user_feedback_tips,
            (ServiceFactory(DialogHost::class.java).get() as DialogHost).buttonText
        )
        binding.notesText.apply {
            requestFocus()
            showKeyboard()
        }
        // The confirm button is also the view whose stored click time the listener checks to drop
        // repeated taps.
        binding.confirmButton.setOnClickListener(
            FeedbackClickListener(
                binding.confirmButton,
                this
            )
        )
    }

}
