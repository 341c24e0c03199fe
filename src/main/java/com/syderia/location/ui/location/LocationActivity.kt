/*
 * Location-picking screen that wires a view binding, a POI list, a search box and the view model's
 * state stream, and hands each event to a listener object built with this activity. A clicked POI
 * goes to PoiSelectLambda. Search input goes to the editor-action and text-change listeners. State
 * updates reach LocationStateCollector only while the screen is at least STARTED. The header's
 * right button returns its string as the activity result, and each resume re-renders the
 * empty-state text from the current location model and stored level type.
 */
package com.syderia.location.ui.location

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.annotation.Router
import com.syderia.common.ext.transparentBar
import com.xaldxs.timegps.camera.R
import app.watermark.BaseActivity
import app.layout.binding.StateListBinding
import app.location.adapter2.LocationPoiAdapter
import app.location.config.LocationLevelPref
import app.location.model.AddressFormatter
import app.location.viewmodel.LocationViewModel
import location.ui.listeners.LevelEntryClickListener
import location.ui.listeners.LocationEditorActionListener
import location.ui.listeners.LocationStateCollector
import location.ui.listeners.PoiSelectLambda
import location.ui.listeners.SearchHintSpan
import location.ui.listeners.SearchTextWatcher
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Router(path = "/activity/location")
class LocationActivity : BaseActivity() {
    companion object {
        const val defaultCode = 0
    }

    /**
     * Inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val mBinding by lazy { StateListBinding.inflate(layoutInflater) }
    val binding: StateListBinding get() = mBinding
    val viewModel by viewModels<LocationViewModel>()

    /**
     * The viewModel property already compiles to a JVM getter named getViewModel, so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): LocationViewModel = viewModel
    val adapter by lazy { LocationPoiAdapter() }
    /**
     * Bound to the main looper, and all its pending work is dropped in onDestroy.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        transparentBar(true, false)
        // The click handler is assigned before the adapter is attached to the list.
        adapter.onItemClick = PoiSelectLambda(this)
        mBinding.list.adapter = adapter

        val desc = SpannableStringBuilder()
        desc.append(getString(R.string.search_location_tip_1))
        // Marks where the search word begins so the span covers only that word; e.g. a 6-char tip
        // and a 4-char word give span [6,10).
        val start = desc.length
        desc.append(getString(R.string.search))
        // INCLUSIVE_EXCLUSIVE keeps the later-appended tip_2 text outside the span.
        desc.setSpan(SearchHintSpan(this), start, desc.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        desc.append(getString(R.string.search_location_tip_2))
        mBinding.countText.text = SpannedString(desc)
        // LinkMovementMethod routes taps on the text to clickable spans.
        mBinding.countText.movementMethod = LinkMovementMethod.getInstance()

        mBinding.etSearch.setOnEditorActionListener(LocationEditorActionListener(this))
        mBinding.etSearch.addTextChangedListener(SearchTextWatcher(this))

        mBinding.headBar.setBackClickListener { finish() }
        mBinding.headBar.setRightClickListener { value: String? ->
            val intent = Intent()
            // The value may be null and is passed back unchanged under the shared intent key.
            intent.putExtra(Constants.locationModelIntentKey, value)
            setResult(RESULT_OK, intent)
            finish()
        }
        mBinding.hintText.setOnClickListener(LevelEntryClickListener(mBinding.hintText, this))

        // Collection pauses below STARTED and restarts afterwards, and equal consecutive states
        // are skipped.
        viewModel.uiStateReadOnly.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
            .onEach(LocationStateCollector(this)::invoke)
            .launchIn(lifecycleScope)

        viewModel.startLocation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every callback and message queued on this handler.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a level type changed elsewhere is applied when the user
        // returns.
        mBinding.emptyText.text = AddressFormatter.formatAddress(
            viewModel.locationModel,
            LocationLevelPref.instance.getLocationLevelType()
        )
    }

}
