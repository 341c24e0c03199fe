package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syderia.cam.widget.TabView;

/**
 * Holds a content frame above a row of three TabView tabs. The constructor puts the frame and the
 * tab row ahead of the tabs.
 */
public final class TabBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TabView firstTab;

  @NonNull
  public final LinearLayout tabRow;

  @NonNull
  public final TabView secondTab;

  @NonNull
  public final TabView thirdTab;

  /**
   * The three TabView arguments share a type, so only their position decides which becomes
   * firstTab, secondTab or thirdTab.
   */
  public TabBarBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout tabRow, @NonNull TabView firstTab, @NonNull TabView secondTab,
      @NonNull TabView thirdTab) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.tabRow = tabRow;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
