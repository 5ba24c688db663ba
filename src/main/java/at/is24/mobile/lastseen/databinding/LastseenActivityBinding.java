/*
 * View binding for the last-seen screen: inflate builds the layout without a parent, and bind
 * looks up the Compose list host and the toolbar under the root. The root FrameLayout serves as
 * both rootView and content.
 */
package at.is24.mobile.lastseen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class LastseenActivityBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ComposeView composeListings;
    public final FrameLayout content;
    public final Toolbar toolbar;

    public LastseenActivityBinding(
            FrameLayout rootView,
            ComposeView composeListings,
            FrameLayout content,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.composeListings = composeListings;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static LastseenActivityBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root itself, ready
        // for the caller to place.
        return bind(inflater.inflate(R.layout.lastseen_activity, null, false));
    }

    public static LastseenActivityBinding bind(View rootView) {
        // If either id is absent from the layout, findViewById yields null and that field stays
        // null; a root that is not a FrameLayout throws ClassCastException.
        return new LastseenActivityBinding((FrameLayout) rootView, rootView.findViewById(R.id.compose_listings), (FrameLayout) rootView, rootView.findViewById(R.id.toolbar));
    }
}
