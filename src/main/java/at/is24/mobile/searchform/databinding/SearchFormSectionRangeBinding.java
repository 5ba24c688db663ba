/*
 * Holds the range section's ConstraintLayout root with a divider, an icon, and title and value
 * labels. There is no inflate or bind method, so the caller supplies every view to the
 * constructor.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SearchFormSectionRangeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelValue;

    /**
     * Fields are assigned directly from the arguments. Nothing here checks the views, so the
     * caller decides which views end up in the binding.
     */
    public SearchFormSectionRangeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView icon, @NonNull TextView labelTitle, @NonNull TextView labelValue) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
