/*
 * Funnels every way of making the edit list's map row into build, which calls
 * app.watermark2.CustomItemBuilder.createMapItem. create, createCustomItem, format and the four
 * extension functions all return that same single item.
 */
package customitem

import com.syderia.model.state.WatermarkUiState
import com.syderia.ui.edit.model.WatermarkItemInfo

/** The map row (type 9) that ends a watermark's edit list, as app.watermark2.CustomItemBuilder builds it. */
object CustomItemBuilder {
    @JvmStatic
    fun build(state: WatermarkUiState<*>): WatermarkItemInfo = app.watermark2.CustomItemBuilder.createMapItem(state)

    @JvmStatic
    fun create(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)

    @JvmStatic
    fun createCustomItem(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)

    @JvmStatic
    fun format(state: WatermarkUiState<*>): WatermarkItemInfo = build(state)
}

fun WatermarkUiState<*>.buildCustomContent(): WatermarkItemInfo = CustomItemBuilder.build(this)

/**
 * The JvmName avoids a clash with the extension above, which compiles to the same static
 * signature.
 */
@JvmName("buildCustomContentOf")
fun buildCustomContent(state: WatermarkUiState<*>): WatermarkItemInfo = CustomItemBuilder.build(state)

fun WatermarkUiState<*>.buildCustomItems(): WatermarkItemInfo = CustomItemBuilder.build(this)

fun WatermarkUiState<*>.buildCustomItemList(): WatermarkItemInfo = CustomItemBuilder.build(this)
