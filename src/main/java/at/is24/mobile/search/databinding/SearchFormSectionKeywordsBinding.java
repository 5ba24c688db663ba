/*
 * Keeps a ConstraintLayout keyword section with a text input, a ChipGroup field named badges and a
 * confirm TextView, all supplied by the caller; getRoot returns the ConstraintLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Only stores the references, with no lookup or check, so the caller must pass the input, the
     * chip group and the confirm view from one inflated layout.
     */
    public SearchFormSectionKeywordsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText addOneTextView, @NonNull ChipGroup badges, @NonNull TextView confirmButton) {
        this.rootView = rootView;
        this.addOneTextView = addOneTextView;
        this.badges = badges;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
