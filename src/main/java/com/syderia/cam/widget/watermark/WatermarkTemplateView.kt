/*
 * Hosts a camera watermark overlay inside a container that rotates with the device. The overlay
 * holds a replaceable watermark view in flWatermark, an optional bottom strip in flBottomWm, a
 * logo, a text backdrop and a map preview. The view is its own LifecycleOwner: attach, window
 * visibility and detach move its registry between CREATED, STARTED and RESUMED. An observer passes
 * those moves on to the map view, and the logo and location flows collect only at STARTED or
 * above. applyWatermarkStyle must run before applyWatermarkJson or getWatermarkJsonInfo, because
 * both read the first child of flWatermark. The short members near the end forward to these
 * methods under other names.
 */
package com.syderia.cam.widget.watermark

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ZoomControls
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.google.gson.internal.dkdwsya_2
import com.syderia.common.ext.DebugFlags
import com.syderia.common.ext.TimeInfoFormatter
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.getStringRes
import com.syderia.common.ext.gone
import com.syderia.common.ext.setVisible
import com.syderia.common.ext.visible
import com.syderia.common.util.OrientationHelper
import com.syderia.drawable.model.WatermarkTextModel
import com.syderia.location.LocationManager
import com.syderia.model.CustomContentInfo
import com.syderia.model.LogoPosition
import com.syderia.model.state.MapControlInfo
import com.syderia.widget.base.BaseWatermarkView
import com.syderia.widget.base.ContentChangeListener
import com.xaldxs.timegps.camera.R
import appcontext.AppContextHolder
import binding.MapViewBinding
import binding.WatermarkTemplateBinding
import app.watermark.bottom.BottomCompactWatermarkView
import app.watermark.bottom.BottomDualWatermarkView
import app.watermark.bottom.BottomFrameWatermarkView
import app.watermark.bottom.BottomWatermarkView
import app.watermark.clean.CleanOrganizationWatermarkView
import app.watermark.clean.CleanWatermarkView
import app.watermark.clean.CompanyWatermarkView
import app.watermark.clean.TimeWatermarkView
import clockin.ClockInCompactDecoration
import app.widget.clockin.ClockInCompactView
import app.widget.clockin.ClockInListView
import clockin.ClockInTimeDecoration
import app.widget.clockin.ClockInTimeView
import clockin.ClockInWatermarkDecoration
import app.widget.clockin.ClockInWatermarkView
import common.CommonListDecoration
import app.view.CommonListWatermarkView
import app.view.CommonTextWatermarkView
import common.CommonTimeDecoration
import app.view.CommonTimeWatermarkView
import app.view.CommonWatermarkView
import app.watermark.drawable.WatermarkTextDrawable
import app.watermark.festival.DragonBoatFestivalWatermark
import app.watermark.festival.FamilyReunionWatermark
import app.watermark.festival.QingMingFestivalWatermark
import app.watermark.festival.SpringFestivalWatermark
import imageloader.GlideImageLoaderHolder
import imageloader.ImageLoadOptions
import app.watermark.inspection.InspectionWatermarkView1
import app.watermark.inspection.InspectionWatermarkView2
import app.watermark.inspection.InspectionWatermarkView3
import app.watermark.inspection.InspectionWatermarkView4
import app.ui.binding2.RecyclerLayoutBinding
import app.ui.binding2.ViewOnlyBinding
import logging.XLog
import logo.state.LogoController
import app.watermark.model.BottomWmModel
import app.watermark.other.OtherWatermarkView1
import app.watermark.other.OtherWatermarkView2
import app.watermark.other.OtherWatermarkView3
import app.watermark.other.OtherWatermarkView4
import project.ProjectDecoration
import watermark.project.ui.ProjectWatermarkView1
import watermark.project.ui.ProjectWatermarkView2
import watermark.project.ui.ProjectWatermarkView3
import watermark.project.ui.ProjectWatermarkView4
import app.text.AppTextSource
import talnebex.WorkWatermarkView1
import talnebex.WorkWatermarkView2
import talnebex.WorkWatermarkView3
import talnebex.WorkWatermarkView4
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.abs

class WatermarkTemplateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LifecycleOwner{
    companion object {
        const val TEMPLATE_FLAG = 0
    }

    /**
     * Lazy, but the init block's addObserver reads lifecycle, so the registry exists once
     * construction ends and starts in INITIALIZED.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy {
        LifecycleRegistry(this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Inflated with attachToParent true, so the template layout becomes this view's child before
     * the init block runs.
     */
    val binding: WatermarkTemplateBinding =
        WatermarkTemplateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Latest map snapshot; updateMapLocation sets it to null on every relocation, and the snapshot
     * property reads and writes it.
     */
    internal var mapBitmap: Bitmap? = null

    /**
     * Last bitmap that getBitmap drew without an exception; it is returned when a later draw
     * throws.
     */
    private var cachedBitmap: Bitmap? = null

    /**
     * Bound the first time the map stub is inflated in onAttachedToWindow; until then every map
     * call made through ?. does nothing.
     */
    internal var mapBinding: MapViewBinding? = null

