/*
 * Wraps an EditText and a delete icon from a binding inside a frame. A clear-click adapter and a
 * text-change adapter get this view at init. The setters change only the inner EditText, and
 * content reports a blank entry as "0".
 */
package com.syderia.common.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.TextView
import com.xaldxs.timegps.camera.R
import layout.GeneralEditViewBinding
import listeners.ClearClickAdapter
import listeners.TextChangeAdapter

class GeneralEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
	: FrameLayout(context, attrs)
{
	/**
	 * Inflated with no parent, so init has to add the root itself.
	 */
	private val binding: GeneralEditViewBinding =
		GeneralEditViewBinding.inflate(LayoutInflater.from(context))
	
	companion object
	{
		const val ZERO = 0
	}
	
	var hint: String?
		get() = binding.etContent.hint.toString()
		set(value)
		{
			binding.etContent.hint = value
		}
	
	val content: CharSequence?
		get()
		{
			// Blank or whitespace-only text gives "0", and any other text comes back untrimmed: "
			// " gives "0", " 5 " gives " 5 ".
			val content = binding.etContent.text.toString().trim()
			return if (content.isEmpty()) "0" else binding.etContent.text
		}
	
	init
	{
		addView(binding.root)
		binding.ivDelete.setOnClickListener(ClearClickAdapter(this))
		binding.etContent
			.addTextChangedListener(TextChangeAdapter(this))
	}
	
	fun setText(text: String): Unit = binding.run {
		etContent.setText(text)
		// Puts the cursor after the last character.
		etContent.setSelection(text.length)
	}
	
	fun setMaxLength(length: Int)
	{
		// Replaces every existing input filter on the field.
		binding.etContent.filters = arrayOf(InputFilter.LengthFilter(length))
	}

    fun setEditorAction(listener: TextView.OnEditorActionListener):Unit =
        binding.etContent.run {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setSingleLine()
            setOnEditorActionListener(listener)
        }
	
	/**
	 * Adds a watcher and keeps the one set in init.
	 */
	fun setTextChangeListener(listener: TextWatcher):Unit =
        binding.etContent.addTextChangedListener(listener)
	
	fun setTextInputType(type: Int): Unit =
        binding.etContent.setInputType(type)

	// Icon at the start of the input (e.g. a search glass).
	fun setStartDrawable(drawable: Drawable?): Unit =
        binding.etContent.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
	
	
}
