package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.offer.controls.OfferStepView;

/**
 * Binding of offer_step_view, which OfferStepView inflates into itself; the root is the step view.
 * The search form layouts R8 had merged into this class have bindings of their own
 * (SearchFormAreaFragmentBinding and the like).
 */
public final class OfferStepViewBinding implements ViewBinding {
    public final OfferStepView rootView;

    public final TextView offerBulletCharView;
    public final TextView offerTextView;

    public OfferStepViewBinding(OfferStepView rootView, TextView offerBulletCharView, TextView offerTextView) {
        this.rootView = rootView;
        this.offerBulletCharView = offerBulletCharView;
        this.offerTextView = offerTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OfferStepViewBinding bind(View rootView) {
        return new OfferStepViewBinding((OfferStepView) rootView, rootView.findViewById(R.id.offer_bullet_char_view), rootView.findViewById(R.id.offer_text_view));
    }
}
