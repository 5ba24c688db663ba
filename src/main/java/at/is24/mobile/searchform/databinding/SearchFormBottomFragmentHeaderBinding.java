/*
 * Wraps an existing Toolbar as a ViewBinding whose root is that toolbar. It has no inflate or bind
 * method, so callers build it directly from a toolbar they already hold.
 */
package at.is24.mobile.searchform.databinding;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
