package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Only a divider and a value label; there is no title or icon field here.
 */
public final class SearchFormSectionWhatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView labelValue;

    public SearchFormSectionWhatBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TextView labelValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.labelValue = labelValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
