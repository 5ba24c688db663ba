/*
 * Gathers what one carousel needs: the item interaction listener, an optional show-all listener
 * with its config flag, a snap helper, and an item adapter built at construction from the listener
 * and the image loader. The constructor does not set the recycler view field.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.mobile.common.image.ImageLoader;

public final class CarouselAndroidView {
    public RecyclerView recyclerView;

    @NonNull
    public final CarouselAndroidView$ItemInteractionListener itemInteractionListener;
    public final boolean configShowAllCard;

    @Nullable
    public final CarouselShowAllActionClickListener showAllCardActionListener;

    @NonNull
    public final StartPagerSnapHelper snapHelper = new StartPagerSnapHelper();

    @NonNull
    public final CarouselAdapter carouselAdapter;

    public CarouselAndroidView(
            @NonNull CarouselAndroidView$ItemInteractionListener itemInteractionListener,
            @Nullable CarouselShowAllActionClickListener showAllCardActionListener,
            @NonNull ImageLoader imageLoader,
            boolean configShowAllCard) {
        this.itemInteractionListener = itemInteractionListener;
        this.showAllCardActionListener = showAllCardActionListener;
        this.configShowAllCard = configShowAllCard;

        // The listener is wrapped before it reaches the adapter, so item clicks reach
        // itemInteractionListener through CarouselAndroidViewClickListener.
        carouselAdapter = new CarouselAdapter(new CarouselAndroidViewClickListener(itemInteractionListener), imageLoader);
    }
}
