/*
 * Holds direct references to the views of the saved shortlist screen: a coordinator root, an
 * empty-list view, a recycler view and a swipe-to-refresh container. Callers read the public
 * fields instead of looking views up by id. getRoot returns the coordinator so the host can attach
 * it.
 */
package at.is24.mobile.saved.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.controls.EmptyListView;

public final class SavedShortlistFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final EmptyListView emptyListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  public SavedShortlistFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EmptyListView emptyListView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.recyclerView = recyclerView;
    this.swiperefresh = swiperefresh;
  }

  /**
   * Returns exactly the CoordinatorLayout passed to the constructor, typed as a plain View to
   * satisfy ViewBinding.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
