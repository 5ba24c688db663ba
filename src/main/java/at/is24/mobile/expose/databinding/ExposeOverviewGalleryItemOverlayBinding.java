/*
 * Binding for the contact-button overlay, reused inside several activity bindings; it keeps the
 * root and a button view, and classId decides which view type getRoot casts the root to.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

public final class ExposeOverviewGalleryItemOverlayBinding implements ViewBinding {
    // Selects which layout type the root view belongs to.
    public final int classId;
    @NonNull
    public final View rootView;
    @NonNull
    public final View galleryOverlayButton;

    public ExposeOverviewGalleryItemOverlayBinding(@NonNull final View rootView,
            @NonNull final View galleryOverlayButton, final int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.galleryOverlayButton = galleryOverlayButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Example: classId 1 casts to ComposeView, so a FrameLayout root would throw
        // ClassCastException; values other than 0, 1 and 2 fall back to FrameLayout, as 0 does.
        switch (classId) {
            case 0:
                return (FrameLayout) rootView;
            case 1:
                return (ComposeView) rootView;
            case 2:
                return (TextView) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }
}
