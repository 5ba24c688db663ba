/*
 * Binds the three views of the mc_equity_valuation_rating_view layout, a rating bar and two text
 * views, to typed fields. inflate() adds the layout's contents directly into the given parent and
 * then binds that parent, so the binding's root is the caller's view rather than a newly created
 * one.
 */
package at.is24.mobile.finance.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import at.is24.android.R;

public final class McEquityValuationRatingViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RatingBar mcCalculatedRating;

  @NonNull
  public final TextView mcCalculatedRatingDescription;

  @NonNull
  public final TextView mcCalculatedRatingLabel;

  public McEquityValuationRatingViewBinding(@NonNull View rootView,
      @NonNull RatingBar mcCalculatedRating, @NonNull TextView mcCalculatedRatingDescription,
      @NonNull TextView mcCalculatedRatingLabel) {
    this.rootView = rootView;
    this.mcCalculatedRating = mcCalculatedRating;
    this.mcCalculatedRatingDescription = mcCalculatedRatingDescription;
    this.mcCalculatedRatingLabel = mcCalculatedRatingLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static McEquityValuationRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the inflated content to parent because parent is non-null.
    // The returned view is ignored, since bind() looks the children up from parent itself.
    inflater.inflate(R.layout.mc_equity_valuation_rating_view, parent);
    return bind(parent);
  }

  @NonNull
  public static McEquityValuationRatingViewBinding bind(@NonNull View rootView) {
    return new McEquityValuationRatingViewBinding(rootView,
        rootView.findViewById(R.id.mc_calculated_rating),
        rootView.findViewById(R.id.mc_calculated_rating_description),
        rootView.findViewById(R.id.mc_calculated_rating_label));
  }
}
