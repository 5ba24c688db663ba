/*
 * Keeps the root LinearLayout of an already inflated screen, with its ComposeView, floating action
 * button and Toolbar, in final fields so callers skip repeated lookups. getRoot returns the stored
 * LinearLayout.
 */
package at.is24.mobile.resultlist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ResultlistFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only stores the references; nothing here finds the views by id or checks them, so the caller
     * must pass views that belong to the same layout.
     */
    public ResultlistFragmentBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView,
            @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
