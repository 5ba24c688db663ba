/*
 * Holds the views of an offer listing header layout: a linear-layout root with a
 * ButtonWithPressAnimation and a text view named emptyText. The constructor assigns the three
 * final references, and getRoot returns the root layout for attaching.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class OfferListingHeaderBinding implements ViewBinding {
  @NonNull
  public final ButtonWithPressAnimation button;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout rootView;

  public OfferListingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation button, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.button = button;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
