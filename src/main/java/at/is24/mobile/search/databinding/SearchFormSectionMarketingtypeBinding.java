/*
 * Exposes the marketing type section of the search form, which is a LinearLayout root holding a
 * Material ChipGroup.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class SearchFormSectionMarketingtypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Selection is read and changed through this group, because its chips have no fields of their
   * own here.
   */
  @NonNull
  public final ChipGroup marketingTypeGroup;

  public SearchFormSectionMarketingtypeBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup marketingTypeGroup) {
    this.rootView = rootView;
    this.marketingTypeGroup = marketingTypeGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
