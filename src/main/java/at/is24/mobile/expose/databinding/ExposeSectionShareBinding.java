/*
 * Binds the expose_section_share layout, a LinearLayout root holding one ButtonWithPressAnimation
 * looked up by id. inflate creates the tree from the resource, attaches it only when asked, and
 * passes the root to bind.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the new root, which bind then searches; the parent
    // only informs the layout params.
    View root = inflater.inflate(R.layout.expose_section_share, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionShareBinding bind(@NonNull View rootView) {
    return new ExposeSectionShareBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.expose_share_button));
  }
}
