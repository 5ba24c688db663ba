/*
 * Holds typed references to the views of the notifications onboarding page. bind looks them up
 * once from an already inflated root, so callers avoid repeated findViewById calls, and getRoot
 * returns that root layout.
 */
package at.is24.mobile.onboarding.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class FragmentPageNotificationsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView buttonMaybeLaterEnableNotifications;

    public final ButtonWithPressAnimation buttonYes;

    public final ProgressBar progressIndicator;

    public final TextView textDescription;

    /**
     * Parameter order differs from field order: the progress bar comes first and the root layout
     * fourth, so direct callers must follow this order.
     */
    public FragmentPageNotificationsBinding(ProgressBar progressIndicator,
            TextView buttonMaybeLaterEnableNotifications, TextView textDescription, ConstraintLayout rootView,
            ButtonWithPressAnimation buttonYes) {
        this.rootView = rootView;
        this.buttonMaybeLaterEnableNotifications = buttonMaybeLaterEnableNotifications;
        this.buttonYes = buttonYes;
        this.progressIndicator = progressIndicator;
        this.textDescription = textDescription;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The given view must itself be a ConstraintLayout, or the cast throws ClassCastException; a
     * child id missing from the layout leaves its field null.
     */
    public static FragmentPageNotificationsBinding bind(View rootView) {
        return new FragmentPageNotificationsBinding(rootView.findViewById(R.id.progress_indicator),
            rootView.findViewById(R.id.button_maybe_later_enable_notifications), rootView.findViewById(R.id.text_description),
            (ConstraintLayout) rootView, rootView.findViewById(R.id.button_yes));
    }
}
