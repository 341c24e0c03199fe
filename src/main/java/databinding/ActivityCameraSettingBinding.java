/*
 * Binds the camera settings page's views: three rows for delay, photo ratio and bottom watermark,
 * two switch icons, the ratio icon and text, and the delay text. bind looks up each id in order
 * and builds the binding only when all eight are present; otherwise it throws with the first
 * absent id's name. The inflate methods inflate activity_camera_setting and pass it to bind. The
 * row and icon fields are named by position rather than by their ids, so getIvGridLine and
 * getIvPressToTakePhoto give id-style access.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.xaldxs.timegps.camera.R;

/** View binding of activity_camera_setting (the camera settings page). */
public final class ActivityCameraSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** Delay row. */
  @NonNull
  public final LinearLayout firstRow;

  /** Photo ratio row. */
  @NonNull
  public final LinearLayout secondRow;

  /** Bottom watermark row. */
  @NonNull
  public final LinearLayout thirdRow;

  /** Grid line switch. */
  @NonNull
  public final ImageView firstIcon;

  /** Tap-to-shoot switch. */
  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView ivRatio;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvDelayTime;

  /**
   * The constructor is private and bind is its only caller, so every field is non-null once an
   * instance exists.
   */
  private ActivityCameraSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow,
      @NonNull LinearLayout thirdRow, @NonNull ImageView firstIcon, @NonNull ImageView thirdIcon,
      @NonNull ImageView ivRatio, @NonNull TextView tvRatio, @NonNull TextView tvDelayTime) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.firstIcon = firstIcon;
    this.thirdIcon = thirdIcon;
    this.ivRatio = ivRatio;
    this.tvRatio = tvRatio;
    this.tvDelayTime = tvDelayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** The grid line switch (firstIcon). */
  @NonNull
  public ImageView getIvGridLine() {
    return firstIcon;
  }

  /** The tap-to-shoot switch (thirdIcon). */
  @NonNull
  public ImageView getIvPressToTakePhoto() {
    return thirdIcon;
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added afterwards when requested,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block, and id keeps the id being looked up, which names
    // the view in the exception below.
    missingId: {
      id = R.id.ll_delay_time;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }
      id = R.id.ll_photo_ratio;
      LinearLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }
      id = R.id.ll_bottom_watermark;
      LinearLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }
      // The grid line icon is looked up after the three rows, so a layout missing both a row and
      // this icon reports the row.
      id = R.id.iv_grid_line;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = R.id.iv_press_to_take_photo;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }
      id = R.id.iv_ratio;
      ImageView ivRatio = ViewBindings.findChildViewById(rootView, id);
      if (ivRatio == null) {
        break missingId;
      }
      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }
      id = R.id.tv_delay_time;
      TextView tvDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayTime == null) {
        break missingId;
      }
      // Casting the root fails if activity_camera_setting's top view is not a LinearLayout.
      return new ActivityCameraSettingBinding((LinearLayout) rootView, firstRow, secondRow,
          thirdRow, firstIcon, thirdIcon, ivRatio, tvRatio, tvDelayTime);
    }
    // This is reached only after a break, and it reports the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
