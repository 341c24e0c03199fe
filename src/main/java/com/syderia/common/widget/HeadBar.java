/*
 * Builds a header bar by inflating a layout into this FrameLayout, finding its back button, right
 * button, right text and title, and wrapping them in a HeaderBarBinding. When XML attributes are
 * given, the constructor styles those views from them and installs click handlers built around
 * this view. Callers can store either a View.OnClickListener or a Kotlin function as a listener.
 * clickListenerOf turns any of these into a View.OnClickListener, and the Kotlin setters store
 * functions already wrapped.
 */
package com.syderia.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.syderia.common.StyleableIds;
import com.xaldxs.timegps.camera.R;

import callback.DispatchClickListener;

import layout.HeaderBarBinding;

import app.ui.BackClickListener;

import app.ui.RightButtonClickListener;

public class HeadBar extends FrameLayout {
  public static final int DEFAULT_FLAGS = 0;

  // A View.OnClickListener, or a Kotlin () -> Unit / (String?) -> Unit (see clickListenerOf).
  public Object backClickListener;
  /**
   * Holds the same kinds of value as backClickListener. setRightClickListener stores a wrapper
   * that passes the right text to the function.
   */
  public Object rightClickListener;

  /**
   * Assigned only after every child lookup succeeds, since otherwise the constructor throws. A
   * constructed HeadBar therefore never has a null binding.
   */
  public final HeaderBarBinding binding;

