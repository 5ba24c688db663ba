/*
 * Binds the expose_section_finance layout: a LinearLayout root holding a ConstraintLayout
 * container and a LinearLayout container, with buttons, text views and a rating view. inflate
 * builds the tree from the resource and hands it to bind, which looks up each child by id and
 * passes them, in constructor order, to a new instance. The references stay fixed for the life of
 * the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.finance.view.EquityValuationRatingView;

import com.google.android.material.button.MaterialButton;

public final class ExposeSectionFinanceBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind gets it by casting its argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout containerCalculated;

  @NonNull
  public final LinearLayout containerUntouched;

  @NonNull
  public final MaterialButton financeCalculatedCtaCalculate;

  @NonNull
  public final MaterialButton financeCalculatedCtaGetOffer;

  @NonNull
  public final TextView financeCalculatedMonthly;

  @NonNull
  public final EquityValuationRatingView financeCalculatedRating;

  @NonNull
  public final MaterialButton financeUntouchedCtaCaclulate;

  @NonNull
  public final TextView financeUntouchedMonthly;

  public ExposeSectionFinanceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerCalculated, @NonNull LinearLayout containerUntouched,
      @NonNull MaterialButton financeCalculatedCtaCalculate,
      @NonNull MaterialButton financeCalculatedCtaGetOffer,
      @NonNull TextView financeCalculatedMonthly,
      @NonNull EquityValuationRatingView financeCalculatedRating,
      @NonNull MaterialButton financeUntouchedCtaCaclulate,
      @NonNull TextView financeUntouchedMonthly) {
    this.rootView = rootView;
    this.containerCalculated = containerCalculated;
    this.containerUntouched = containerUntouched;
    this.financeCalculatedCtaCalculate = financeCalculatedCtaCalculate;
    this.financeCalculatedCtaGetOffer = financeCalculatedCtaGetOffer;
    this.financeCalculatedMonthly = financeCalculatedMonthly;
    this.financeCalculatedRating = financeCalculatedRating;
    this.financeUntouchedCtaCaclulate = financeUntouchedCtaCaclulate;
    this.financeUntouchedMonthly = financeUntouchedMonthly;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionFinanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the layout params match its type; attach stays false so the
    // call returns the new root, which is what bind needs.
    View root = inflater.inflate(R.layout.expose_section_finance, parent, false);
    // Attachment happens separately through addView, so attachToParent true must come with a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionFinanceBinding bind(@NonNull View rootView) {
    // bind works on any view already inflated from this layout; the constructor parameters follow
    // the same order as the ids listed here, so adding a view means changing both in step.
    return new ExposeSectionFinanceBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.container_calculated),
        rootView.findViewById(R.id.container_untouched),
        rootView.findViewById(R.id.finance_calculated_cta_calculate),
        rootView.findViewById(R.id.finance_calculated_cta_get_offer),
        rootView.findViewById(R.id.finance_calculated_monthly),
        rootView.findViewById(R.id.finance_calculated_rating),
        rootView.findViewById(R.id.finance_untouched_cta_caclulate),
        rootView.findViewById(R.id.finance_untouched_monthly));
  }
}
