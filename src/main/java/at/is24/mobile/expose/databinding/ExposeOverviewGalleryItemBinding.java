/*
 * Inflates a gallery item made of an image and an overlay, and builds the nested overlay binding
 * by hand from views found inside the overlay. Only the three-argument inflate is defined here,
 * with no bind method for wrapping an existing view.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ExposeOverviewGalleryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView exposeGalleryImage;

  @NonNull
  public final ExposeOverviewGalleryItemOverlayBinding galleryOverlay;

  public ExposeOverviewGalleryItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exposeGalleryImage,
      @NonNull ExposeOverviewGalleryItemOverlayBinding galleryOverlay) {
    this.rootView = rootView;
    this.exposeGalleryImage = exposeGalleryImage;
    this.galleryOverlay = galleryOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeOverviewGalleryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.expose_overview_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The overlay container is found first because the overlay button is searched for only inside
    // it. If galleryOverlay is absent, the next line throws NullPointerException.
    View overlay = root.findViewById(R.id.galleryOverlay);
    // root must be a FrameLayout, or the cast throws ClassCastException.
    return new ExposeOverviewGalleryItemBinding((FrameLayout) root, root.findViewById(R.id.exposeGalleryImage),
        new ExposeOverviewGalleryItemOverlayBinding(overlay, overlay.findViewById(R.id.galleryOverlayButton), 0));
  }
}
