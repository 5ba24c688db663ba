/*
 * Gives typed access to a FrameLayout screen holding a RecyclerView list, a loading overlay and a
 * progress bar; bind resolves them from the root view once, after which the final fields never
 * change.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class OfferFragmentMylistingsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView list;
    /**
     * Typed only as View, so whatever view class carries the loading_overlay id can fill it.
     */
    public final View loadingOverlay;
    public final FrameLayout offerFragmentMylistingsLayout;
    public final ProgressBar progressbar;

    public OfferFragmentMylistingsBinding(FrameLayout rootView, RecyclerView list, View loadingOverlay, FrameLayout offerFragmentMylistingsLayout, ProgressBar progressbar) {
        this.rootView = rootView;
        this.list = list;
        this.loadingOverlay = loadingOverlay;
        this.offerFragmentMylistingsLayout = offerFragmentMylistingsLayout;
        this.progressbar = progressbar;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OfferFragmentMylistingsBinding bind(View rootView) {
        // The fourth argument is the cast root again, so offerFragmentMylistingsLayout and
        // rootView are the same FrameLayout.
        return new OfferFragmentMylistingsBinding((FrameLayout) rootView, rootView.findViewById(R.id.list), rootView.findViewById(R.id.loading_overlay), (FrameLayout) rootView, rootView.findViewById(R.id.progressbar));
    }
}
