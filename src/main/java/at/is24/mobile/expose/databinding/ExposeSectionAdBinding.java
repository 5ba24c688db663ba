/*
 * Binds the expose ad section: a LinearLayout root that holds an inner LinearLayout container and
 * a MatryoshkaAdView. Callers inflate the layout, optionally attaching it to a parent, or bind an
 * existing root. Both routes find the two children by ID in bind.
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

import de.is24.mobile.advertisement.matryoshka.view.MatryoshkaAdView;

public final class ExposeSectionAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final MatryoshkaAdView exposeAd;

  public ExposeSectionAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adContainer,
      @NonNull MatryoshkaAdView exposeAd) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.exposeAd = exposeAd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the section root. Setting
    // attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.expose_section_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionAdBinding bind(@NonNull View rootView) {
    // rootView must be a LinearLayout. Unlike the root, adContainer comes from an ID lookup, and a
    // missing ID leaves it null.
    return new ExposeSectionAdBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.ad_container),
        rootView.findViewById(R.id.expose_ad));
  }
}
