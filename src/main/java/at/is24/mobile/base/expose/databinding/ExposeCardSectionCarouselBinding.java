/*
 * View binding for the carousel card section layout. inflate creates the layout detached from any
 * parent and looks up each required child by id. It then either builds the binding or throws an
 * exception naming the first id it could not find. The binding keeps the root ConstraintLayout,
 * the carousel, the retry button, the action and title texts, and the error group.
 */
package at.is24.mobile.base.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.carousel.HorizontalDividerRecyclerView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.adcolony.sdk.o;

public final class ExposeCardSectionCarouselBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final HorizontalDividerRecyclerView carouselCardCarousel;
    public final ButtonWithPressAnimation carouselCardRetry;
    public final TextView carouselCardSectionAction;
    public final TextView carouselCardSectionTitle;
    public final Group errorGroup;

    public ExposeCardSectionCarouselBinding(ConstraintLayout constraintLayout, HorizontalDividerRecyclerView horizontalDividerRecyclerView, ButtonWithPressAnimation buttonWithPressAnimation, TextView textView, TextView textView2, Group group) {
        this.rootView = constraintLayout;
        this.carouselCardCarousel = horizontalDividerRecyclerView;
        this.carouselCardRetry = buttonWithPressAnimation;
        this.carouselCardSectionAction = textView;
        this.carouselCardSectionTitle = textView2;
        this.errorGroup = group;
    }

    public static ExposeCardSectionCarouselBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the layout root itself comes back unattached,
        // so the caller must add getRoot() to a hierarchy.
        View inflate = layoutInflater.inflate(R.layout.expose_card_section_carousel, null, false);
        // i always holds the id currently being looked up, so the exception after a failed lookup
        // names exactly that id.
        int i = R.id.carousel_card_carousel;
        HorizontalDividerRecyclerView horizontalDividerRecyclerView = (HorizontalDividerRecyclerView) o.findChildViewById(R.id.carousel_card_carousel, inflate);
        if (horizontalDividerRecyclerView != null) {
            i = R.id.carousel_card_error_label;
            // The error label must exist for inflation to succeed, yet it is not passed to the
            // constructor.
            TextView textView = (TextView) o.findChildViewById(R.id.carousel_card_error_label, inflate);
            if (textView != null) {
                i = R.id.carousel_card_retry;
                ButtonWithPressAnimation buttonWithPressAnimation = (ButtonWithPressAnimation) o.findChildViewById(R.id.carousel_card_retry, inflate);
                if (buttonWithPressAnimation != null) {
                    i = R.id.carousel_card_section_action;
                    TextView textView2 = (TextView) o.findChildViewById(R.id.carousel_card_section_action, inflate);
                    if (textView2 != null) {
                        // The cast assumes the layout's root is a ConstraintLayout; any other root
                        // throws ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        i = R.id.carousel_card_section_title;
                        TextView textView3 = (TextView) o.findChildViewById(R.id.carousel_card_section_title, inflate);
                        if (textView3 != null) {
                            i = R.id.error_group;
                            Group group = (Group) o.findChildViewById(R.id.error_group, inflate);
                            if (group != null) {
                                // Argument order matters here: textView2 is the section action and
                                // textView3 is the title, matching the constructor's parameters.
                                return new ExposeCardSectionCarouselBinding(constraintLayout, horizontalDividerRecyclerView, buttonWithPressAnimation, textView2, textView3, group);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, a missing carousel_card_retry leaves
        // i at that id, so the message gives its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
