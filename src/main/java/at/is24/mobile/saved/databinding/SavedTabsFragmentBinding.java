/*
 * Binds the saved-tabs screen: the root CoordinatorLayout, a TabLayoutSaved and a ViewPager2
 * looked up by id. bind casts the passed view to CoordinatorLayout, so it expects that layout's
 * inflated root.
 */
package at.is24.mobile.saved.databinding;

import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.mobile.savedtabs.ui.TabLayoutSaved;

import at.is24.android.R;

public final class SavedTabsFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final CoordinatorLayout container;
    public final TabLayoutSaved tabLayout;
    public final ViewPager2 viewPager;

    public SavedTabsFragmentBinding(
            CoordinatorLayout rootView,
            Button button,
            CoordinatorLayout container,
            TabLayoutSaved tabLayout,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static SavedTabsFragmentBinding bind(View rootView) {
        // The root is passed both as rootView and as container, so both fields point at the same
        // view; the tab layout and pager are found with findViewById on that root.
        return new SavedTabsFragmentBinding((CoordinatorLayout) rootView, null, (CoordinatorLayout) rootView, rootView.findViewById(R.id.tabLayout), rootView.findViewById(R.id.viewPager));
    }
}
