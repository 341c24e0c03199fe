package androidx.constraintlayout.core.state;

import app.watermark.text.AddressText;
import com.syderia.model.state.WatermarkUiState;

/** The app's own helper: the address text of a watermark state. */
public final class dkdwsyb_2 {
    private dkdwsyb_2() {
    }

    public static String dkdwsya(WatermarkUiState<?> state) {
        return AddressText.format(state);
    }
}
