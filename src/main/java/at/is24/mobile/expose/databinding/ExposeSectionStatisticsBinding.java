/*
 * Binds the expose_section_statistics layout, whose root view is itself a ComposeView, so bind
 * needs no child lookup. inflate creates that view from the resource, optionally attaches it, and
 * wraps it.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ExposeSectionStatisticsBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  /**
   * Refers to the same object as rootView, since bind passes the root for both arguments.
   */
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

  @NonNull
  public static ExposeSectionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is kept false so the returned view is the ComposeView itself and not the parent.
    View root = inflater.inflate(R.layout.expose_section_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionStatisticsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a ComposeView.
    return new ExposeSectionStatisticsBinding((ComposeView) rootView,
        (ComposeView) rootView);
  }
}
