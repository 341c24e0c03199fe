/*
 * Binds the crop screen's views from layout activity_crop: a ConstraintLayout root holding a ratio
 * selector, a crop view, a head bar and a text view. bind looks each child up by id and stops at
 * the first missing one, naming it. inflate always inflates unattached and then adds the root
 * itself, so bind sees the inflated root. CropRatioBinding binds the ratio selector in turn.
 */
package layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.common.widget.CropView;
import com.syderia.common.widget.HeadBar;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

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

    /**
     * Arguments arrive root first, in a different order from the fields; bind passes them in this
     * order.
     */
    public ActivityCropBinding(@NonNull ConstraintLayout rootView, @NonNull CropRatioBinding typeSelecotr, @NonNull CropView cropView, @NonNull HeadBar headBar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.typeSelector = typeSelecotr;
        this.cropView = cropView;
        this.headBar = headBar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The names ImageCropActivity reads. */
    @NonNull public CropRatioBinding getCropRatio() { return typeSelector; }
    @NonNull public HeadBar getToolbar() { return headBar; }
    /**
     * getTvComplete hands out titleText, the view bind found under title_text.
     */
    @NonNull public TextView getTvComplete() { return titleText; }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still holding that view's id, so the error names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.type_selector;
      View typeSelecotr = ViewBindings.findChildViewById(rootView, id);
      if (typeSelecotr == null) {
        break missingId;
      }
      // The selector's own bind throws for its own missing children before this binding's later
      // lookups run.
      CropRatioBinding binding_typeSelecotr = CropRatioBinding.bind(typeSelecotr);

      id = R.id.crop_view;
      CropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.head_bar;
      HeadBar headBar = ViewBindings.findChildViewById(rootView, id);
      if (headBar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityCropBinding((ConstraintLayout) rootView, binding_typeSelecotr, cropView, headBar, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
