/*
 * Binds the keywords section: a ConstraintLayout holding a text input for adding an entry, a chip
 * group of badges and a confirm button text. inflate builds the tree and calls bind, which
 * resolves the three children by ID into public final fields that callers use to read input and
 * show entries.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

public final class SearchFormSectionKeywordsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText addOneTextView;

    @NonNull
    public final ChipGroup badges;

    @NonNull
    public final TextView confirmButton;

    public SearchFormSectionKeywordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText addOneTextView, @NonNull ChipGroup badges, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.addOneTextView = addOneTextView;
        this.badges = badges;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionKeywordsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the inflater return the section root itself.
        // Attachment to parent is done separately below.
        View root = inflater.inflate(R.layout.search_form_section_keywords, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // unconditionally.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionKeywordsBinding bind(@NonNull View rootView) {
        // The lookups are stored as returned, with no null checks, so a child ID not present under
        // the root yields a null field. A root that is not a ConstraintLayout fails the cast.
        return new SearchFormSectionKeywordsBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.addOneTextView),
                rootView.findViewById(R.id.badges),
                rootView.findViewById(R.id.confirmButton));
    }
}
