/*
 * Wraps a LinearLayout root and the ChipGroup it holds, so callers can reach the chip group
 * directly rather than searching the view tree; getRoot exposes the LinearLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class SearchFormSectionTransfertypeBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ChipGroup transferTypeGroup;

    public SearchFormSectionTransfertypeBinding(
            LinearLayout rootView,
            ChipGroup transferTypeGroup) {
        this.rootView = rootView;
        this.transferTypeGroup = transferTypeGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
