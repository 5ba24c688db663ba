/*
 * Holds references to the views of one carousel card so callers can reach the address line, two
 * info lines, the new marker, the picture and the realtor logo through fields. The constructor
 * only stores what it is given, and because every field is final, the same views stay attached to
 * this binding for its whole lifetime.
 */
package at.is24.mobile.base.expose.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ExposeCardCarouselItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView carouselItemAddressLine;
    public final TextView carouselItemInfolineOne;
    public final TextView carouselItemInfolineTwo;
    public final TextView carouselItemNew;
    public final ImageView carouselItemPicture;
    public final ImageView carouselItemRealtorLogo;

    /**
     * Arguments are stored exactly as passed, with no null checks, so a null view surfaces only
     * when a caller dereferences that field.
     */
    public ExposeCardCarouselItemBinding(LinearLayout rootView,
                                          TextView carouselItemAddressLine,
                                          TextView carouselItemInfolineOne,
                                          TextView carouselItemInfolineTwo,
                                          TextView carouselItemNew,
                                          ImageView carouselItemPicture,
                                          ImageView carouselItemRealtorLogo) {
        this.rootView = rootView;
        this.carouselItemAddressLine = carouselItemAddressLine;
        this.carouselItemInfolineOne = carouselItemInfolineOne;
        this.carouselItemInfolineTwo = carouselItemInfolineTwo;
        this.carouselItemNew = carouselItemNew;
        this.carouselItemPicture = carouselItemPicture;
        this.carouselItemRealtorLogo = carouselItemRealtorLogo;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
