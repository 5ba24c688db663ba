/*
 * Binds the checkbox section layout: a ConstraintLayout holding an additional-info text, a
 * material switch, a divider and a title label. inflate creates the view tree and passes its root
 * to bind, which looks up each child by ID and stores the results in public final fields.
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

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SearchFormSectionCheckboxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView additionalInfo;

    @NonNull
    public final SwitchMaterial checkbox;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelTitle;

    public SearchFormSectionCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView additionalInfo,
            @NonNull SwitchMaterial checkbox, @NonNull View divider, @NonNull TextView labelTitle) {
        this.rootView = rootView;
        this.additionalInfo = additionalInfo;
        this.checkbox = checkbox;
        this.divider = divider;
        this.labelTitle = labelTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionCheckboxBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the layout's own root rather
        // than the parent, which bind needs. The parent is still passed so the root's layout
        // params can be taken from it.
        View root = inflater.inflate(R.layout.search_form_section_checkbox, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionCheckboxBinding bind(@NonNull View rootView) {
        // The findViewById results are stored without null checks, so any child ID missing under
        // the root leaves that field null. The root must be a ConstraintLayout or the cast throws
        // ClassCastException.
        return new SearchFormSectionCheckboxBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.additionalInfo),
                rootView.findViewById(R.id.checkbox),
                rootView.findViewById(R.id.divider),
                rootView.findViewById(R.id.labelTitle));
    }
}
