package at.is24.mobile.expose.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the gallery activity layout. Each field is final, set once in the
 * constructor.
 */
public final class ExposeOverviewGalleryActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * This is a nested binding, not a view.
     */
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

    /**
     * The return type is narrowed to FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return rootView;
    }
}
