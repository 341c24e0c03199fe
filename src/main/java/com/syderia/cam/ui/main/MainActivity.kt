/*
 * Hosts the puzzle, photo and video pages in one container and drives the screen from
 * MainViewModel's flows. One collector restyles the tab bar on every fragment-state emission, a
 * second swaps the fragment only when the tab index changes, and a third shows or hides the tab
 * bar. Tab clicks just call selectTab, so the view model alone decides which page is shown. Back
 * presses go to the hosted fragment first, then use createdTime as a double-press exit timer. On
 * resume, permission flags are re-read into permissionUiState, and subscription state is resynced
 * at most once every five seconds.
 */
package com.syderia.cam.ui.main

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.tools.pay.Pay
import com.syderia.biz.export.app.LocationPermissionEvent
import com.syderia.cam.helper.DynamicBackPressFragment
import com.syderia.cam.helper.PermissionHelper
import com.syderia.cam.ui.main.fragment.PhotoFragment
import com.syderia.cam.ui.main.state.FragmentState
import com.syderia.cam.ui.main.viewmodel.MainViewModel
import com.syderia.cam.ui.puzzle.PuzzleFragment
import com.syderia.cam.ui.video.VideoRecordFragment
import com.syderia.common.ext.FragmentUtils
import com.syderia.common.ext.LocationAvailability
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.transparentBar
import com.syderia.common.ext.visible
import com.syderia.member.MemberLauncherActivity
import com.xaldxs.timegps.camera.R
import app.binding.TabBarBinding
import app.route.markers.ServiceMarker
import app.settings.AppSettings
import appcontext.AppContextHolder
import startup.AppInitializer
import permission.request.PermissionRequest
import analytics.EventTracker
import events.EventSubscribe
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

/**
 * 主Activity
 *
 * 职责：
 * 1. 显示拍照、拼图、视频三个Fragment
 * 2. 管理底部Tab切换
 * 3. 主框架页处理返回键：优先交给当前Fragment处理，再双击退出应用
 */
@ServiceMarker
@Suppress("DEPRECATION")
class MainActivity : MemberLauncherActivity() {
    companion object {
        private const val INITIAL_TAB = 0
    }

    /**
     * Wall-clock time of the last unconsumed back press. It starts at 0, so the first press can
     * never fall inside the double-tap window and only shows the hint.
     */
    var createdTime: Long = 0

    /**
     * Inflated on first access, which is the setContentView call in onCreate. Every collector and
     * listener below uses this same instance.
     */
    private val binding by lazy { TabBarBinding.inflate(layoutInflater) }

    // 使用MainViewModel管理Fragment和权限状态
    val viewModel: MainViewModel by viewModels()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 语言切换后更新ViewModel中的配置，通知所有Fragment
        viewModel.updateConfiguration(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        // 设置沉浸式状态栏
        transparentBar(true, false)

        // 观察Fragment状态，根据状态更新Tab的文本颜色、字重和下划线
        viewModel.fragmentStateFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { fragmentState ->
                // 统一处理所有Tab的样式更新（文字颜色和下划线）
                val tabViews = listOf(
                    binding.firstTab to 1,
                    binding.secondTab to 0,
                    binding.thirdTab to 2
                )
                
                // In immersive state the row turns black and every tab label becomes white whether
                // or not it is selected. Selection then shows only through bold text and the
                // indicator.
                binding.tabRow.setBackgroundResource(if (fragmentState.isImmersive) R.color.black else R.color.white)
                // Each pair maps a view to the tab index it stands for: firstTab is 1, secondTab
                // is 0 and thirdTab is 2. These must match the indices in the fragment `when`
                // below and the constants the click listeners pass.
                tabViews.forEach { (tabView, tabIndex) ->
                    val isSelected = fragmentState.tabIndex == tabIndex
                    
                    tabView.setBold(isSelected)
                    
                    // 根据状态设置文字颜色
                    if (fragmentState.isImmersive) {
                        // 在沉浸式拍照界面，文字使用白色
                        val textColor = Color.WHITE
                        tabView.setTextColor(textColor)
                    } else {
                        // 在主框架界面，根据是否选中设置文字颜色
                        val textColor = if (isSelected) {
                            ContextCompat.getColor(AppContextHolder.application, R.color.color_333333)
                        } else {
                            ContextCompat.getColor(AppContextHolder.application, R.color.color_999999)
                        } 
                        tabView.setTextColor(textColor)
                    }
                    
                    // 强制设置下划线显示/隐藏，确保状态正确
                    tabView.tabBinding.apply {
                        // 设置选中状态，用于selector区分颜色
                        tabLabel.isSelected = isSelected
                        // 确保下划线指示器显示/隐藏正确
                        if (isSelected) {
                            visible(tabIndicator)
                        } else {
                            // INVISIBLE rather than GONE keeps the indicator's layout space, so
                            // labels do not shift when the selection moves.
                            tabIndicator.visibility = android.view.View.INVISIBLE
                        }
                    }
                }
            }.launchIn(lifecycleScope)

        //观察TabIndex
        viewModel.fragmentStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(FragmentState::tabIndex.get(it)) }.distinctUntilChanged().onEach {
                val (tabIdx) = it
                // distinctUntilChanged sits after flowWithLifecycle, so it persists across
                // stop/start cycles. A state change such as (tab 1, not immersive) to (tab 1,
                // immersive) restyles the tabs but keeps the current fragment. An unknown index
                // falls back to PhotoFragment. Every accepted change builds a new fragment
                // instance, tagged with its class name.
                val fragmentCur = when (tabIdx) {
                    0 -> PuzzleFragment()
                    1  -> PhotoFragment()
                    2  -> VideoRecordFragment()
                    else   -> PhotoFragment()
                }
                FragmentUtils.replaceFragment(this, binding.fragmentContainer.id, fragmentCur, fragmentCur::class.java.name)
            }.launchIn(lifecycleScope)

