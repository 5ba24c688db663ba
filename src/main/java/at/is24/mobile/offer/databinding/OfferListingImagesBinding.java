package at.is24.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.unit.DpKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.expose.activity.children.ExposeChildrenHeaderView;
import at.is24.mobile.searchform.ui.ChartSliderView;
import at.is24.mobile.searchform.ui.ChartView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import com.google.android.material.slider.RangeSlider;

/**
 * One class backs several layouts. $r8$classId tells getRoot how to read the fields, so image1 to
 * image3 hold different types per id: ImageViews for 0, chart views for 2, and list, submit
 * binding and toolbar for 3.
 */
public final class OfferListingImagesBinding implements ViewBinding {
    // Selects which merged layout binding this instance represents
    public final int $r8$classId;
    public final View rootView;

    public final Object image1;
    public final Object image2;
    public final View image3;

    public OfferListingImagesBinding(View rootView, Object image1, Object image2, View image3, int classId) {
        this.$r8$classId = classId;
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
        ImageView image1 = (ImageView) DpKt.findChildViewById(R.id.image1, view);
        if (image1 != null) {
            i = R.id.image2;
            ImageView image2 = (ImageView) DpKt.findChildViewById(R.id.image2, view);
            if (image2 != null) {
                i = R.id.image3;
                ImageView image3 = (ImageView) DpKt.findChildViewById(R.id.image3, view);
                if (image3 != null) {
                    return new OfferListingImagesBinding(view, image1, image2, image3, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates search_form_fragment without attaching it to parent. constraintlayout must be
     * present but is not stored.
     */
    public static OfferListingImagesBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        View coordinatorLayout = layoutInflater.inflate(R.layout.search_form_fragment, parent, false);
        int i = R.id.constraintlayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) DpKt.findChildViewById(R.id.constraintlayout, coordinatorLayout);
        if (constraintLayout != null) {
            i = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) DpKt.findChildViewById(R.id.recyclerView, coordinatorLayout);
            if (recyclerView != null) {
                i = R.id.submitButtonContainer;
                View submitButtonContainer = DpKt.findChildViewById(R.id.submitButtonContainer, coordinatorLayout);
                if (submitButtonContainer != null) {
                    // submitButton is searched inside the container, not in the whole layout,
                    // because the container is the root of a nested binding.
                    ButtonWithPressAnimation submitButton = (ButtonWithPressAnimation) DpKt.findChildViewById(R.id.submitButton, submitButtonContainer);
                    if (submitButton == null) {
                        // This throws on its own because i still holds the container id, and the
                        // shared throw below would name the wrong view.
                        throw new NullPointerException("Missing required view with ID: ".concat(submitButtonContainer.getResources().getResourceName(R.id.submitButton)));
                    }
                    // The container must be a FrameLayout or this cast throws. It is passed as
                    // both root and third field under id 6, which OfferStepViewBinding.getRoot
                    // reads as a FrameLayout.
                    FrameLayout submitButtonLayout = (FrameLayout) submitButtonContainer;
                    OfferStepViewBinding submitButtonBinding = new OfferStepViewBinding(submitButtonLayout, submitButton, submitButtonLayout, 6);
                    i = R.id.toolbar;
                    Toolbar toolbar = (Toolbar) DpKt.findChildViewById(R.id.toolbar, coordinatorLayout);
                    if (toolbar != null) {
                        return new OfferListingImagesBinding((CoordinatorLayout) coordinatorLayout, recyclerView, submitButtonBinding, toolbar, 3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(coordinatorLayout.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        // Each id must match the constructor that created the instance. A wrong id fails here with
        // a ClassCastException, not at construction.
        switch ($r8$classId) {
            case 0:
                return this.rootView;
            case 1:
                return (ExposeChildrenHeaderView) this.rootView;
            case 2:
                // For id 2 the root is image1 rather than rootView.
                return (ChartSliderView) this.image1;
            case 3:
                return (CoordinatorLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Always sets id 2; image1 is what getRoot returns for this instance.
     */
    public OfferListingImagesBinding(ChartSliderView chartSliderView, ChartView chartView, RangeSlider priceRangeSlider, View rootView) {
        this.$r8$classId = 2;
        this.image1 = chartSliderView;
        this.image2 = chartView;
        this.image3 = priceRangeSlider;
        this.rootView = rootView;
    }

    /**
     * Casts without checking the id. It works for instances from inflate (id 3) and throws
     * ClassCastException if rootView is not a CoordinatorLayout.
     */
    public CoordinatorLayout getCoordinatorRoot(){
       return (CoordinatorLayout) rootView;
    }

}
