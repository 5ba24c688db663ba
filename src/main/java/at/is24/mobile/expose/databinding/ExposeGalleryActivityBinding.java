/*
 * Wraps the expose_gallery_activity layout: a FrameLayout root that holds a ComposeView and a
 * toolbar. inflate creates the layout and bind collects its child views, so either path gives a
 * ready binding.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import at.is24.android.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ExposeGalleryActivityBinding implements ViewBinding {
    public final ComposeView composeView;
    public final FrameLayout rootView;
    public final Toolbar toolbar;

    public ExposeGalleryActivityBinding(FrameLayout frameLayout, ComposeView composeView, Toolbar toolbar) {
        this.rootView = frameLayout;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static ExposeGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeGalleryActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. So when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.expose_gallery_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeGalleryActivityBinding bind(@NonNull View rootView) {
    // The cast needs a FrameLayout root. findViewById returns null for an id that is missing from
    // the layout, so the fields can be null if the layout changes.
    return new ExposeGalleryActivityBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.composeView),
        rootView.findViewById(R.id.toolbar));
  }
}
