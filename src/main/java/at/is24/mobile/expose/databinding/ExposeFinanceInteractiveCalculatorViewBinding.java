/*
 * Gives typed handles to the interactive finance calculator layout: two text inputs, a chip group,
 * a FinanceCostsStructureView, an explanation text and a call-to-action button, all under a
 * LinearLayout root. Callers inflate the layout, optionally attaching it to a parent, or bind an
 * existing view. Both paths resolve every child by ID in bind, in the order the constructor
 * expects.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.finance_calculator.FinanceCostsStructureView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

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

  @NonNull
  public static ExposeFinanceInteractiveCalculatorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the returned root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeFinanceInteractiveCalculatorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Fixing the attach argument at false makes inflate return the new root instead of parent,
    // which is the view bind needs. Setting attachToParent to true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.expose_finance_interactive_calculator_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeFinanceInteractiveCalculatorViewBinding bind(@NonNull View rootView) {
    // The six lookups map onto the constructor parameters by position. Reordering them would swap
    // fields of the same type, such as the two TextInputEditText inputs. An ID that is missing
    // from the layout leaves its field null.
    return new ExposeFinanceInteractiveCalculatorViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.contacted_entry_cta_button),
        rootView.findViewById(R.id.contacted_entry_explanation),
        rootView.findViewById(R.id.cost_structure),
        rootView.findViewById(R.id.editOwnFunds),
        rootView.findViewById(R.id.editPurchasePrice),
        rootView.findViewById(R.id.mc_runtime_chip_group));
  }
}
