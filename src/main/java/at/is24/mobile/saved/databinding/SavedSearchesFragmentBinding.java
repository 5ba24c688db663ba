package at.is24.mobile.saved.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.controls.EmptyListView;

/**
 * Holds the saved-searches screen views: the list, its empty-state view and the swipe-to-refresh
 * wrapper. getRoot returns the CoordinatorLayout passed in, and that is the view to attach.
 */
public final class SavedSearchesFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final RecyclerView savedSearchList;
    public final EmptyListView savedSearchListEmpty;
    public final SwipeRefreshLayout swiperefresh;

    public SavedSearchesFragmentBinding(
            CoordinatorLayout rootView,
            RecyclerView savedSearchList,
            EmptyListView savedSearchListEmpty,
            SwipeRefreshLayout swiperefresh) {
        this.rootView = rootView;
        this.savedSearchList = savedSearchList;
        this.savedSearchListEmpty = savedSearchListEmpty;
        this.swiperefresh = swiperefresh;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
