/*
 * Keeps a LinearLayout root, a FrameLayout content area and a second LinearLayout field named
 * root, all supplied by the caller; getRoot returns rootView, not root.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SearchFormActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final LinearLayout root;

    /**
     * The views are stored as passed; nothing checks whether rootView and root are the same view
     * or different views.
     */
    public SearchFormActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.content = content;
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
