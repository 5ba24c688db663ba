package at.is24.mobile.more.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

/**
 * Holds the tracking info screen's views. All are final and set only in the constructor. getRoot
 * returns the same LinearLayout that was passed in.
 */
public final class MoreTrackingInfoActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ButtonWithPressAnimation button;
    public final Toolbar toolbar;
    public final TextView trackingText;

    public MoreTrackingInfoActivityBinding(LinearLayout rootView, ButtonWithPressAnimation button, Toolbar toolbar, TextView trackingText) {
        this.rootView = rootView;
        this.button = button;
        this.toolbar = toolbar;
        this.trackingText = trackingText;
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
