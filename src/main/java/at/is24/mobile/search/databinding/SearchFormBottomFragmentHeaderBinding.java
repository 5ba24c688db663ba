/*
 * Wraps a layout whose top view is itself a Toolbar; bind casts the given view, and getRoot
 * returns that same Toolbar.
 */
package at.is24.mobile.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class SearchFormBottomFragmentHeaderBinding implements ViewBinding {
    @NonNull
    public final Toolbar rootView;

    public SearchFormBottomFragmentHeaderBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static SearchFormBottomFragmentHeaderBinding bind(@NonNull View rootView) {
        // No child lookup takes place, so the only way bind fails is a ClassCastException when the
        // view passed in is not a Toolbar.
        Toolbar toolbar = (Toolbar) rootView;

        return new SearchFormBottomFragmentHeaderBinding(toolbar);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
