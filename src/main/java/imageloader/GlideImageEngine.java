/*
 * Loads gallery images through Glide, with one method per use. Folder covers and grid cells are
 * cropped and scaled down to small fixed sizes, and plain previews load at full size. The preview
 * that also has a long-image view decodes a bitmap first, so the image's shape decides which of
 * the two views shows it, and it reports the start and end of loading through an optional
 * callback. getInstance hands out one shared engine, created lazily under a class lock.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.R;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.RequestBuilder;

public final class GlideImageEngine implements ImageEngine {
    @Override
    public final void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Center crop runs before the 8-pixel rounded corners, so the corners are cut on the
        // cropped square; the 180 by 180 override times the 0.5 multiplier decodes at 90 by 90.
        Glide.with(context).as(Drawable.class).load(url).transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(8))).override(180, 180).sizeMultiplier(0.5f).placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public final void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200 by 200 and crop to fill.
        Glide.with(context).as(Drawable.class).load(url).override(200, 200).centerCrop().placeholder(R.drawable.picture_image_placeholder).into(imageView);
    }

    @Override
    public final void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // No size or transform is set, so Glide sizes the load from the ImageView itself.
        Glide.with(context).as(Drawable.class).load(url).into(imageView);
    }

    @Override
    public final void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads as a Bitmap rather than a Drawable so the pixel width and height can be read
        // before a view is chosen.
        RequestBuilder<Bitmap> bitmapRequest = Glide.with(context).asBitmap().load(url);
        bitmapRequest.into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(@Nullable Bitmap resource) {
                Bitmap bitmap = (Bitmap)resource;
                // Loading ends here whether or not a bitmap arrived; a null resource skips the
                // view changes below.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (bitmap != null) {
                    // Long images go to the subsampling view, all others to the plain image view.
                    boolean isLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                    // The two calls set opposite visibilities, so exactly one view is shown for
                    // each decoded bitmap.
                    longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(isLongImg ? View.GONE : View.VISIBLE);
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
            public final void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The super call keeps the target's own failure handling before the optional
                // callback hides loading.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }

            }

            @Override
            public final void onLoadStarted(@Nullable Drawable placeholder) {
                // Loading is shown only after the base class has handled the placeholder.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }

            }
        });
    }


    /**
     * Volatile, so a thread that reads a non-null instance sees it fully built.
     */
    public static volatile GlideImageEngine instance;
    public static GlideImageEngine getInstance() {
        // The outer check skips the lock once the engine exists; the inner check stops two threads
        // that both passed the outer one from creating two engines.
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
