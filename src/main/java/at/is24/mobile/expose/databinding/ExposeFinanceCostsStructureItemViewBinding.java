package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one cost structure row: an indicator view plus its amount text and percent label. The
 * indicator is typed only as View.
 */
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

}