    /**
     * Collector of the logo state flow; it is launched on attach and cancelled on detach.
     */
    private var logoJob: Job? = null

    /**
     * Collector of the location flow, with the same attach-to-detach lifetime as logoJob.
     */
    private var locationJob: Job? = null

    //只需要取消动画，清理listener，不调整margin值
    private var marginAnimator: ValueAnimator? = null

    /**
     * Cancels the animator stored in marginAnimator, which alphaAnimator can also set, and drops
     * its listeners; does nothing when none is stored.
     */
    fun cancelMarginAnimation() {
        marginAnimator?.cancel()
        marginAnimator?.removeAllListeners()
        marginAnimator?.removeAllUpdateListeners()
    }

    /**
     * True while the watermark editor is shown; setRotate ignores rotation events during that
     * time.
     */
    private var wmEditShow: Boolean = false

    /**
     * Current bottom strip, or null when the strip is hidden; only updateBottomWm assigns it.
     */
    private var bottomWm: BottomWatermarkView? = null

    /**
     * Clears the bottom strip's background and suspends 30 ms so the change can be drawn. It then
     * captures the whole view with getBitmap and sets the strip's edit background back.
     */
    suspend fun getWatermarkBitmap(): Bitmap {
        bottomWm?.clearBackground()
        delay(30)
        val bt = getBitmap()
        bottomWm?.setEditBackground()
        return bt
    }

    fun applyWatermarkJson(watermarkJsonInfo: String) {
        // Reads only the first child of flWatermark, which is the view applyWatermarkStyle adds.
        // If that child is not a BaseWatermarkView the call returns, and with no children at all
        // flWatermark[0] throws IndexOutOfBoundsException.
        val watermarkView = binding.flWatermark[0] as? BaseWatermarkView<Any?> ?: return
        val vm = watermarkView.viewModel
        // An empty string skips parsing, but the location and weather of the current state are
        // still pushed back below.
        if (watermarkJsonInfo.isNotEmpty()) {
            try {
                val state = vm.parseState(watermarkJsonInfo)
                // A null result from parseState leaves the current state in place.
                if (state != null) vm.sourceFlow.value = state
            } catch (e: Exception) {
                val vmTag = vm.javaClass.simpleName
                if (DebugFlags.isDebug) {
                    XLog.e("[$vmTag] parseWatermarkInfo error!", e)
                }
            }
        }
        // Runs on every call, whether or not parsing happened, using the location and weather data
        // of whatever state is current.
        vm.applyLocation(vm.sourceFlow.value.location.data)
        vm.onWeatherUpdated(vm.sourceFlow.value.weather.data)
    }


    /**
     * Animates flWatermark's bottom margin from its current value to targetMargin over 200 ms.
     * MarginAnimatorListener writes each frame through updateBottomMargin with factor 1. Example:
     * animating from 0 to 120 makes the last frame set the margin to 120.
     */
    fun animateBottomMargin(targetMargin: Float) {
        val flWatermark = binding.flWatermark
        val layoutParams = flWatermark.layoutParams as ConstraintLayout.LayoutParams
        val currentMargin = layoutParams.bottomMargin.toFloat()
        val animator = ValueAnimator.ofFloat(currentMargin, targetMargin)
        animator.duration = 200
        animator.addUpdateListener(MarginAnimatorListener(this))
        animator.start()
    }

    /**
     * Sets flWatermark's bottom margin to targetMargin × value, truncated to Int, and reassigns
     * the params so the layout updates. Example: 200 and 0.25 give 50; a value of 1 gives the
     * target itself.
     */
    fun updateBottomMargin(targetMargin: Float, value: Float) {
        val flWatermark = binding.flWatermark
        val layoutParams = flWatermark.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = (targetMargin * value).toInt()
        flWatermark.layoutParams = layoutParams
    }

    fun updateBottomWm(info: BottomWmModel) {
        // The previous strip is removed first, so each call leaves at most one strip in
        // flBottomWm.
        binding.flBottomWm.removeAllViews()
        if (info.isShowBottomWm) {
            // Type 1 and any unknown type give the frame style, 2 gives the dual style and 3 the
            // compact style.
            val bottomWatermarkView: BottomWatermarkView = when (info.type) {
                1 -> {
                    BottomFrameWatermarkView(context)
                }

                2 -> {
                    BottomDualWatermarkView(context)
                }

                3 -> {
                    BottomCompactWatermarkView(context)
                }

                else -> {
                    BottomFrameWatermarkView(context)
                }
            }
            val bottomView = bottomWatermarkView.view
            bottomView.id = R.id.placeholder_bottom_wm
            binding.flBottomWm.addView(bottomView)
            // An empty content1 falls back to AppTextSource's text for this type.
            val content1 = info.content1.ifEmpty { AppTextSource.getText(info.type) }
            bottomWatermarkView.setContent(content1)

            // An empty content2 becomes the second-line string only for type 2; every other type
            // gets an empty sub line. Example: type 2 with content2 "" shows
            // bottom_watermark_line_2, while type 3 shows nothing.
            val content2 = info.content2.ifEmpty {
                when (info.type) {
                    2 -> {
                        getStringRes(R.string.bottom_watermark_line_2)
                    }

                    else -> {
                        ""
                    }
                }
            }
            bottomWatermarkView.setSubContent(content2)
            bottomWatermarkView.setSecurityCodeVisible(info.isShowSecurity)
            bottomWatermarkView.setSecurityCode(info.securityCode)
            // Kept so that getWatermarkBitmap can clear and restore this strip's background around
            // a capture.
            bottomWm = bottomWatermarkView
        } else {
            // With the strip hidden, captures skip both background calls.
            bottomWm = null
        }
    }

