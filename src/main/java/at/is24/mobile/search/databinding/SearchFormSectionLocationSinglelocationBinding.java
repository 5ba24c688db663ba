/*
 * References the views of a single-location search form section: a city image, a city name text
 * and a FrameLayout named searchFormLocationOne, all under a FrameLayout root.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchFormSectionLocationSinglelocationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cityImage;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final FrameLayout searchFormLocationOne;

  public SearchFormSectionLocationSinglelocationBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cityImage, @NonNull TextView cityName,
      @NonNull FrameLayout searchFormLocationOne) {
    this.rootView = rootView;
    this.cityImage = cityImage;
    this.cityName = cityName;
    this.searchFormLocationOne = searchFormLocationOne;
  }

  /**
   * Returns the outer rootView, which is a separate field from searchFormLocationOne even though
   * both are FrameLayouts.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
