/*
 * Holds one quick-selection city row. It keeps the binding, whose root frame becomes the item
 * view, and the owning adapter, which onBindViewHolder hands to each row's click handler.
 */
package at.is24.mobile.search.ui.section.location;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import at.is24.mobile.offer.databinding.OfferListingImagesBinding;

public final class QuickSelectionAdapter$CityViewHolder extends RecyclerView.ViewHolder {
    public final QuickSelectionAdapter adapter;
    public final OfferListingImagesBinding viewBinding;

    public QuickSelectionAdapter$CityViewHolder(
            QuickSelectionAdapter quickSelectionAdapter, OfferListingImagesBinding offerListingImagesBinding) {
        // The cast holds for rows built by onCreateViewHolder, which always passes the inflated
        // FrameLayout as the binding root.
        super((FrameLayout) offerListingImagesBinding.rootView);
        this.adapter = quickSelectionAdapter;
        this.viewBinding = offerListingImagesBinding;
    }
}