        // 观察TabBar显示/隐藏状态
        viewModel.toggleStateFlow
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { hasSelection ->
                binding.tabContainer.visibility = if (hasSelection) View.VISIBLE else View.INVISIBLE
            }
            .launchIn(lifecycleScope)


        // 设置底部TabBar点击事件
        binding.firstTab.setOnClickListener {
            // Listeners only update the view model. The tabIndex collector above does the actual
            // fragment swap.
            viewModel.selectTab(MainViewModel.TAB_PHOTO)

        }

        binding.secondTab.setOnClickListener {
            viewModel.selectTab(MainViewModel.TAB_PUZZLE)

        }

        binding.thirdTab.setOnClickListener {
            viewModel.selectTab(MainViewModel.TAB_VIDEO)

        }

        // 注册Activity级别的OnBackPressedCallback
        // 启用Activity级别的回调，拦截返回事件传递给FragmentManager
        onBackPressedDispatcher.addCallback {
            // 优先交给当前 Fragment 消费（退出 picker 等）
            val hostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? DynamicBackPressFragment
            // If the current fragment does not implement DynamicBackPressFragment, the cast yields
            // null. The check is then not true, and the press falls through to the exit logic.
            if (hostFragment?.onInterceptBackPress() == true) {
                return@addCallback
            }
            // 未消费则统一退出应用
            if ((System.currentTimeMillis() - createdTime) < ViewConfiguration.getDoubleTapTimeout().toLong()) {
                // Example: an unconsumed press at t=1000 sets createdTime. A second press at
                // t=1200 finishes the activity if 200 ms is below the system double-tap timeout.
                finish()
            }
            // Every unconsumed press restarts the window. Presses spaced wider than the timeout
            // keep showing the hint instead of exiting.
            createdTime = System.currentTimeMillis()
            ToastUtils.showToast(getString(R.string.press_again_to_exit))
        }
        // 处理位置权限弹窗逻辑：如果未拒绝过相机权限，则先弹相机，成功回调后再弹位置
        if (!AppSettings.hasRejectCameraPermission) {
            // The camera prompt runs only while the rejected flag is unset. Both callbacks call
            // grantCameraPermission, so it runs whatever the outcome. The location prompt is
            // chained only on the granted path.
            PermissionHelper.checkCameraPermission(
                PermissionRequest().also { it.activity = this },
                this,
                showToast = false,
                onDenied = {
                    viewModel.grantCameraPermission()
                },
                onGranted = {
                    // 相机权限已授予，更新状态并延迟弹位置权限
                    viewModel.grantCameraPermission()
                    lifecycleScope.launch {
                        delay(200)
                        // After the 200 ms wait, location is requested only if PermissionHelper
                        // reports no request in progress; otherwise it is skipped for this launch.
                        // The coroutine is tied to lifecycleScope, so destroying the activity
                        // during the delay cancels it.
                        if (PermissionHelper.isPermissionRequestIdle()) {
                            PermissionHelper.checkLocationPermission(
                                PermissionRequest().also { it.activity = this@MainActivity },
                                this@MainActivity,
                                onDenied = {},
                                onGranted = {}
                            )
                        }
                    }
                }
            )
        }

        // 上报首页展示埋点
        EventTracker.track("home_show", null)

        // 使用应用Context初始化后台任务和SDK
        AppInitializer.initialize(AppContextHolder.application)
    }

    override fun onResume() {
        super.onResume()
        // Reads camera, location and GPS state fresh on every resume, so changes made in system
        // settings while the app was in the background reach the UI.
        viewModel.permissionUiState.update {
            it.copy(
                isCameraPermissionGranted = LocationAvailability.isPermissionGranted(android.Manifest.permission.CAMERA),
                isLocationPermissionGranted = LocationAvailability.isLocationEnabled(),
                isGpsOpened = LocationAvailability.isGpsEnabled(),
            )
        }
        // 距上次同步超过5秒时再次同步订阅状态
        if (SystemClock.elapsedRealtime() - lastResumeTime > 5000L) {
            // The timestamp is set before launching the sync, so a quick second resume does not
            // start another one. Example: resuming 3 s after construction skips the sync; resuming
            // at 7 s syncs and restarts the 5 s window.
            lastResumeTime = SystemClock.elapsedRealtime()
            lifecycleScope.launch {
                Pay.instance.syncSubscriptionState()
            }
        }
    }

    /**
     * Initialized when the activity is constructed, from a monotonic clock unaffected by
     * wall-clock changes. Because of this, a resume within 5 s of creation does not sync.
     */
    var lastResumeTime: Long = SystemClock.elapsedRealtime()

    /**
     * Delivered on the main thread. Denials are ignored. A grant refreshes only the location flag
     * and leaves the camera and GPS fields unchanged.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun updateLocation(event: LocationPermissionEvent) {
        if (!event.granted) return
        viewModel.permissionUiState.update {
            it.copy(
                isLocationPermissionGranted = LocationAvailability.isLocationEnabled(),
            )
        }
    }
}
