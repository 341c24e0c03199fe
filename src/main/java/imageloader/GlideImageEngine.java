package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.dkdwsyb_2;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import dkdwsyad.dkdwsyg_2;
import dkdwsyam.dkdwsyab_2;
import dkdwsyam.dkdwsyk_2;
import dkdwsyam.dkdwsyn_2;
import dkdwsyay.dkdwsye_2;

/**
 * Image loading for the picture picker, built on Glide. Callers share the single instance from
 * getInstance.
 */
public final class GlideImageEngine implements ImageEngine {
    @Override
    public final void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        dkdwsyb_2.dkdwsyd(context).dkdwsyb(Drawable.class).dkdwsyaa(url).dkdwsyp(new dkdwsyg_2<>(new dkdwsyk_2(),new dkdwsyab_2(8)),true).dkdwsyh(180, 180).dkdwsyq(dkdwsyn_2.dkdwsyc, new dkdwsyk_2()).dkdwsyn(0.5f).dkdwsyi(R.drawable.picture_image_placeholder).dkdwsyy(imageView);
    }

    @Override
    public final void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        dkdwsyb_2.dkdwsyd(context).dkdwsyb(Drawable.class).dkdwsyaa(url).dkdwsyh(200, 200).dkdwsyq(dkdwsyn_2.dkdwsyc, new dkdwsyk_2()).dkdwsyac().dkdwsyo(true).dkdwsyi(R.drawable.picture_image_placeholder).dkdwsyy(imageView);
    }

    @Override
    public final void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        dkdwsyb_2.dkdwsyd(context).dkdwsyb(Drawable.class).dkdwsyaa(url).dkdwsyy(imageView);
    }

    @Override
    public final void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Requests a Bitmap rather than a Drawable, because its width and height choose the view
        // and the long-image view takes a Bitmap source.
        com.bumptech.glide.dkdwsym_2<Bitmap> bitmapRequest = dkdwsyb_2.dkdwsyd(context).dkdwsyc().dkdwsyaa(url);
        bitmapRequest.dkdwsyz(new dkdwsyav.dkdwsye_2(imageView) {
            @Override
            public final void dkdwsyb(@Nullable Object resource) {
                Bitmap bitmap = (Bitmap)resource;
                // The callback is optional, and every path checks it for null before use.
                if (callback != null) {
                    callback.onHideLoading();
                }
                // A null bitmap leaves both views unchanged; only the loading state is hidden.
                if (bitmap != null) {
                    // Long images go to the subsampling view, all others to the plain image view.
                    boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    // After this, exactly one of the two views is visible.
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
                    // Zoom and quick-scale settings apply only on the long-image path. The plain
                    // view gets the bitmap as is.
                    if (isLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        longImageView.setImage(ImageSource.cachedBitmap(bitmap), new ImageViewState(0.0F, new PointF(0.0F, 0.0F), 0));
                    } else {
                        imageView.setImageBitmap(bitmap);
                    }

                }
            }

            @Override
            public final void dkdwsye(@Nullable Drawable errorDrawable) {
                super.dkdwsye(errorDrawable);
                // Loading is hidden on failure too, so a failed load does not leave the indicator
                // showing.
                if (callback != null) {
                    callback.onHideLoading();
                }

            }

            @Override
            public final void dkdwsyh(@Nullable Drawable placeholder) {
                super.dkdwsyh(placeholder);
                // Shown when the placeholder stage starts. Success and failure both hide it again.
                if (callback != null) {
                    callback.onShowLoading();
                }

            }
        }, null, bitmapRequest, dkdwsye_2.dkdwsya);
    }


    /**
     * Volatile, so a thread reading outside the lock never sees a half-built instance.
     */
    public static volatile GlideImageEngine instance;
    public static GlideImageEngine getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check stops two threads from both creating one.
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }
}
