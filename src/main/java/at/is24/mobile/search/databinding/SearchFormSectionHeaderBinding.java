/*
 * Keeps a LinearLayout header row with a separator view and a title TextView, all supplied by the
 * caller; getRoot returns the LinearLayout.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchFormSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    /**
     * Only stores the references; the caller must pass views from the same inflated layout.
     */
    public SearchFormSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View separator,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
