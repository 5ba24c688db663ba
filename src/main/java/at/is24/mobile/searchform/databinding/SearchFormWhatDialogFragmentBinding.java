/*
 * Holds the views of the search form's what-selection dialog: a LinearLayout root with a nested
 * header binding, a tab layout and a ViewPager2. The tab layout and the pager are separate fields,
 * so code linking tabs to pages reaches both through this binding.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.mobile.controls.TabLayoutWithSelectedTextAppearance;

public final class SearchFormWhatDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchFormBottomFragmentHeaderBinding header;

  @NonNull
  public final TabLayoutWithSelectedTextAppearance tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public SearchFormWhatDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFormBottomFragmentHeaderBinding header,
      @NonNull TabLayoutWithSelectedTextAppearance tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root LinearLayout, which contains the header, tabs and pager.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
