/*
 * One binding class serves two layouts, which the $r8$classId passed at construction tells apart.
 * Its only job is to return the root as the right view type.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.gallery.ExposeRecyclingGalleryView;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ExposeSectionGalleryBinding implements ViewBinding {
    public final int $r8$classId;
    public final ViewGroup rootView;

    /**
     * The caller must pair the id with a matching root: an ExposeRecyclingGalleryView for 0, and a
     * ShimmerLayout for anything else.
     */
    public ExposeSectionGalleryBinding(ViewGroup viewGroup, int classId) {
        this.$r8$classId = classId;
        this.rootView = viewGroup;
    }

    public final View getRoot() {
        // The root is a gallery view for id 0 and a shimmer placeholder otherwise
        switch (this.$r8$classId) {
            case 0:
                // If the id and the root type disagree, the cast throws a ClassCastException.
                return (ExposeRecyclingGalleryView) this.rootView;
            default:
                return (ShimmerLayout) this.rootView;
        }
    }
}
