/*
 * Groups the views of a search form chart slider: a ChartView, a Material RangeSlider and a spacer
 * view under a plain View root. The fields let code drive the slider and the chart together
 * without id lookups.
 */
package at.is24.mobile.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.searchform.ui.ChartView;

import com.google.android.material.slider.RangeSlider;

public final class SearchFormChartSliderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final View spacer;

  public SearchFormChartSliderViewBinding(@NonNull View rootView, @NonNull ChartView chart,
      @NonNull RangeSlider slider, @NonNull View spacer) {
    this.rootView = rootView;
    this.chart = chart;
    this.slider = slider;
    this.spacer = spacer;
  }

  /**
   * Returns the untyped root View given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
