/*
 * Holds one carousel item card built from a view binding. It creates a single
 * CarouselItemClickListener per holder and sets it on the root view, so later binds can reuse it
 * by setting its item and transition elements. This constructor sets neither of those.
 */
package at.is24.mobile.carousel;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;
import at.is24.mobile.common.image.ImageLoader;
import at.is24.mobile.common.image.ImageLoaderOptions;
import at.is24.mobile.expose.databinding.ExposeSectionToursBinding;

public final class CarouselItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shared by all holders; it sets the loading and no-image drawables, and the other arguments
     * are passed as they stand.
     */
    public static final ImageLoaderOptions imageLoaderOptions =
            new ImageLoaderOptions(R.drawable.img_loading, R.drawable.property_no_image,
                    false, null, null, false, null, 2044);

    @NonNull
    public final ExposeSectionToursBinding binding;
    @NonNull
    public final CarouselAndroidViewClickListener listener;
    public final CarouselItemClickListener clickListener;
    public final ImageLoader imageLoader;

    public CarouselItemViewHolder(@NonNull ExposeSectionToursBinding binding,
                                  @NonNull CarouselAndroidViewClickListener listener,
                                  @NonNull ImageLoader imageLoader) {
        super(binding.getRoot_2());
        this.binding = binding;
        this.listener = listener;
        this.imageLoader = imageLoader;

        this.clickListener = new CarouselItemClickListener(listener);
        binding.getRoot_2().setOnClickListener(clickListener);
        ((ImageView) binding.exposeTour360Separator).setClipToOutline(true);
    }
}
