package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a separator view with a title; both are final and must be non-null views supplied by the
 * caller.
 */
public final class SearchFormSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    public SearchFormSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View separator,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
