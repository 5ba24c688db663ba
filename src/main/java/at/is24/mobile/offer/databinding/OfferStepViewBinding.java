package at.is24.mobile.offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.unit.DpKt;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.offer.controls.OfferStepView;
import at.is24.mobile.searchform.databinding.SearchFormBottomFragmentHeaderBinding;
import at.is24.mobile.searchform.databinding.SearchFormRangeLayoutBinding;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

/**
 * Backs several layouts. $r8$classId tells getRoot which type rootView has, and the two Object
 * fields hold either views or nested bindings depending on the id.
 */
public final class OfferStepViewBinding implements ViewBinding {
    // Selects which merged layout binding this instance represents
    public final int $r8$classId;
    public final ViewGroup rootView;

    public final Object offerBulletCharView;
    public final Object offerTextView;

    public OfferStepViewBinding(ViewGroup rootView, Object offerBulletCharView, Object offerTextView, int classId) {
        this.$r8$classId = classId;
        this.rootView = rootView;
        this.offerBulletCharView = offerBulletCharView;
        this.offerTextView = offerTextView;
    }

    public static OfferStepViewBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflates search_form_area_fragment without attaching it. header must be a Toolbar or the
        // cast below throws.
        View linearLayout = layoutInflater.inflate(R.layout.search_form_area_fragment, parent, false);
        int i = R.id.header;
        View findViewById = DpKt.findChildViewById(R.id.header, linearLayout);
        if (findViewById != null) {
            SearchFormBottomFragmentHeaderBinding layoutHeaderBinding = new SearchFormBottomFragmentHeaderBinding((Toolbar) findViewById);
            i = R.id.range;
            View rangeLayout = DpKt.findChildViewById(R.id.range, linearLayout);
            if (rangeLayout != null) {
                SearchFormRangeLayoutBinding rangeLayoutBinding = SearchFormRangeLayoutBinding.bind(rangeLayout);
                // Id 5 makes getRoot cast rootView to LinearLayout.
                return new OfferStepViewBinding((LinearLayout) linearLayout, layoutHeaderBinding, rangeLayoutBinding, 5);
            }
        }
        // i names whichever of header or range was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(linearLayout.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return (OfferStepView) this.rootView;
            case 1:
                return (FrameLayout) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (FrameLayout) this.rootView;
            case 4:
                return (LinearLayout) this.rootView;
            case 5:
                return (LinearLayout) this.rootView;
            case 6:
                return (FrameLayout) this.rootView;
            default:
                return (LinearLayout) this.rootView;
        }
    }


    /**
     * The fields are filled in reverse of the parameter order: the button goes into offerTextView
     * and the text view into offerBulletCharView. This constructor always sets id 4.
     */
    public OfferStepViewBinding(LinearLayout linearLayout, ButtonWithPressAnimation submitButtonBinding, TextView textView2) {
        this.$r8$classId = 4;
        this.rootView = linearLayout;
        this.offerTextView = submitButtonBinding;
        this.offerBulletCharView = textView2;
    }
}
