package customitem

import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo
import com.syderia.ui.edit.model.fromCustomContent

/** The custom content row (type 10) of a watermark's edit list, built from the state's custom content. */
object CustomItemBuilder {
    @JvmStatic
    fun build(state: WatermarkUiState<*>): WatermarkItemInfo = fromCustomContent(state.customContent)

    @JvmStatic
    fun create(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)

    @JvmStatic
    fun createCustomItem(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)

    @JvmStatic
    fun format(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)
}

fun WatermarkUiState<*>.buildCustomContent(): WatermarkItemInfo = CustomItemBuilder.build(this)

@JvmName("buildCustomContentOf")
fun buildCustomContent(state: WatermarkUiState<*>): WatermarkItemInfo = CustomItemBuilder.build(state)

fun WatermarkUiState<*>.buildCustomItems(): WatermarkItemInfo = CustomItemBuilder.build(this)

fun WatermarkUiState<*>.buildCustomItemList(): WatermarkItemInfo = CustomItemBuilder.build(this)
