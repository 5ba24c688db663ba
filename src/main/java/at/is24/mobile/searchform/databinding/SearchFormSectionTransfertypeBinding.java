package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Single ChipGroup under a LinearLayout root; both are set once in the constructor.
 */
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
}
