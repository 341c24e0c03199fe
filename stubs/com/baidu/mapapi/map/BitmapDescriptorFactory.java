// Stand-in for the Baidu map SDK (not served): marker images from drawable resources (drawn at
// their intrinsic size); null when the resource cannot be loaded or no context is known yet.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.standin.Places;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    public static BitmapDescriptor fromResource(int resId) {
        Context c = Places.context();
        if (c == null) return null;
        try {
            Drawable d = c.getDrawable(resId);
            if (d == null) return null;
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : 48;
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : 48;
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            d.setBounds(0, 0, w, h);
            d.draw(new Canvas(b));
            return new BitmapDescriptor(b);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
