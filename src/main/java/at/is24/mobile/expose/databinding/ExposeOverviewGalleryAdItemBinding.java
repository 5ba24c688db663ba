/*
 * Binding for the gallery's ad item layout, which holds only its root LinearLayout. Both inflate
 * overloads funnel into bind, which just casts the given view.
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

public final class ExposeOverviewGalleryAdItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ExposeOverviewGalleryAdItemBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ExposeOverviewGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeOverviewGalleryAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the root, not the parent, comes back; with attachToParent true the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.expose_overview_gallery_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeOverviewGalleryAdItemBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException.
    return new ExposeOverviewGalleryAdItemBinding((LinearLayout) rootView);
  }
}
