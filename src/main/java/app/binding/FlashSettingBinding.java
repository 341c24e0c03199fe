package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for layout_flash_setting (CameraTopView popup): the four flash modes. */
public final class FlashSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAutoFlash;

  @NonNull
  public final LinearLayout llOpenFlash;

  @NonNull
  public final LinearLayout llCloseFlash;

  @NonNull
  public final LinearLayout llFlashlight;

  private FlashSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAutoFlash, @NonNull LinearLayout llOpenFlash, @NonNull LinearLayout llCloseFlash, @NonNull LinearLayout llFlashlight) {
    this.rootView = rootView;
    this.llAutoFlash = llAutoFlash;
    this.llOpenFlash = llOpenFlash;
    this.llCloseFlash = llCloseFlash;
    this.llFlashlight = llFlashlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_flash_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_auto_flash;
      LinearLayout llAutoFlash = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFlash == null) {
        break missingId;
      }

      id = R.id.ll_open_flash;
      LinearLayout llOpenFlash = ViewBindings.findChildViewById(rootView, id);
      if (llOpenFlash == null) {
        break missingId;
      }

      id = R.id.ll_close_flash;
      LinearLayout llCloseFlash = ViewBindings.findChildViewById(rootView, id);
      if (llCloseFlash == null) {
        break missingId;
      }

      id = R.id.ll_flashlight;
      LinearLayout llFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (llFlashlight == null) {
        break missingId;
      }

      return new FlashSettingBinding((LinearLayout) rootView, llAutoFlash, llOpenFlash, llCloseFlash, llFlashlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
