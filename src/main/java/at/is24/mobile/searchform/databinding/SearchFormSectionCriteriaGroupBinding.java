/*
 * Binds the criteria group section: a LinearLayout root holding a header text and a chip group.
 * inflate creates the layout and hands its root to bind, which finds both children by ID and keeps
 * them for callers that fill the header and chips.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import com.google.android.material.chip.ChipGroup;

public final class SearchFormSectionCriteriaGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChipGroup chips;

    @NonNull
    public final TextView header;

    public SearchFormSectionCriteriaGroupBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chips,
            @NonNull TextView header) {
        this.rootView = rootView;
        this.chips = chips;
        this.header = header;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionCriteriaGroupBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the inflater returns the layout root itself. It is
        // added to parent only afterwards and only on request.
        View root = inflater.inflate(R.layout.search_form_section_criteria_group, parent, false);
        // If attachToParent is true, a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionCriteriaGroupBinding bind(@NonNull View rootView) {
        // Neither lookup is null-checked, so a missing chips or header ID yields a null field. A
        // root that is not a LinearLayout fails the cast.
        return new SearchFormSectionCriteriaGroupBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.chips),
                rootView.findViewById(R.id.header));
    }
}
