/*
 * View binding for a screen whose root is a CoordinatorLayout. It keeps direct references to a
 * guide view, a Compose host and a search card, so callers need no repeated view lookups.
 */
package at.is24.mobile.home.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final View collapsingToolbarCenterGuide;
    public final ComposeView composeRoot;
    public final CardView homeSearch;

    /**
     * Stores the four views as given without checking them, so a null child stays null in its
     * field.
     */
    public HomeActivityBinding(
            CoordinatorLayout rootView,
            View collapsingToolbarCenterGuide,
            ComposeView composeRoot,
            CardView homeSearch) {
        this.rootView = rootView;
        this.collapsingToolbarCenterGuide = collapsingToolbarCenterGuide;
        this.composeRoot = composeRoot;
        this.homeSearch = homeSearch;
    }

    /**
     * Returns the CoordinatorLayout passed first to the constructor, the top of the bound
     * hierarchy.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
