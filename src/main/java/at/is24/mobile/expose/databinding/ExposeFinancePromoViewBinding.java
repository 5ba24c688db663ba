package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

/**
 * Binds the finance promo card; its root is a CardView.
 */
public final class ExposeFinancePromoViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView contactRequestSuccessfulContacted;

  @NonNull
  public final ButtonWithPressAnimation contactedEntryCtaButton;

  @NonNull
  public final TextView contactedEntryExplanation;

  @NonNull
  public final TextView contactedEntryMonthlyRateFormat;

  @NonNull
  public final TextView contactedEntryTitle;

  /**
   * Four of the five child parameters are TextViews, so argument order matters: a swap still
   * compiles and shows text in the wrong place.
   */
  public ExposeFinancePromoViewBinding(@NonNull CardView rootView,
      @NonNull TextView contactRequestSuccessfulContacted,
      @NonNull ButtonWithPressAnimation contactedEntryCtaButton,
      @NonNull TextView contactedEntryExplanation,
      @NonNull TextView contactedEntryMonthlyRateFormat, @NonNull TextView contactedEntryTitle) {
    this.rootView = rootView;
    this.contactRequestSuccessfulContacted = contactRequestSuccessfulContacted;
    this.contactedEntryCtaButton = contactedEntryCtaButton;
    this.contactedEntryExplanation = contactedEntryExplanation;
    this.contactedEntryMonthlyRateFormat = contactedEntryMonthlyRateFormat;
    this.contactedEntryTitle = contactedEntryTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
