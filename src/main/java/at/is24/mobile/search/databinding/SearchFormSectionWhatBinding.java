/*
 * Stores a section's root ConstraintLayout, a divider and a value text view, all final and set
 * once by the constructor, and getRoot returns that root.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchFormSectionWhatBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final View divider;
    public final TextView labelValue;

    public SearchFormSectionWhatBinding(
            ConstraintLayout rootView,
            View divider,
            TextView labelValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelValue = labelValue;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
