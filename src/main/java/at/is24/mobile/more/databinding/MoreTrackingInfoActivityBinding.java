/*
 * Binds the tracking info layout to typed fields: a text view, a button with press animation and a
 * toolbar, under a LinearLayout root. It is created through inflate or bind.
 */
package at.is24.mobile.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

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

    /**
     * Inflates with no parent and without attaching, so the returned root still has to be placed
     * by the caller.
     */
    public static MoreTrackingInfoActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.more_tracking_info_activity, null, false));
    }

    /**
     * The root must be a LinearLayout. Missing ids give null fields because each lookup result is
     * passed on as is.
     */
    public static MoreTrackingInfoActivityBinding bind(View rootView) {
        return new MoreTrackingInfoActivityBinding((LinearLayout) rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.toolbar), rootView.findViewById(R.id.tracking_text));
    }
}
