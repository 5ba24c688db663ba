/*
 * Binds the what section, a ConstraintLayout holding a divider and a value label. inflate creates
 * the layout and passes its root to bind, which finds the two children by ID and exposes them as
 * public final fields.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class SearchFormSectionWhatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelValue;

    public SearchFormSectionWhatBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView labelValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelValue = labelValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionWhatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false for attachToRoot makes the inflater return the layout root, which is what
        // bind casts and searches.
        View root = inflater.inflate(R.layout.search_form_section_what, parent, false);
        // A true attachToParent with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionWhatBinding bind(@NonNull View rootView) {
        // Both lookups are stored unchecked, so an absent divider or labelValue ID results in a
        // null field. The root must be a ConstraintLayout.
        return new SearchFormSectionWhatBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.labelValue));
    }
}
