package at.is24.mobile.finance.base.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class FinancePromoFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonWithPressAnimation contactedDontShowAgain;

  @NonNull
  public final ButtonWithPressAnimation contactedEntryCtaButton;

  @NonNull
  public final TextView contactedEntryExplanation;

  @NonNull
  public final TextView contactedEntryMonthlyRateFormat;

  @NonNull
  public final Toolbar toolbar;

  public FinancePromoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation contactedDontShowAgain,
      @NonNull ButtonWithPressAnimation contactedEntryCtaButton,
      @NonNull TextView contactedEntryExplanation, @NonNull TextView contactedEntryMonthlyRateFormat,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contactedDontShowAgain = contactedDontShowAgain;
    this.contactedEntryCtaButton = contactedEntryCtaButton;
    this.contactedEntryExplanation = contactedEntryExplanation;
    this.contactedEntryMonthlyRateFormat = contactedEntryMonthlyRateFormat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
