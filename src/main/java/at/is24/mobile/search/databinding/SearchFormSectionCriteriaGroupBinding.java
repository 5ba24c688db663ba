/*
 * Keeps a LinearLayout section with a header TextView and a ChipGroup that holds its chips, all
 * passed in by the caller; getRoot returns the LinearLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class SearchFormSectionCriteriaGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChipGroup chips;

    @NonNull
    public final TextView header;

    /**
     * No id lookup happens here, so any binding of real views is done by the caller.
     */
    public SearchFormSectionCriteriaGroupBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chips,
            @NonNull TextView header) {
        this.rootView = rootView;
        this.chips = chips;
        this.header = header;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
