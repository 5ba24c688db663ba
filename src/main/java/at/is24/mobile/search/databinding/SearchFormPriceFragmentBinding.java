/*
 * Keeps the views of the search form price screen: a linear root with nested header and range
 * bindings, plus a toggle row made of a SwitchMaterial and its own LinearLayout. Nested bindings
 * are held as binding objects, so their inner views are reached through header and range.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SearchFormPriceFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchFormBottomFragmentHeaderBinding header;

  @NonNull
  public final SearchFormRangeLayoutBinding range;

  /**
   * The switch and its row are separate fields. Code can show or hide the whole row through
   * toggleLayout and read the checked state through toggleCheckbox.
   */
  @NonNull
  public final SwitchMaterial toggleCheckbox;

  @NonNull
  public final LinearLayout toggleLayout;

  public SearchFormPriceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFormBottomFragmentHeaderBinding header,
      @NonNull SearchFormRangeLayoutBinding range, @NonNull SwitchMaterial toggleCheckbox,
      @NonNull LinearLayout toggleLayout) {
    this.rootView = rootView;
    this.header = header;
    this.range = range;
    this.toggleCheckbox = toggleCheckbox;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
