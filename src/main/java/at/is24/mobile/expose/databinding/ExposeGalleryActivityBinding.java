package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views passed in. getRoot always returns the FrameLayout given first.
 */
public final class ExposeGalleryActivityBinding implements ViewBinding {
    public final ComposeView composeView;
    public final FrameLayout rootView;
    public final Toolbar toolbar;

    public ExposeGalleryActivityBinding(FrameLayout frameLayout, ComposeView composeView, Toolbar toolbar) {
        this.rootView = frameLayout;
        this.composeView = composeView;
        this.toolbar = toolbar;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
