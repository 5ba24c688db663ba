/*
 * Holds typed references to the views of the expose children activity layout, so the activity can
 * reach its recycler, loading indicator, header card, toolbar and contact buttons without its own
 * lookups. The static inflate builds the layout and looks each view up by ID, wrapping the
 * contact-button area in its own nested binding.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ExposeChildrenActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RecyclerView childPropertiesRecycler;
    @NonNull
    public final ProgressBar childrenLoading;
    @NonNull
    public final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons;
    @NonNull
    public final CardView headerContainer;
    @NonNull
    public final Toolbar toolbar;

    public ExposeChildrenActivityBinding(@NonNull final RelativeLayout rootView,
            @NonNull final RecyclerView childPropertiesRecycler, @NonNull final ProgressBar childrenLoading,
            @NonNull final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons,
            @NonNull final CardView headerContainer, @NonNull final Toolbar toolbar) {
        this.rootView = rootView;
        this.childPropertiesRecycler = childPropertiesRecycler;
        this.childrenLoading = childrenLoading;
        this.exposeContactButtons = exposeContactButtons;
        this.headerContainer = headerContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExposeChildrenActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is returned unattached and its layout parameters
        // are not resolved against any container.
        View root = inflater.inflate(R.layout.expose_children_activity, null, false);
        // If the layout has no view with this ID, contactButtons is null and the nested
        // findViewById below throws NullPointerException.
        View contactButtons = root.findViewById(R.id.exposeContactButtons);
        // classId 0 makes the nested binding's getRoot cast its root to FrameLayout. Each
        // findViewById result is cast to the constructor's parameter type, so a view of another
        // type throws ClassCastException here.
        return new ExposeChildrenActivityBinding((RelativeLayout) root, root.findViewById(R.id.childPropertiesRecycler),
                root.findViewById(R.id.childrenLoading),
                new ExposeOverviewGalleryItemOverlayBinding(contactButtons,
                        contactButtons.findViewById(R.id.galleryOverlayButton), 0),
                root.findViewById(R.id.headerContainer), root.findViewById(R.id.toolbar));
    }
}
