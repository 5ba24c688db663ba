/*
 * Binds the transfer type section, a LinearLayout root whose only referenced child is a chip
 * group. inflate creates the layout and calls bind, which looks up that chip group by ID so
 * callers can populate and read its chips.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import com.google.android.material.chip.ChipGroup;

public final class SearchFormSectionTransfertypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChipGroup transferTypeGroup;

    public SearchFormSectionTransfertypeBinding(@NonNull LinearLayout rootView,
            @NonNull ChipGroup transferTypeGroup) {
        this.rootView = rootView;
        this.transferTypeGroup = transferTypeGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionTransfertypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the returned view is the section's own
        // LinearLayout.
        View root = inflater.inflate(R.layout.search_form_section_transfertype, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionTransfertypeBinding bind(@NonNull View rootView) {
        // The chip group lookup is not checked, so a missing transferTypeGroup ID leaves the field
        // null. A root of another type than LinearLayout fails the cast.
        return new SearchFormSectionTransfertypeBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.transferTypeGroup));
    }
}
