package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Nests the overlay's own binding rather than its views, so overlay children are reached through
 * galleryOverlay.
 */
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

}
