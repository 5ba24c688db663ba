/*
 * Holds direct references to the views of the location search screen: a root LinearLayout, a
 * height-limited chip scroller, a progress bar, a result container, a submit button and a toolbar.
 * The constructor stores the views it is given as is, and getRoot exposes the root view.
 */
package at.is24.mobile.locationsearch.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.MaxHeightScrollView;

import com.google.android.material.button.MaterialButton;

public final class LocationSearchFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the LinearLayout passed in at construction.
   */
  public final LinearLayout rootView;

  /**
   * A MaxHeightScrollView, which the code above uses as the scroller for the location chips.
   */
  public final MaxHeightScrollView locationSearchChipsScroller;

  public final ProgressBar locationSearchProgress;

  /**
   * A FrameLayout, used here as the container for the search result views.
   */
  public final FrameLayout locationSearchResultContainer;

  public final MaterialButton locationSearchSubmit;

  public final Toolbar toolbar;

  public LocationSearchFragmentBinding(LinearLayout rootView,
      MaxHeightScrollView locationSearchChipsScroller,
      ProgressBar locationSearchProgress,
      FrameLayout locationSearchResultContainer,
      MaterialButton locationSearchSubmit, Toolbar toolbar) {
    this.rootView = rootView;
    this.locationSearchChipsScroller = locationSearchChipsScroller;
    this.locationSearchProgress = locationSearchProgress;
    this.locationSearchResultContainer = locationSearchResultContainer;
    this.locationSearchSubmit = locationSearchSubmit;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // Returns the same root instance on every call, with no lookup or inflation.
    return rootView;
  }
}
