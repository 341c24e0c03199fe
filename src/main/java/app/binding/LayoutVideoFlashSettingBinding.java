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

/** Binding for layout_video_flash_setting (the video screen's flash popup): off and torch rows. */
public final class LayoutVideoFlashSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCloseFlash;

  @NonNull
  public final LinearLayout llFlashlight;

  private LayoutVideoFlashSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCloseFlash, @NonNull LinearLayout llFlashlight) {
    this.rootView = rootView;
    this.llCloseFlash = llCloseFlash;
    this.llFlashlight = llFlashlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoFlashSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoFlashSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_video_flash_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoFlashSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new LayoutVideoFlashSettingBinding((LinearLayout) rootView, llCloseFlash, llFlashlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