  public HeadBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, DEFAULT_FLAGS, DEFAULT_FLAGS);
    // With attachToRoot false, inflate returns the layout root rather than this. That lets it be
    // cast to RelativeLayout below and added explicitly.
    View view = LayoutInflater.from(context).inflate(R.layout.header_bar, this, false);

    addView(view);

    // 查找子视图，缺少时抛出异常并给出资源名
    int missingId = R.id.back_btn;
    ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.back_btn);
    if (backBtn != null) {
      RelativeLayout headerBar = (RelativeLayout) view;
      missingId = R.id.right_btn;
      ImageView rightBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.right_btn);
      if (rightBtn != null) {
        missingId = R.id.right_text;
        TextView rightTextView = (TextView) ViewBindings.findChildViewById(view, R.id.right_text);
        if (rightTextView != null) {
          missingId = R.id.title_text;
          TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text);
          if (titleText != null) {
            // The layout root fills both the root slot and the header bar slot of the binding.
            binding =
                new HeaderBarBinding(
                    headerBar, backBtn, headerBar, rightBtn, rightTextView, titleText);

            // Without attributes, the views keep their layout defaults and none of the click
            // listeners below are installed.
            if (attrs != null) {
              TypedArray typedArray =
                  getContext()
                      .getTheme()
                      .obtainStyledAttributes(
                          attrs, StyleableIds.smallAttrIds, DEFAULT_FLAGS, DEFAULT_FLAGS);

              // These indexes are positions in StyleableIds.smallAttrIds, not attribute IDs.
              // Reordering that array changes which attribute each read returns.
              Drawable backgroundDrawable = typedArray.getDrawable(2);
              String headerTitle = typedArray.getString(5);
              String rightText = typedArray.getString(4);
              Drawable rightDrawable = typedArray.getDrawable(3);
              // The back button stays visible unless the attribute is false. The title colour
              // falls back to the parsed default when its attribute is absent.
              boolean isShowBackBtn = typedArray.getBoolean(0, true);
              ColorStateList backImageTint = typedArray.getColorStateList(1);
              int headerTextColor = typedArray.getColor(6, Color.parseColor("#FF444444"));
              // Recycled only after every read, because the TypedArray must not be touched
              // afterwards.
              typedArray.recycle();

              // 设置bar背景
              if (backgroundDrawable != null) {
                headerBar.setBackground(backgroundDrawable);
              }

              // 设置bar标题
              titleText.setText(headerTitle);
              titleText.setTextColor(headerTextColor);
              // 设置左侧图标颜色
              if (backImageTint != null) {
                backBtn.setImageTintList(backImageTint);
              }
              // 设置右侧图标
              if (rightDrawable != null) {
                // The icon is shown only when a drawable was supplied; otherwise the layout's own
                // visibility is kept.
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setImageDrawable(rightDrawable);
              }
              // 设置左侧图标是否显示
              backBtn.setVisibility(isShowBackBtn ? View.VISIBLE : View.GONE);
              // 设置右侧文字
              if (rightText != null) {
                rightTextView.setVisibility(View.VISIBLE);
                rightTextView.setText(rightText);
              }

              backBtn.setOnClickListener(new BackClickListener(this, context));
              rightBtn.setOnClickListener(new RightButtonClickListener(this));
              rightTextView.setOnClickListener(new DispatchClickListener(this, 1));
            }
            // Returning here means the throw below is reached only when a lookup failed.
            return;
          }
        }
      }
    }
    // getResourceName yields the full package:type/entry name for the message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public HeaderBarBinding getBinding() {
    return binding;
  }

  /** Back click as a Kotlin function; replaces the default finish. */
  public void setBackClickListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action) {
    // The wrapping happens at set time, so clickListenerOf later returns the stored listener
    // unchanged. Passing null clears the field.
    backClickListener = action == null ? null : (View.OnClickListener) v -> action.invoke();
  }

  @Nullable
  public kotlin.jvm.functions.Function0<kotlin.Unit> getOnBackClickListener() {
    // The result is a new function, not the one originally set. Invoking it calls the stored
    // listener with the back button as the clicked view.
    View.OnClickListener listener = clickListenerOf(backClickListener);
    return listener == null ? null : () -> {
      listener.onClick(binding.backBtn);
      return kotlin.Unit.INSTANCE;
    };
  }

  public void setOnBackClickListener(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> action) {
    setBackClickListener(action);
  }

  /** Right button click, handed the right text (null when it has none). */
  public void setRightClickListener(@Nullable kotlin.jvm.functions.Function1<String, kotlin.Unit> action) {
    // The right text is read when the click happens, so text changed after registration is what
    // the function receives, as a String or null.
    rightClickListener = action == null ? null : (View.OnClickListener) v -> {
      TextView rightText = findViewById(R.id.right_text);
      CharSequence text = rightText == null ? null : rightText.getText();
      action.invoke(text == null ? null : text.toString());
    };
  }

  /** The listener as set by a caller, as a click listener (a one-argument function gets the right text). */
  @SuppressWarnings("unchecked")
  @Nullable
  public View.OnClickListener clickListenerOf(@Nullable Object listener) {
    // Null comes back as null, and an existing View.OnClickListener is returned as is.
    if (listener == null || listener instanceof View.OnClickListener) {
      return (View.OnClickListener) listener;
    }
    if (listener instanceof kotlin.jvm.functions.Function0) {
      kotlin.jvm.functions.Function0<kotlin.Unit> action = (kotlin.jvm.functions.Function0<kotlin.Unit>) listener;
      return v -> action.invoke();
    }
    if (listener instanceof kotlin.jvm.functions.Function1) {
      kotlin.jvm.functions.Function1<Object, kotlin.Unit> action = (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) listener;
      return v -> {
        TextView rightText = findViewById(R.id.right_text);
        CharSequence text = rightText == null ? null : rightText.getText();
        action.invoke(text == null ? null : text.toString());
      };
    }
    // Any other type, such as a two-argument function, is rejected here.
    throw new IllegalArgumentException("Not a click listener: " + listener);
  }

  public void setBackBtnVisibility(int visibility) {
    // Expects View.VISIBLE, View.INVISIBLE or View.GONE.
    binding.backBtn.setVisibility(visibility);
  }

  public void setRightBtnImageResource(int resId) {
    // Only the image changes; the button's visibility is left as it was.
    binding.rightBtn.setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
  }
}
