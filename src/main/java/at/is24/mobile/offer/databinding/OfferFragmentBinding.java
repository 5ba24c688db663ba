/*
 * Holds typed references to a screen whose root is a CoordinatorLayout containing a tab strip and
 * a ViewPager2; the static bind resolves the children under an inflated root once, and getRoot
 * hands that root back.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;

import at.is24.android.R;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class OfferFragmentBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final CoordinatorLayout offerContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public OfferFragmentBinding(CoordinatorLayout rootView, CoordinatorLayout offerContainer, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.offerContainer = offerContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OfferFragmentBinding bind(View rootView) {
        // The cast root is passed as both the first and second argument, so rootView and
        // offerContainer are one object; a root that is not a CoordinatorLayout fails the cast
        // with ClassCastException.
        return new OfferFragmentBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, rootView.findViewById(R.id.tab_layout), rootView.findViewById(R.id.view_pager));
    }
}
