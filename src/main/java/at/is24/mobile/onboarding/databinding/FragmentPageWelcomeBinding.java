/*
 * Holds the root layout and the buy and rent buttons of the welcome onboarding page. bind looks
 * the two buttons up by id in an already inflated view.
 */
package at.is24.mobile.onboarding.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class FragmentPageWelcomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithPressAnimation buttonBuy;

    public final ButtonWithPressAnimation buttonRent;

    public FragmentPageWelcomeBinding(ConstraintLayout rootView,
            ButtonWithPressAnimation buttonBuy, ButtonWithPressAnimation buttonRent) {
        this.rootView = rootView;
        this.buttonBuy = buttonBuy;
        this.buttonRent = buttonRent;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Casts the given view to ConstraintLayout, which throws if the page layout uses another root
     * type; a missing button id yields a null field.
     */
    public static FragmentPageWelcomeBinding bind(View rootView) {
        return new FragmentPageWelcomeBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.button_buy), rootView.findViewById(R.id.button_rent));
    }
}
