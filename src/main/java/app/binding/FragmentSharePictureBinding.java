package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.xaldxs.timegps.camera.R;

/** Binding of fragment_share_picture: the root and the shared picture. */
public final class FragmentSharePictureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivShareImg;

  public FragmentSharePictureBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ShapeableImageView ivShareImg) {
    this.rootLayout = rootLayout;
    this.ivShareImg = ivShareImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentSharePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePictureBinding bind(@NonNull View rootView) {
    int id = R.id.iv_share_img;
    ShapeableImageView ivShareImg = ViewBindings.findChildViewById(rootView, id);
    if (ivShareImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new FragmentSharePictureBinding((ConstraintLayout) rootView, ivShareImg);
  }
}
