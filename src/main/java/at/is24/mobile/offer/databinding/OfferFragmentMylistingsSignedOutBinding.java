/*
 * Binds a scrolling layout with a button, a description and four OfferStepView children to typed
 * fields. bind fetches each child by id from the given root in one pass and passes them in
 * constructor order; getRoot returns the ScrollView.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.offer.controls.OfferStepView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class OfferFragmentMylistingsSignedOutBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ButtonWithPressAnimation button;
    public final TextView description;
    /**
     * The step fields take R.id.step1 through R.id.step4 in that order, so each stepN holds the
     * view found under its matching id.
     */
    public final OfferStepView step1;
    public final OfferStepView step2;
    public final OfferStepView step3;
    public final OfferStepView step4;

    public OfferFragmentMylistingsSignedOutBinding(ScrollView rootView, ButtonWithPressAnimation button, TextView description, OfferStepView step1, OfferStepView step2, OfferStepView step3, OfferStepView step4) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OfferFragmentMylistingsSignedOutBinding bind(View rootView) {
        // No result of findViewById is checked here, so a layout lacking one of these ids yields a
        // null field rather than an exception.
        return new OfferFragmentMylistingsSignedOutBinding((ScrollView) rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.description),
            rootView.findViewById(R.id.step1), rootView.findViewById(R.id.step2), rootView.findViewById(R.id.step3), rootView.findViewById(R.id.step4));
    }
}
