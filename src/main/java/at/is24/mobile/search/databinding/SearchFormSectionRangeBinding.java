/*
 * Keeps references to a section's root ConstraintLayout, its divider, an icon and two text views
 * for a title and a value, and getRoot returns the root. Every field is final, so each reference
 * is set once in the constructor and never changes.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchFormSectionRangeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;
    public final ImageView icon;
    public final TextView labelTitle;
    public final TextView labelValue;

    public SearchFormSectionRangeBinding(
            ConstraintLayout rootView,
            View divider,
            ImageView icon,
            TextView labelTitle,
            TextView labelValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
