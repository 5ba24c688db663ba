package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

/**
 * Binding of the three listing images that the my-listings rows (offer_listing_item,
 * offer_listing_fraud_item) hold; the root is the row. The search form, expose and location
 * layouts R8 had merged into this class (chart slider, children header, contact buttons, quick
 * selection, what dialog) need bindings of their own.
 */
public final class OfferListingImagesBinding implements ViewBinding {
    public final View rootView;

    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;

    public OfferListingImagesBinding(View rootView, ImageView image1, ImageView image2, ImageView image3) {
        this.rootView = rootView;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
    }

    /**
     * Checks image1, image2 and image3 in that order. i always holds the id being checked, so the
     * exception names the first missing view.
     */
    public static OfferListingImagesBinding bind(View view) {
        int i = R.id.image1;
        ImageView image1 = view.findViewById(R.id.image1);
        if (image1 != null) {
            i = R.id.image2;
            ImageView image2 = view.findViewById(R.id.image2);
            if (image2 != null) {
                i = R.id.image3;
                ImageView image3 = view.findViewById(R.id.image3);
                if (image3 != null) {
                    return new OfferListingImagesBinding(view, image1, image2, image3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
