/*
 * Gives typed access to an indicator view and two labels, one for an amount and one for a
 * percentage, in a cost item layout whose root is a ConstraintLayout. inflate creates the layout,
 * attaches it to parent only when asked and hands it to bind, which also works on a view that is
 * already inflated.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ExposeFinanceCostsStructureItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View costItemIndicator;

  @NonNull
  public final TextView costItemIndicatorAmountValue;

  @NonNull
  public final TextView costItemIndicatorPercentLabel;

  public ExposeFinanceCostsStructureItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View costItemIndicator, @NonNull TextView costItemIndicatorAmountValue,
      @NonNull TextView costItemIndicatorPercentLabel) {
    this.rootView = rootView;
    this.costItemIndicator = costItemIndicator;
    this.costItemIndicatorAmountValue = costItemIndicatorAmountValue;
    this.costItemIndicatorPercentLabel = costItemIndicatorPercentLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeFinanceCostsStructureItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeFinanceCostsStructureItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expose_finance_costs_structure_item_view, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    // The one-argument inflate always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeFinanceCostsStructureItemViewBinding bind(@NonNull View rootView) {
    // rootView must be a ConstraintLayout or the cast fails. The ID lookups are not checked, so an
    // ID that is absent from the layout leaves that field null.
    return new ExposeFinanceCostsStructureItemViewBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.cost_item_indicator),
        rootView.findViewById(R.id.cost_item_indicator_amount_value),
        rootView.findViewById(R.id.cost_item_indicator_percent_label));
  }
}
