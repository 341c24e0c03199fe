/*
 * Shows a paged guide that the user steps through with a next button, then sends non-VIP users to
 * the member page. onCreate seeds the view model's liveData from lazyModel, then collects its
 * flow. Each emitted list rebuilds the pager adapter with one GuideFragment per model and rewires
 * the next button with a GuideHolder of that list. Back is honored only on the last page, found by
 * comparing currentPage with liveData's last index.
 */
package com.syderia.cam.ui.guide

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.binding.PagerBinding
import app.guide.GuideViewModel
import callback.FeatureGate
import callback.VipFallback
import com.didi.drouter.annotation.Router
import com.tools.pay.Pay
import com.syderia.cam.ui.guide.model.GuideModel
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.clicks
import com.syderia.common.ext.transparentBar
import com.syderia.member.MemberLauncherActivity
import com.syderia.member.page.MemberActivity
import startup.AppInitializer
import appcontext.AppContextHolder
import analytics.EventTracker
import kotlinx.coroutines.launch

@Router(path = "/activity/guide")
class GuideActivity : MemberLauncherActivity() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val binding by lazy { PagerBinding.inflate(layoutInflater) }
    /**
     * Starts at 0 and is compared with the last index in onBackPressed.
     */
    var currentPage = 0
    private val viewModel by viewModels<GuideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        transparentBar(this, true, false)
        // onBackPressed reads this value's size, so it must be set before back can finish the
        // guide.
        viewModel.liveData.value = viewModel.lazyModel.value.initData()
        lifecycleScope.launch {
            viewModel.flow.collect { list ->
                binding.contentPager.apply {
                    // With swiping off, pages advance only through the next button.
                    isUserInputEnabled = false
                    // A limit equal to the page count keeps every page's fragment alive.
                    offscreenPageLimit = list.size
                    adapter = GuidePagerAdapter(supportFragmentManager, lifecycle,list)
                    registerOnPageChangeCallback(PageSelectedListener(this@GuideActivity))
                }
                binding.tvNext.addClickScale().setOnClickListener(NextPageClickListener(binding.tvNext, this@GuideActivity, GuideHolder(list)))
            }
        }

        EventTracker.track("guide_show", null)
        AppInitializer.initialize(AppContextHolder.getContext())
    }

    /**
     * Opens the member page unless the gate is off or the user is VIP, then closes the guide.
     */
    fun goToMemberOrFinish() {
        val isVip = if (!FeatureGate.isEnabled()) {
            true
        } else {
            // Pay's user info wins; VipFallback is asked only when that value or its isVip is
            // null.
            Pay.userInfo.value?.isVip ?: VipFallback.isVip()
        }
        if (!isVip) {
            startActivity(Intent(this, MemberActivity::class.java).apply {
                putExtra("report_func_suffix", "start")
                putExtra("page_from", "start")
                putExtra("is_trail_subscription", true)
            })
        }
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // 判断是否到最后一页了
        val pos = currentPage
        // Last index, e.g. 3 pages gives 2; with no data it is -1, which never equals the starting
        // page 0.
        val size = (viewModel.liveData.value?.size ?: 0) - 1
        // On earlier pages back is swallowed, since super is never called.
        if (pos == size) {
            goToMemberOrFinish()
        }
    }

    /** The guide pages, for the next button's listener. */
    class GuideHolder(val guideModels: List<GuideModel>)

    class GuidePagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val guideModels: List<GuideModel>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int = guideModels.size

        override fun createFragment(position: Int): Fragment {
            return GuideFragment().apply {
                arguments = Bundle().apply {
                    // Each page receives its model as a Parcelable under "guide_data".
                    putParcelable("guide_data", guideModels[position])
                }
            }
        }
    }
}
