package styleable

import com.xaldxs.timegps.camera.R

/** Attribute arrays of TabView and RadioSettingItemView. */
object RadioCheckListener {
    /** 0 tab name. */
    @JvmField
    val tabViewStyleable: IntArray = R.styleable.TabView

    /** 0 icon, 1 selected, 2 divider shown, 3 subtitle, 4 title. */
    @JvmField
    val RadioSettingItemStyleable: IntArray = R.styleable.RadioSettingItemView
}
