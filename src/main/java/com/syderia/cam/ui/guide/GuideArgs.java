/*
 * Reads the GuideModel parcelable stored under guide_data from a Bundle, using the class-typed
 * lookup.
 */
package com.syderia.cam.ui.guide;

import android.os.Bundle;

import com.syderia.cam.ui.guide.model.GuideModel;

public final class GuideArgs {
    public static Object getGuideData(Bundle bundle) {
        return bundle.getParcelable("guide_data", GuideModel.class);
    }
}
