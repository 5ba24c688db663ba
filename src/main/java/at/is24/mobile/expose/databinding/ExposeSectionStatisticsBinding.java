package at.is24.mobile.expose.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and composeViewContainer are both ComposeView fields, stored separately; getRoot
 * returns only rootView.
 */
public final class ExposeSectionStatisticsBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeViewContainer;

  public ExposeSectionStatisticsBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeViewContainer) {
    this.rootView = rootView;
    this.composeViewContainer = composeViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
