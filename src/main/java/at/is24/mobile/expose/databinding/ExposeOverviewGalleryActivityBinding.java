/*
 * Binds the expose gallery activity layout: a coordinator layout, a recycler view, a toolbar and
 * the contact-button area, which is wrapped in its own nested binding. inflate creates the layout
 * without a parent and resolves every view by ID in one pass.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ExposeOverviewGalleryActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;

    public ExposeOverviewGalleryActivityBinding(@NonNull final FrameLayout rootView,
            @NonNull final CoordinatorLayout coordinator,
            @NonNull final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons,
            @NonNull final RecyclerView recyclerView, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.exposeContactButtons = exposeContactButtons;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExposeOverviewGalleryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.expose_overview_gallery_activity, null, false);
        // A null result here, when the layout has no such ID, makes the nested lookup below throw
        // NullPointerException.
        View contactButtons = root.findViewById(R.id.exposeContactButtons);
        // The root must be a FrameLayout, and classId 0 tells the nested binding that its root is
        // one too; any view whose type differs from its constructor parameter throws
        // ClassCastException.
        return new ExposeOverviewGalleryActivityBinding((FrameLayout) root, root.findViewById(R.id.coordinator),
                new ExposeOverviewGalleryItemOverlayBinding(contactButtons,
                        contactButtons.findViewById(R.id.galleryOverlayButton), 0),
                root.findViewById(R.id.recyclerView), root.findViewById(R.id.toolbar));
    }
}
