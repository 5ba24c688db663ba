package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

/**
 * The only child field is a ButtonWithPressAnimation, stored as given.
 */
public final class ExposeSectionShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonWithPressAnimation exposeShareButton;

  public ExposeSectionShareBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation exposeShareButton) {
    this.rootView = rootView;
    this.exposeShareButton = exposeShareButton;
  }

  /**
   * Returns the LinearLayout root passed in, typed as View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
