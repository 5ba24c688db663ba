/*
 * Holds the views of an offer listing fraud item layout: a frame-layout root with title and
 * details text views, each set once by the constructor. getRoot exposes the frame layout as the
 * item's view.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OfferListingFraudItemBinding implements ViewBinding {
  @NonNull
  public final TextView details;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  public OfferListingFraudItemBinding(@NonNull FrameLayout rootView, @NonNull TextView details,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
