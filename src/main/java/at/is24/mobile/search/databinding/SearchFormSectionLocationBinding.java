/*
 * Holds the views of one search form section and hands its root back through getRoot: a divider, a
 * text view inside a material card, a RecyclerView and an image view, all under a
 * ConstraintLayout. The constructor only stores the given references and does no lookup or null
 * checks, so callers must pass the views of the matching layout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SearchFormSectionLocationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;
    public final TextView locationTitles;
    public final MaterialCardView locationTitlesContainer;
    public final RecyclerView quickLocationRv;
    public final ImageView removeLocationsButton;

    public SearchFormSectionLocationBinding(
            ConstraintLayout rootView,
            View divider,
            TextView locationTitles,
            MaterialCardView locationTitlesContainer,
            RecyclerView quickLocationRv,
            ImageView removeLocationsButton) {
        this.rootView = rootView;
        this.divider = divider;
        this.locationTitles = locationTitles;
        this.locationTitlesContainer = locationTitlesContainer;
        this.quickLocationRv = quickLocationRv;
        this.removeLocationsButton = removeLocationsButton;
    }

    @Override
    public View getRoot() {
        // The ViewBinding root is the same ConstraintLayout that is stored in rootView.
        return rootView;
    }
}
