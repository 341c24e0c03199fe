package layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.CropView;
import com.syderia.common.widget.HeadBar;

/**
 * View binding for the crop screen. Every view is set once in the constructor and is non-null.
 */
public final class ActivityCropBinding implements ViewBinding{
    @NonNull
    public final CropView cropView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CropRatioBinding typeSelector;
    @NonNull
    public final HeadBar headBar;
    @NonNull
    public final TextView titleText;

    public ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull CropRatioBinding typeSelecotr, @NonNull CropView cropView, @NonNull HeadBar headBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.typeSelector = typeSelecotr;
        this.cropView = cropView;
        this.headBar = headBar;
        this.titleText = titleText;
    }

    /**
     * The ConstraintLayout passed first to the constructor is the root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
