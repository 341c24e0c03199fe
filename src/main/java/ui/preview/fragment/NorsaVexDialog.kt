/*
 * Shows a bottom sheet with one PreviewListFragment page per tab, opened at the tab of the current
 * watermark's major type. Each page receives its index as major_type and the caller's from tag,
 * and it closes the sheet when its range callback fires. The slide offset and, at view teardown,
 * the root height are passed to optional host callbacks. TabLayoutMediator links the tabs to the
 * pages, and a show event is logged with the from tag.
 */
package ui.preview.fragment

import analytics.EventTracker
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.watermark.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.search.dkdwsyj_2
import com.google.android.material.tabs.TabLayoutMediator
import com.syderia.cam.ui.main.fragment.FragmentClickListener
import com.syderia.common.ext.getBundleString
import com.syderia.common.ext.initStatusBar
import com.xaldxs.timegps.camera.R
import app.ui.binding2.TabPagerBinding
import app.watermark.settings.WatermarkSettings
import sheet.SheetStateCallback

/**
 * 水印选择底部面板
 */
class NorsaVexDialog : BaseDialogFragment<TabPagerBinding>() {

    /**
     * These are optional host callbacks, and each is skipped while it is null.
     */
    var onPageSelected: ((Int) -> Unit)? = null
    var onDismissHeight: ((Int) -> Unit)? = null
    var onSlideOffset: ((Float) -> Unit)? = null

    /**
     * The list order sets each page's major_type index, and that index must match majorType
     * values. For example, majorType 1 opens the second tab.
     */
    val tabList = listOf("通用", "考勤打卡", "工作办公", "工程记录", "节日", "保洁环卫", "执勤巡检", "其他")
    private val from by lazy { getBundleString("from", "", arguments) }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TabPagerBinding
        get() = TabPagerBinding::inflate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when context is null.
        return context?.let {
            BottomSheetDialog(it, R.style.KeyboardBottomSheetDialogTheme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super.onDestroyView, so it relies on binding still being readable at
        // that point.
        onDismissHeight?.invoke(binding.rootView.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStatusBar(true, 2)

        // 半透明背景
        dialog?.window?.setDimAmount(0.1f)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        (dialog as? BottomSheetDialog)?.let {
            it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // When dragged down, the sheet goes straight to hidden instead of resting at the
            // collapsed height.
            it.behavior.skipCollapsed = true
            it.behavior.addBottomSheetCallback(object : SheetStateCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Adds one to BottomSheetBehavior's offset, so -1 at hidden maps to 0 and 0 at
                    // the collapsed position maps to 1.
                    onSlideOffset?.invoke(1 + slideOffset)
                }
            })
        }

        dialog?.setOnShowListener(DialogShowListener(this))

        binding.logoView.setOnClickListener(FragmentClickListener(this, 1))

        // ViewPager2 — TabLayoutMediator 管理 tab 切换
        val fragments = tabList.mapIndexed { index, _ ->
            PreviewListFragment().apply {
                arguments = Bundle().apply {
                    putInt("major_type", index)
                    putString("from", from)
                }
                // A selection on any page closes the whole sheet. State loss is allowed because
                // this can fire after state is saved.
                onRangeChanged = { _, _ -> dismissAllowingStateLoss() }
            }
        }
        val adapter = SheetPagerAdapter(fragments, childFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter

        val initIndex = WatermarkSettings.instance.curWatermarkType2.majorType
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.setCurrentItem(initIndex, false)

        (binding.viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.registerOnPageChangeCallback(TabClickCallback())

        TabLayoutMediator(binding.tabLayout, binding.viewPager, dkdwsyj_2(this))
            .attach()

        // 埋点: 面板显示
        EventTracker.track("watermark_show", mapOf("from" to from))
    }
}
