/*
 * Pulls the WatermarkLocationInfo extra stored under location_result from an Intent, using the
 * class-typed lookup, which yields null when the extra is absent.
 */
package com.syderia.cam.ui.main.fragment;

import android.content.Intent;

import com.syderia.biz.export.location.model.WatermarkLocationInfo;

public final class LocationResultArgs {
    public static Object getLocationResult(Intent intent) {
        return intent.getParcelableExtra("location_result", WatermarkLocationInfo.class);
    }
}
