/*
 * Binds the cost-structure section of the finance calculator: a chart view, three
 * FinanceCostsStructureItemView children and a monthly mortgage text under a LinearLayout root.
 * The static inflate overloads all lead into bind, so callers get the same lookups whether they
 * inflate a new layout or wrap an existing root.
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

import at.is24.mobile.expose.section.finance_calculator.FinanceCostsStructureChartView;
import at.is24.mobile.expose.section.finance_calculator.FinanceCostsStructureItemView;

public final class ExposeFinanceCostsStructureViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FinanceCostsStructureChartView costStructureChart;

  @NonNull
  public final FinanceCostsStructureItemView costStructureItemAdditionalCosts;

  @NonNull
  public final FinanceCostsStructureItemView costStructureItemInterests;

  @NonNull
  public final FinanceCostsStructureItemView costStructureItemPurchasePrice;

  @NonNull
  public final TextView textMortgagePerMonth;

  public ExposeFinanceCostsStructureViewBinding(@NonNull LinearLayout rootView,
      @NonNull FinanceCostsStructureChartView costStructureChart,
      @NonNull FinanceCostsStructureItemView costStructureItemAdditionalCosts,
      @NonNull FinanceCostsStructureItemView costStructureItemInterests,
      @NonNull FinanceCostsStructureItemView costStructureItemPurchasePrice,
      @NonNull TextView textMortgagePerMonth) {
    this.rootView = rootView;
    this.costStructureChart = costStructureChart;
    this.costStructureItemAdditionalCosts = costStructureItemAdditionalCosts;
    this.costStructureItemInterests = costStructureItemInterests;
    this.costStructureItemPurchasePrice = costStructureItemPurchasePrice;
    this.textMortgagePerMonth = textMortgagePerMonth;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeFinanceCostsStructureViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the layout attributes on the root element are not applied
    // against any container, so the caller must attach and size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeFinanceCostsStructureViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false is always passed here so the inflater returns the new root rather than parent.
    // Attaching is left to addView below, which throws on a null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.expose_finance_costs_structure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeFinanceCostsStructureViewBinding bind(@NonNull View rootView) {
    // Each child is looked up by ID under rootView with no null check. rootView must be a
    // LinearLayout, or the cast fails.
    return new ExposeFinanceCostsStructureViewBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.cost_structure_chart),
        rootView.findViewById(R.id.cost_structure_item_additional_costs),
        rootView.findViewById(R.id.cost_structure_item_interests),
        rootView.findViewById(R.id.cost_structure_item_purchase_price),
        rootView.findViewById(R.id.textMortgagePerMonth));
  }
}
