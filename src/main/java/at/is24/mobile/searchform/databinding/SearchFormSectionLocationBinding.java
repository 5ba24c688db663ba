/*
 * Holds the location section's ConstraintLayout root, a location titles text, its card container
 * and a remove-locations image. Only a constructor is offered, so whoever creates it must already
 * have found all four views.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class SearchFormSectionLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView locationTitles;

    @NonNull
    public final MaterialCardView locationTitlesContainer;

    @NonNull
    public final ImageView removeLocationsButton;

    /**
     * The views are stored exactly as given, with no lookup or check. Each field is public final,
     * so the references cannot be replaced after construction.
     */
    public SearchFormSectionLocationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView locationTitles,
            @NonNull MaterialCardView locationTitlesContainer, @NonNull ImageView removeLocationsButton) {
        this.rootView = rootView;
        this.locationTitles = locationTitles;
        this.locationTitlesContainer = locationTitlesContainer;
        this.removeLocationsButton = removeLocationsButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
