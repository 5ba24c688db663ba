/*
 * Wraps the what-selection tab page of the search form, which is a FrameLayout root with a single
 * RecyclerView for callers to fill with an adapter.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchFormWhatSelectionTabFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SearchFormWhatSelectionTabFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the FrameLayout root, not the RecyclerView.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
