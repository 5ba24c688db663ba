/*
 * Keeps a ConstraintLayout row with a title label, an additional-info text, a SwitchMaterial
 * stored as checkbox and a divider view, all supplied by the caller; getRoot returns the
 * ConstraintLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

    /**
     * Stores the given views unchanged; nothing here finds them by id or checks them, so pairing
     * them with the right layout is up to the caller.
     */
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
    public View getRoot() {
        return rootView;
    }
}
