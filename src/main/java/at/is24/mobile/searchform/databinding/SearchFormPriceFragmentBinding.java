/*
 * Stores the price dialog's root and three child views, reached as fields. header and range are
 * nested bindings of included layouts, and getRoot returns the LinearLayout. Instances are built
 * by passing already-found views to the constructor.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * The price dialog's views (search_form_price_fragment), bound by PriceDialogFragment.
 */
public final class SearchFormPriceFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchFormBottomFragmentHeaderBinding header;

  @NonNull
  public final SearchFormRangeLayoutBinding range;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Every argument is non-null, and the constructor stores them without any lookup.
   */
  public SearchFormPriceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFormBottomFragmentHeaderBinding header,
      @NonNull SearchFormRangeLayoutBinding range, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.header = header;
    this.range = range;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
