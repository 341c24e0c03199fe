/*
 * When run, copies the template view's current snapshot bitmap into the ivMap image of the view's
 * map binding. Nothing happens if the binding or its image view is null.
 */
package com.syderia.cam.widget.watermark;

import android.widget.ImageView;

import binding.MapViewBinding;

public final class BitmapUpdateRunnable implements Runnable {
    public final WatermarkTemplateView watermarkTemplateView;

    public BitmapUpdateRunnable(WatermarkTemplateView watermarkTemplateView) {
        this.watermarkTemplateView = watermarkTemplateView;
    }

    @Override
    public final void run() {
        // The delegate and snapshot are read at run time, not at construction, so the image
        // reflects the view's state when the task executes.
        WatermarkTemplateView watermarkTemplateView = this.watermarkTemplateView;
        MapViewBinding preferenceDelegate = watermarkTemplateView.getMapDelegate();
        if (preferenceDelegate != null) {
            ImageView imageView = preferenceDelegate.ivMap;
            if (imageView != null) {
                imageView.setImageBitmap(watermarkTemplateView.getSnapshot());
            }
        }
    }
}
