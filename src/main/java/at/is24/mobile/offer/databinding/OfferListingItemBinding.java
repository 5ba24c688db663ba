/*
 * Holds the views of a listing row whose root is a FrameLayout: texts for title, address, price,
 * object details and online dates, two buttons and a state image. It has no bind method, so
 * whoever creates it must find each view and pass it to the constructor; getRoot then returns the
 * FrameLayout.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class OfferListingItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final TextView address;
    public final Button buttonGhost;
    public final Button buttonText;
    public final TextView lastUpdatedContent;
    public final TextView objectArea;
    public final TextView objectId;
    public final TextView objectRooms;
    public final TextView objectType;
    public final TextView onlineSinceContent;
    public final TextView onlineSinceLabel;
    public final TextView onlineTillContent;
    public final TextView price;
    public final ImageView stateBullet;
    public final TextView title;

    /**
     * Parameters follow the field order, and since eleven of them are TextView, a swapped pair
     * still compiles and binds the wrong text; check the order against the field list when
     * calling.
     */
    public OfferListingItemBinding(FrameLayout rootView, TextView address, Button buttonGhost, Button buttonText, TextView lastUpdatedContent, TextView objectArea, TextView objectId, TextView objectRooms, TextView objectType, TextView onlineSinceContent, TextView onlineSinceLabel, TextView onlineTillContent, TextView price, ImageView stateBullet, TextView title) {
        this.rootView = rootView;
        this.address = address;
        this.buttonGhost = buttonGhost;
        this.buttonText = buttonText;
        this.lastUpdatedContent = lastUpdatedContent;
        this.objectArea = objectArea;
        this.objectId = objectId;
        this.objectRooms = objectRooms;
        this.objectType = objectType;
        this.onlineSinceContent = onlineSinceContent;
        this.onlineSinceLabel = onlineSinceLabel;
        this.onlineTillContent = onlineTillContent;
        this.price = price;
        this.stateBullet = stateBullet;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
