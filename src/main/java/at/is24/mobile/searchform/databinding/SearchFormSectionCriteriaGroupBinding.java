package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Header text plus a ChipGroup under a LinearLayout root; there is no bind method, so instances
 * come only from this constructor.
 */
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
}
