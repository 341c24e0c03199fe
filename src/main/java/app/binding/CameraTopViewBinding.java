package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** Binding for layout_camera_top_view (CameraTopView): flash, settings and VIP buttons. */
public final class CameraTopViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  private CameraTopViewBinding(@NonNull View rootView, @NonNull ImageView ivFlash, @NonNull ImageView ivSetting, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ivFlash = ivFlash;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTopViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_camera_top_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CameraTopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new CameraTopViewBinding(rootView, ivFlash, ivSetting, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
