/*
 * Holds typed references to the views of the expose map screen: a Compose container, an address
 * hint text, a loading bar, a toolbar and the shared contact-button binding. All views are
 * supplied by the caller through the constructor, and no lookup by ID happens here.
 */
package at.is24.mobile.expose.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;

public final class ExposeMapActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ComposeView composeContainer;
    @NonNull
    public final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons;
    @NonNull
    public final TextView exposeMapAskForExactAddress;
    @NonNull
    public final ContentLoadingProgressBar mapLoading;
    @NonNull
    public final Toolbar toolbar;

    public ExposeMapActivityBinding(@NonNull final FrameLayout rootView, @NonNull final ComposeView composeContainer,
            @NonNull final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons,
            @NonNull final TextView exposeMapAskForExactAddress,
            @NonNull final ContentLoadingProgressBar mapLoading, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.composeContainer = composeContainer;
        // The contact buttons are a nested binding, whose getRoot casts its root according to its
        // own classId.
        this.exposeContactButtons = exposeContactButtons;
        this.exposeMapAskForExactAddress = exposeMapAskForExactAddress;
        this.mapLoading = mapLoading;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }
}
