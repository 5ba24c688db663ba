package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.finance_calculator.FinanceCostsStructureView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds the interactive finance calculator: purchase price and own funds inputs, a runtime chip
 * group, the cost breakdown, and the call-to-action button with its explanation.
 */
public final class ExposeFinanceInteractiveCalculatorViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ButtonWithPressAnimation contactedEntryCtaButton;

  @NonNull
  public final TextView contactedEntryExplanation;

  @NonNull
  public final FinanceCostsStructureView costStructure;

  @NonNull
  public final TextInputEditText editOwnFunds;

  @NonNull
  public final TextInputEditText editPurchasePrice;

  @NonNull
  public final ChipGroup mcRuntimeChipGroup;

  /**
   * editOwnFunds and editPurchasePrice share a type, so swapping them still compiles but routes
   * input to the wrong field.
   */
  public ExposeFinanceInteractiveCalculatorViewBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonWithPressAnimation contactedEntryCtaButton,
      @NonNull TextView contactedEntryExplanation, @NonNull FinanceCostsStructureView costStructure,
      @NonNull TextInputEditText editOwnFunds, @NonNull TextInputEditText editPurchasePrice,
      @NonNull ChipGroup mcRuntimeChipGroup) {
    this.rootView = rootView;
    this.contactedEntryCtaButton = contactedEntryCtaButton;
    this.contactedEntryExplanation = contactedEntryExplanation;
    this.costStructure = costStructure;
    this.editOwnFunds = editOwnFunds;
    this.editPurchasePrice = editPurchasePrice;
    this.mcRuntimeChipGroup = mcRuntimeChipGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
