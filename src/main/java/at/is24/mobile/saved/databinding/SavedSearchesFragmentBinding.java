/*
 * Binds the saved-searches screen layout. bind looks up the list, its empty-state view and the
 * swipe-to-refresh container inside a given view and wraps them together with the root. The root
 * is cast to CoordinatorLayout, so bind expects the inflated root of saved_searches_fragment.
 */
package at.is24.mobile.saved.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

import at.is24.mobile.controls.EmptyListView;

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

    public static SavedSearchesFragmentBinding bind(View view) {
        // findChildViewById searches below the passed view; a null result means the layout lacks
        // that id.
        RecyclerView savedSearchList = ViewBindings.findChildViewById(view, R.id.saved_search_list);
        EmptyListView savedSearchListEmpty = ViewBindings.findChildViewById(view, R.id.saved_search_list_empty);
        SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(view, R.id.swiperefresh);
        // All three views are required, so any missing one fails fast with a NullPointerException
        // naming the layout instead of handing out a binding with null fields.
        if (savedSearchList == null || savedSearchListEmpty == null || swiperefresh == null) {
            throw new NullPointerException("Missing required view in saved_searches_fragment");
        }
        return new SavedSearchesFragmentBinding((CoordinatorLayout) view, savedSearchList, savedSearchListEmpty, swiperefresh);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
