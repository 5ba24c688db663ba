/*
 * Keeps a ConstraintLayout row with an icon, a title label, a value label, a divider and a
 * GestureNavigationEnabledRangeSlider, all supplied by the caller. getRoot returns the
 * ConstraintLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.GestureNavigationEnabledRangeSlider;

public final class SearchFormSectionInlineSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelValue;

    @NonNull
    public final GestureNavigationEnabledRangeSlider slider;

    /**
     * Stores the six views exactly as passed; nothing here looks them up or checks them, so a
     * caller that updates the value label when the slider changes relies on both coming from the
     * same layout.
     */
    public SearchFormSectionInlineSliderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView icon, @NonNull TextView labelTitle, @NonNull TextView labelValue,
            @NonNull GestureNavigationEnabledRangeSlider slider) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
        this.slider = slider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
