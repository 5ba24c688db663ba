/*
 * View binding for the managed ad layout, whose root is itself a GoogleAdView and which exposes
 * the inner FrameLayout that holds the ad.
 */
package at.is24.android.advertisements.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.android.advertisements.ui.GoogleAdView;

public final class AdvertisementsManagedAdViewBinding implements ViewBinding {
  @NonNull
  public final GoogleAdView rootView;

  @NonNull
  public final FrameLayout adContainer;

  public AdvertisementsManagedAdViewBinding(@NonNull GoogleAdView rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Binds a GoogleAdView that the layout's merge root was inflated into. */
  @NonNull
  public static AdvertisementsManagedAdViewBinding bind(@NonNull View rootView) {
    // The passed view itself becomes the root, so bind must receive the GoogleAdView or the cast
    // throws ClassCastException; the container is then looked up beneath it by id.
    return new AdvertisementsManagedAdViewBinding((GoogleAdView) rootView,
        rootView.findViewById(R.id.adContainer));
  }
}
