/*
 * Builds the map entry for the watermark item list, taking its switch type from the UI state's map
 * settings and its title from the str_map string resource.
 */
package app.watermark2;

import com.syderia.common.ext.ToastUtils;
import com.syderia.model.state.WatermarkUiState;
import com.syderia.ui.edit.model.WatermarkItemInfo;
import com.xaldxs.timegps.camera.R;

public final class CustomItemBuilder {
    public static final WatermarkItemInfo createMapItem(WatermarkUiState watermarkUiState) {
        return new WatermarkItemInfo(null, watermarkUiState.getMap().getSwitchType(), false, 9, ToastUtils.getString2(R.string.str_map), null, 0, null, 225, null);
    }
}