    init {
        // Passes this view's lifecycle events on to the map view. The states come from
        // onAttachedToWindow, onWindowVisibilityChanged and onDetachedFromWindow.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                mapBinding?.mapView?.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                mapBinding?.mapView?.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                mapBinding?.mapView?.onDestroy()
                // Clears the render callback so the map no longer holds the
                // WatermarkMapRenderCallback, which was built with this view.
                mapBinding?.mapView?.map?.setOnMapRenderCallbadk(null)
                // Removes the observer from inside its own callback, so later lifecycle events no
                // longer reach it.
                lifecycle.removeObserver(this)
                cancelMarginAnimation()
            }
        })
    }

    /**
     * Re-centres the map on lng with a single marker. It resumes the map view, hides the snapshot
     * image, clears old overlays, adds the marker and moves the camera. Returns at once when no
     * map is bound yet.
     */
    fun updateMapLocation(lng: LatLng) {
        val baiduMap = mapBinding?.mapView?.map ?: return
        mapBinding?.mapView?.onResume()
        mapBinding?.ivMap?.gone()
        baiduMap.clear()
        // If the marker icon cannot be built, the method returns after clearing, leaving the map
        // without a marker and without a new render callback.
        val bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_mark) ?: return
        val option = MarkerOptions().position(lng).icon(bitmap)
        baiduMap.addOverlay(option)
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(lng))
        // Drops the old snapshot and registers a new render callback for this location; the
        // callback receives the map and this view.
        mapBinding?.mapView?.map?.let { activeMap ->
            mapBitmap = null
            val callback = WatermarkMapRenderCallback(activeMap, this)
            activeMap.setOnMapRenderCallbadk(callback)
        }
    }

    /**
     * Replaces the content of flWatermark with the view for (styleType, variant) and sets the text
     * backdrop. removeAllViews also removes any custom-content text the listener added, so the new
     * view starts without it.
     */
    fun applyWatermarkStyle(styleType: Int, variant: Int) {
        binding.flWatermark.removeAllViews()
        val textWatermarkView = binding.textWatermark
        // The backdrop shows only for style 0 with variant 1 or 2. Variant 1 gets a new
        // WatermarkTextDrawable holding the same tip text twice, in color_9E9E9E_70 and
        // color_E4E4E4_30. Variant 2 keeps whatever background the backdrop already had.
        if (styleType == 0) {
            when (variant) {
                1 -> {
                    textWatermarkView.visible()
                    val watermarkTextList = ArrayList<WatermarkTextModel>()
                    val text = ToastUtils.getString(R.string.text_watermark_tip)
                    val textColor = ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.color_9E9E9E_70
                    )
                    watermarkTextList.add(WatermarkTextModel(text, textColor))
                    val text2 = ToastUtils.getString(R.string.text_watermark_tip)
                    val textColor2 = ContextCompat.getColor(
                        AppContextHolder.appContext,
                        R.color.color_E4E4E4_30
                    )
                    watermarkTextList.add(WatermarkTextModel(text2, textColor2))
                    val watermark = WatermarkTextDrawable(watermarkTextList, 40)
                    textWatermarkView.background = watermark
                }

                2 -> {
                    textWatermarkView.visible()
                }

                else -> {
                    textWatermarkView.gone()
                }
            }
        } else {
            textWatermarkView.gone()
        }
        // Each style from 0 to 7 maps variants 1, 2 and 3 to their own class, and any other
        // variant, 0 included, to a default class; an unknown style gives CommonListWatermarkView.
        // Example: (2, 1) gives WorkWatermarkView2, (2, 0) gives WorkWatermarkView1 and (9, 1)
        // gives CommonListWatermarkView.
        val view: BaseWatermarkView<*> = when (styleType) {
            0 -> {
                when (variant) {
                    1 -> {
                        // List-based views inflate their RecyclerView layout straight into the new
                        // view. They then attach the view's own adapter and, for some classes, an
                        // item decoration.
                        val timeView = CommonTimeWatermarkView(context)
                        val bind = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), timeView)
                        bind.recyclerView.adapter = timeView.adapter
                        bind.recyclerView.addItemDecoration(CommonTimeDecoration())
                        timeView
                    }

                    2 -> {
                        CommonTextWatermarkView(context)
                    }

                    3 -> {
                        val commonWatermarkView = CommonWatermarkView(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                commonWatermarkView
                            )
                        bind.recyclerView.adapter = commonWatermarkView.adapter
                        bind.recyclerView.addItemDecoration(CommonListDecoration())
                        commonWatermarkView
                    }

                    else -> {
                        CommonListWatermarkView(context)
                    }
                }
            }

            1 -> {
                when (variant) {
                    1 -> {
                        val timeView = ClockInTimeView(context)
                        val bind = RecyclerLayoutBinding.inflate(LayoutInflater.from(context), timeView)
                        bind.recyclerView.adapter = timeView.adapter
                        bind.recyclerView.addItemDecoration(ClockInTimeDecoration())
                        timeView
                    }

                    2 -> {
                        val compactView = ClockInCompactView(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                compactView
                            )
                        bind.recyclerView.adapter = compactView.adapter
                        bind.recyclerView.addItemDecoration(ClockInCompactDecoration())
                        compactView
                    }

                    3 -> {
                        val clockInWatermarkView = ClockInWatermarkView(context)
                        // Uses ViewOnlyBinding instead of RecyclerLayoutBinding, but wires its
                        // recyclerView the same way.
                        val bind = ViewOnlyBinding.inflate(LayoutInflater.from(context), clockInWatermarkView)
                        bind.recyclerView.adapter = clockInWatermarkView.adapter
                        bind.recyclerView.addItemDecoration(ClockInWatermarkDecoration())
                        clockInWatermarkView
                    }

                    else -> {
                        ClockInListView(context)
                    }
                }
            }

            2 -> {
                when (variant) {
                    1 -> {
                        val workWatermarkView = WorkWatermarkView2(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                workWatermarkView
                            )
                        bind.recyclerView.adapter = workWatermarkView.adapter
                        // Sets only the RecyclerView's top margin, to the value dkdwsya_2.dkdwsyb
                        // gives for dp_10; variant 3 of this style uses dp_4.
                        bind.recyclerView.setExactMargin(
                            dkdwsya_2.dkdwsyb(R.dimen.dp_10)
                        )
                        workWatermarkView
                    }

                    2 -> {
                        val workWatermarkView = WorkWatermarkView3(context)
                        workWatermarkView
                    }

                    3 -> {
                        val workWatermarkView = WorkWatermarkView4(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                workWatermarkView
                            )
                        bind.recyclerView.adapter = workWatermarkView.adapter
                        bind.recyclerView.setExactMargin(
                            dkdwsya_2.dkdwsyb(R.dimen.dp_4)
                        )
                        workWatermarkView
                    }

                    else -> {
                        WorkWatermarkView1(context)
                    }
                }
            }

            3 -> {
                when (variant) {
                    1 -> {
                        val projectWatermarkView = ProjectWatermarkView2(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                projectWatermarkView
                            )
                        bind.recyclerView.adapter = projectWatermarkView.adapter
                        projectWatermarkView
                    }

                    2 -> {
                        val projectWatermarkView = ProjectWatermarkView3(context)
                        val bind =
                            RecyclerLayoutBinding.inflate(
                                LayoutInflater.from(context),
                                projectWatermarkView
                            )
                        bind.recyclerView.adapter = projectWatermarkView.adapter
                        bind.recyclerView.addItemDecoration(ProjectDecoration())
                        projectWatermarkView
                    }

                    3 -> {
                        val projectWatermarkView = ProjectWatermarkView4(context)
                        projectWatermarkView
                    }

                    else -> {
                        ProjectWatermarkView1(context)
                    }
                }
            }

            4 -> {
                when (variant) {
                    1 -> {
                        QingMingFestivalWatermark(context)
                    }

                    2 -> {
                        DragonBoatFestivalWatermark(context)
                    }

                    3 -> {
                        FamilyReunionWatermark(context)
                    }

                    else -> {
                        SpringFestivalWatermark(context)
                    }
                }
            }

            5 -> {
                when (variant) {
                    1 -> {
                        CleanOrganizationWatermarkView(context)
                    }

                    2 -> {
                        CompanyWatermarkView(context)
                    }

                    3 -> {
                        TimeWatermarkView(context)
                    }

                    else -> {
                        CleanWatermarkView(context)
                    }
                }
            }

            6 -> {
                when (variant) {
                    1 -> {
                        InspectionWatermarkView2(context)
                    }

                    2 -> {
                        InspectionWatermarkView3(context)
                    }

                    3 -> {
                        InspectionWatermarkView4(context)
                    }

                    else -> {
                        InspectionWatermarkView1(context)
                    }
                }
            }

            7 -> {
                when (variant) {
                    1 -> {
                        OtherWatermarkView2(context)
                    }

                    2 -> {
                        OtherWatermarkView3(context)
                    }

                    3 -> {
                        OtherWatermarkView4(context)
                    }

                    else -> {
                        OtherWatermarkView1(context)
                    }
                }
            }

            else -> {
                CommonListWatermarkView(context)
            }
        }
        // Handles the custom-content and map-switch updates the watermark view reports, acting on
        // flWatermark and the map.
        view.setOnWatermarkListener(object : ContentChangeListener {
            override fun updateCustomContent(data: CustomContentInfo) {
                // Looks up an existing custom-content text view in flWatermark.
                // applyWatermarkStyle removes it, so the first non-blank update after a style
                // change creates it again.
                val customContent = binding.flWatermark.findViewById<TextView>(R.id.tv_custom_content)
                // Blank means empty after trim. When both title and content are blank, the text
                // view is hidden but not removed.
                if (data.title.trim().isNotEmpty() || data.content.trim()
                        .isNotEmpty()
                ) {
                    // A new view is inflated from layout_custom_content and cast to
                    // AppCompatTextView. It is constrained below placeholder_watermark_content and
                    // to the parent's start, with a top margin from dp_5.
                    val wmContent = if (customContent == null) {
                        val inflate =
                            LayoutInflater.from(context).inflate(R.layout.layout_custom_content, null, false)
                        val rootView = inflate ?: throw NullPointerException("rootView")
                        val content = rootView as AppCompatTextView
                        val layoutParams =  ConstraintLayout.LayoutParams(
                          ConstraintLayout.LayoutParams.WRAP_CONTENT,
                          ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        layoutParams.topToBottom = R.id.placeholder_watermark_content
                        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParams.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_5)
                        binding.flWatermark.addView(content, layoutParams)
                        content
                    } else {
                        customContent.visible()
                        customContent
                    }
                    // Parts are joined with a full-width colon when both are non-blank, and the
                    // untrimmed values are shown. Example: title "Site" with content "A1" gives
                    // "Site：A1"; title "Site" with content "  " gives "Site".
                    wmContent.text = when {
                        data.title.trim().isNotEmpty() && data.content.trim().isNotEmpty() -> "${data.title}：${data.content}"
                        data.title.trim().isNotEmpty() -> data.title
                        else -> data.content
                    }
                } else {
                    customContent?.gone()
                }
            }

            override fun updateMap(data: MapControlInfo) {
                // switchType 0 shows the map and resumes it; any other value hides and pauses it.
                // Does nothing before the map stub is inflated.
                val isMapShow = data.switchType == 0
                mapBinding?.mapViewRoot?.setVisible(isMapShow)
                if (isMapShow) {
                    mapBinding?.mapView?.onResume()
                } else {
                    mapBinding?.mapView?.onPause()
                }
            }
        })
        // This id is what the custom-content view constrains itself below.
        view.id = R.id.placeholder_watermark_content
        binding.flWatermark.addView(view)
        // Requests angle 0; setRotate ignores it when 0 was the last angle accepted or the editor
        // is shown.
        setRotate(0) // Set view orientation
    }

    /**
     * Draws this whole view into a new ARGB_8888 bitmap of its current size, with anti-aliasing
     * and bitmap filtering added through the draw filter. A width or height of zero makes
     * Bitmap.createBitmap throw IllegalArgumentException. On a draw exception it returns the last
     * good bitmap; before any success cachedBitmap is null and !! throws.
     */
    fun getBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG);
        try {
            this.draw(canvas)
        } catch (e: Exception) {
            if (DebugFlags.isDebug) {
                XLog.e("[WatermarkTemplateView] getBitmap error: $e", e)
            }
            return cachedBitmap!!
        }
        // Only a fully drawn bitmap becomes the fallback.
        this.cachedBitmap = bitmap
        return bitmap
    }

    /**
     * Exposes the frame holding the watermark view and its custom-content text; customWm returns
     * the same frame.
     */
    fun getCustomWm(): ViewGroup {
        return binding.flWatermark
    }

    /**
     * Serializes the first child's watermark info with TimeInfoFormatter. Returns null when that
     * child is not a BaseWatermarkView or has no info, and, like applyWatermarkJson, needs
     * flWatermark to have a child.
     */
    fun getWatermarkJsonInfo(): String? {
        val watermarkView = binding.flWatermark[0] as? BaseWatermarkView<*>
        return watermarkView?.getWatermarkInfo()?.let {
            TimeInfoFormatter.toJson(it)
        }
    }

    override fun onAttachedToWindow() {
        // Set before super so the registry is at least CREATED while attach work runs;
        // onWindowVisibilityChanged later moves it to STARTED or RESUMED.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onAttachedToWindow()
        // Registered again on each attach; the listener gets the strip frame and this view.
        binding.flBottomWm.setOnClickListener(WatermarkSettingClickListener(binding.flBottomWm, this))
        // The controller's click resets rotation through setRotateImpl directly, skipping
        // setRotate's guards and leaving lastRotateAngle unchanged.
        binding.dzrController.setOnCustomClickListener {
            setRotateImpl(0)
        }
        // A ViewStub removes itself from its parent when inflated, so parent is null on later
        // attaches and the map is inflated and bound only once.
        binding.mapViewStub.run {
            if (parent != null) {
                val view = inflate()

                mapBinding = MapViewBinding.bind(view)
            }
        }
        // Map setup runs on every attach. It hides the controls, uses the normal map type at zoom
        // 16, turns gestures off and my-location on, then places a marker at LocationManager's
        // current location.
        mapBinding?.mapView?.apply {
            showScaleControl(false)
            showZoomControls(false)
            map?.apply {
                this.setMapType(BaiduMap.MAP_TYPE_NORMAL)
                setMapStatus(MapStatusUpdateFactory.zoomTo(16f)) //设置缩放级别
                uiSettings.isZoomGesturesEnabled = false
                uiSettings.setAllGesturesEnabled(false)
                isMyLocationEnabled = true
                setMapStatus(MapStatusUpdateFactory.zoomTo(16f))
                val latlng = LocationManager.getLatLng()
                updateMapLocation(latlng)
                // The map view's child at index 1 is hidden only when it is an ImageView or
                // ZoomControls; any other child there is left alone.
                val frontLayout = mapBinding?.mapView?.getChildAt(1) //隐藏地图上的图片或缩放控件
                if (frontLayout != null && (frontLayout is ImageView || frontLayout is ZoomControls)) {
                    frontLayout.visibility = GONE
                }
            }
        }
        // Collects the logo state only while the lifecycle is at least STARTED, which
        // onWindowVisibilityChanged reaches.
        logoJob = LogoController.publicLogoState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { logoInfo ->
                val logoView = binding.ivLogo
                // A shown logo is loaded with a corner value from dp_6, placed by position and
                // sized below. The map root moves to the top-left for TopRight and to the
                // top-right for TopLeft, Center and a hidden logo.
                if (logoInfo.show) {
                    logoView.visible()
                    val builder = ImageLoadOptions.Builder()
                    builder.corner = dkdwsya_2.dkdwsyb(R.dimen.dp_6)
                    val options = builder.build()
                    GlideImageLoaderHolder.instance.load(logoView, logoInfo.logoUrl, options)
                    // Each branch rewrites the logo container's constraints and margins together
                    // with the map root's; any other position changes neither.
                    when (logoInfo.position) {
                        LogoPosition.TopLeft -> {
                            val layoutParams = binding.logoContainer.layoutParams as ConstraintLayout.LayoutParams
                            // TopLeft pins the logo to the parent's start with margins dp_20 and
                            // dp_14, and clears the bottom and end constraints.
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.leftMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                            layoutParams.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                            layoutParams.rightMargin = 0
                            binding.logoContainer.layoutParams = layoutParams

                            mapBinding?.mapViewRoot?.let { mapViewRoot ->
                                val layoutParamsBottomLeft = mapViewRoot.layoutParams as ConstraintLayout.LayoutParams
                                layoutParamsBottomLeft.startToStart = ConstraintLayout.LayoutParams.UNSET
                                layoutParamsBottomLeft.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParamsBottomLeft.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                                layoutParamsBottomLeft.leftMargin = 0
                                layoutParamsBottomLeft.rightMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                                mapViewRoot.layoutParams = layoutParamsBottomLeft
                            }
                        }

                        LogoPosition.TopRight -> {
                            val layoutParams = binding.logoContainer.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            layoutParams.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                            layoutParams.leftMargin = 0
                            layoutParams.rightMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                            binding.logoContainer.layoutParams = layoutParams

                            // 地图视图移到左上角
                            mapBinding?.mapViewRoot?.let { mapViewRoot ->
                                val layoutParamsBottomLeft = mapViewRoot.layoutParams as ConstraintLayout.LayoutParams
                                layoutParamsBottomLeft.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParamsBottomLeft.endToEnd = ConstraintLayout.LayoutParams.UNSET // 解除右侧约束
                                layoutParamsBottomLeft.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                                layoutParamsBottomLeft.leftMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                                layoutParamsBottomLeft.rightMargin = 0
                                mapViewRoot.layoutParams = layoutParamsBottomLeft
                            }
                        }

                        LogoPosition.Center -> {
                            // 居中
                            val layoutParams = binding.logoContainer.layoutParams as ConstraintLayout.LayoutParams
                            // Center constrains all four sides to the parent and zeroes the
                            // margins. The corner branches later unset bottomToBottom but not
                            // topToTop.
                            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            layoutParams.topMargin = 0
                            layoutParams.leftMargin = 0
                            layoutParams.rightMargin = 0
                            binding.logoContainer.layoutParams = layoutParams

                            mapBinding?.mapViewRoot?.let { mapViewRoot ->
                                val layoutParamsBottomLeft = mapViewRoot.layoutParams as ConstraintLayout.LayoutParams
                                layoutParamsBottomLeft.startToStart = ConstraintLayout.LayoutParams.UNSET
                                layoutParamsBottomLeft.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                                layoutParamsBottomLeft.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                                layoutParamsBottomLeft.leftMargin = 0
                                layoutParamsBottomLeft.rightMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                                mapViewRoot.layoutParams = layoutParamsBottomLeft
                            }
                        }

                        else -> {}
                    }
                    // Size comes from the dp_58 value used as a base: width is base × sizeRatio
                    // and height is base ÷ whRatio × sizeRatio, both truncated. Example: base 100,
                    // sizeRatio 1.5 and whRatio 2 give 150 × 75.
                    logoView.alpha = logoInfo.alpha
                    val layoutParams = logoView.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = (dkdwsya_2.dkdwsyb(R.dimen.dp_58) * logoInfo.sizeRatio).toInt()
                    layoutParams.height = (dkdwsya_2.dkdwsyb(R.dimen.dp_58) / logoInfo.whRatio * logoInfo.sizeRatio).toInt()
                    logoView.layoutParams = layoutParams
                    // The stroke follows showStroke only while the logo is shown; the hidden
                    // branch leaves it as it was.
                    binding.viewStroke.isVisible = logoInfo.showStroke
                } else {
                    // With no logo shown, the map root goes back to the top-right with the same
                    // margins as the TopLeft and Center cases.
                    logoView.gone()
                    mapBinding?.mapViewRoot?.let { mapViewRoot ->
                        val layoutParamsBottomLeft = mapViewRoot.layoutParams as ConstraintLayout.LayoutParams
                        layoutParamsBottomLeft.startToStart = ConstraintLayout.LayoutParams.UNSET
                        layoutParamsBottomLeft.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        layoutParamsBottomLeft.topMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_14)
                        layoutParamsBottomLeft.leftMargin = 0
                        layoutParamsBottomLeft.rightMargin = dkdwsya_2.dkdwsyb(R.dimen.dp_20)
                        mapViewRoot.layoutParams = layoutParamsBottomLeft
                    }
                }
            }
            .launchIn(lifecycleScope)
        // Each non-null location re-centres the map through updateMapLocation, which also clears
        // mapBitmap; null values are skipped.
        locationJob = LocationManager.locationInfoState
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { locationInfo ->
                if (locationInfo != null) {
                    val latLng = LatLng(locationInfo.latitude, locationInfo.longitude)
                    updateMapLocation(latLng)
                }
            }.launchIn(lifecycleScope)
        // Orientation tracking starts here. The helper gets the current display and its listener
        // is enabled. The display's current rotation is then mapped through
        // OrientationHelper.ORIENTATIONS and passed to setRotate via onRotationChanged.
        val orientationHelper = mOrientationHelper
        val display = ViewCompat.getDisplay(this)
        orientationHelper.display = display
        orientationHelper.orientationEventListener.enable()
        orientationHelper.onRotationChanged(OrientationHelper.ORIENTATIONS.get(display!!.rotation))
    }

    override fun onDetachedFromWindow() {
        // Moving back to CREATED pauses the map view; the collectors started in
        // onAttachedToWindow are cancelled here and launched again on the next attach.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        logoJob?.cancel()
        logoJob = null
        locationJob?.cancel()
        locationJob = null
        super.onDetachedFromWindow()
        // Stops orientation callbacks and drops the display while detached; onAttachedToWindow
        // sets both again.
        val orientationHelper = mOrientationHelper
        orientationHelper.orientationEventListener.disable()
        orientationHelper.display = null
    }

    /**
     * A visible window drives the registry to RESUMED, which resumes the map through the observer.
     * Any other visibility drops it to STARTED, which pauses the map while the flows keep
     * collecting.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        lifecycleRegistry.currentState = if (visibility == View.VISIBLE) {
            Lifecycle.State.RESUMED
        } else {
            Lifecycle.State.STARTED
        }
    }

    /**
     * Checked first by setRotate; when false, every rotation request is ignored.
     */
    private var rotationEnabled = true

    private var rotationReady = true


    private var pendingRefresh = true

    /**
     * Created on first use in onAttachedToWindow and reused across later attaches.
     */
    private val mOrientationHelper by lazy {
        OrientationListener(context)
    }

    /**
     * Inner so that each rotation change can call this view's setRotate.
     */
    inner class OrientationListener(context: Context) : OrientationHelper(context) {
        override fun onRotationChanged(orientation: Int) {
            setRotate(orientation)
        }
    }

    /**
     * Angle last accepted by setRotate; -1 means none yet, so the first call goes through whatever
     * the angle is.
     */
    private var lastRotateAngle: Int = -1

    /**
     * Returns while rotation is disabled, the editor is shown, or the angle equals the last
     * accepted one. Otherwise it records the angle first, so repeats that arrive before the post
     * runs are dropped, and applies the angle from the root's message queue. An angle refused
     * while the editor is shown is not recorded, so a later call with the same angle is accepted
     * once wmEditShow is false.
     */
    fun setRotate(rotateAngle: Int) {
        if (!rotationEnabled || wmEditShow || lastRotateAngle == rotateAngle) {
            return
        }
        lastRotateAngle = rotateAngle
        binding.root.post {
            setRotateImpl(rotateAngle)
        }
    }


    /**
     * Only stores the flag; the rotation is not applied again when the flag changes.
     */
    fun setWmEditShow(wmEditShow: Boolean) {
        this.wmEditShow = wmEditShow
    }

    /**
     * For 90 and 270, swaps the root's width and height, shifts the container by half the size
     * difference, then rotates the container by the angle. Example: a 1080 × 1440 view gives an
     * offset of 180, root params of 1440 × 1080, and a container shift of −180 in x and +180 in y.
     * Other angles set the root to this view's own size and clear the shift.
     */
    private fun setRotateImpl(rotateAngle: Int) {
        val offset = abs(width - height) / 2f
        pivotX = width / 2f
        pivotY = height / 2f
        val layoutParams = binding.root.layoutParams
        if (rotateAngle == 90 || rotateAngle == 270) {
            layoutParams.width = height
            layoutParams.height = width
            binding.container.translationX = -offset
            binding.container.translationY = offset
        } else {
            layoutParams.width = width
            layoutParams.height = height
            binding.container.translationX = 0f
            binding.container.translationY = 0f
        }
        binding.root.layoutParams = layoutParams
        // The watermark frame's own translation is reset on every rotation.
        binding.flWatermark.translationX = 0f
        binding.flWatermark.translationY = 0f
        // The controller gets the angle before the container is rotated.
        binding.dzrController.setRotateAngle(rotateAngle)
        binding.container.rotation = rotateAngle.toFloat()
        requestLayout()
    }

    /**
     * Sets only topMargin. The receiver's layoutParams must be MarginLayoutParams, otherwise the
     * cast throws ClassCastException; reassigning the params makes the change take effect.
     */
    private inline fun View.setExactMargin(marginPx: Int) {
        val layoutParams = layoutParams as MarginLayoutParams
        layoutParams.topMargin = marginPx
        this.layoutParams = layoutParams
    }

    // ---------- names the camera side uses ----------

    /** Whether a click on the bottom watermark opens its settings. */
    var isEditable: Boolean = true

    /**
     * Read-only mirror of isEditable.
     */
    val editable: Boolean
        get() = isEditable

    var isMoveEnabled: Boolean = true

    var isScaleEnabled: Boolean = true

    var touchEnabled: Boolean = true

    /** Laid out once; the preview-rect pass repositions only then. */
    var layoutReady: Boolean = false

    var positionLocked: Boolean = false

    var retryCount: Int = 0

    /** The map snapshot shown in place of the live map. */
    var snapshot: Bitmap?
        get() = mapBitmap
        set(value) {
            mapBitmap = value
        }

    /**
     * The same binding as mapBinding, so it is null until the map stub is inflated.
     */
    val mapDelegate: MapViewBinding?
        get() = mapBinding

    /** The watermark as it shows now (getBitmap). */
    val bitmap: Bitmap?
        @JvmName("getLastBitmap") get() = getBitmap()

    val bottomWatermarkView: BottomWatermarkView?
        get() = bottomWm

    val customWm: ViewGroup
        @JvmName("getCustomWmView") get() = getCustomWm()

    /**
     * Aliases marginAnimator, so an animator set here is the one cancelMarginAnimation cancels.
     */
    var alphaAnimator: ValueAnimator?
        get() = marginAnimator
        set(value) {
            marginAnimator = value
        }

    /**
     * captureBitmap, applyTypes, bindBottomWm and bindData pass their arguments unchanged to the
     * methods above.
     */
    suspend fun captureBitmap(): Bitmap = getWatermarkBitmap()

    fun applyTypes(majorType: Int, subType: Int) = applyWatermarkStyle(majorType, subType)

    fun bindBottomWm(bottomWmInfo: BottomWmModel) = updateBottomWm(bottomWmInfo)

    fun bindData(jsonStr: String) = applyWatermarkJson(jsonStr)

    /** The puzzle edit page's name (its posted runnable). */
    fun loadFromJson(jsonStr: String) = applyWatermarkJson(jsonStr)

    /**
     * setWatermarkY, applySlideOffset and updateOffset all call updateBottomMargin, so progress
     * scales the target margin; moveWatermark and updateOffsetY animate to the target instead.
     */
    fun setWatermarkY(targetY: Float, progress: Float) = updateBottomMargin(targetY, progress)

    fun moveWatermark(targetY: Float) = animateBottomMargin(targetY)

    /** Names the translate delegator and the puzzle's sheet use for the same two moves. */
    fun updateOffsetY(targetY: Float) = animateBottomMargin(targetY)

    fun applySlideOffset(targetY: Float, progress: Float) = updateBottomMargin(targetY, progress)

    fun updateOffset(targetY: Float, progress: Float) = updateBottomMargin(targetY, progress)

    /**
     * Forwards only to cancelMarginAnimation.
     */
    fun resetBackground() = cancelMarginAnimation()

    /** Set false before the first update so loading does not count as an edit. */
    @get:JvmName("isEditDirty")
    @set:JvmName("setEditDirty")
    var isDirty: Boolean = false

    fun setBottomWatermark(bottomWmInfo: BottomWmModel) = updateBottomWm(bottomWmInfo)

    fun setWatermarkType(majorType: Int, subType: Int) = applyWatermarkStyle(majorType, subType)

    /** Shows the map snapshot over the paused map. */
    suspend fun snapshotMapView() = SnapshotMapViewBlock(this).invoke(lifecycleScope)

    /**
     * Sets layoutReady after each layout pass, once super has laid out the children.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutReady = true
    }
}


/** Applies each animated bottom margin of the watermark frame. */
class MarginAnimatorListener(private val templateView: WatermarkTemplateView) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * animatedValue is a Float because the animator comes from ValueAnimator.ofFloat; a factor of
     * 1 makes the margin equal the animated value.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        templateView.updateBottomMargin(valueAnimator.animatedValue as Float, 1f)
    }
}
