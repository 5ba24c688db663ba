/*
 * Stores the rooms dialog's root and two nested bindings: the shared header and the inline slider
 * for rooms. getRoot returns the LinearLayout, and instances are built by passing already-found
 * views to the constructor.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The rooms dialog's views (search_form_rooms_fragment), bound by RoomsDialogFragment.
 */
public final class SearchFormRoomsFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchFormBottomFragmentHeaderBinding header;

  @NonNull
  public final SearchFormSectionInlineSliderBinding room;

  /**
   * The constructor only stores the references; it does no lookup.
   */
  public SearchFormRoomsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFormBottomFragmentHeaderBinding header,
      @NonNull SearchFormSectionInlineSliderBinding room) {
    this.rootView = rootView;
    this.header = header;
    this.room = room;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
