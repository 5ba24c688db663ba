package at.is24.mobile.finance.base.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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
}
