package at.is24.mobile.more.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the feedback screen. Every field is final and set once in the constructor.
 * getRoot returns the LinearLayout passed as rootView, which is the view to attach.
 */
public final class MoreFeedbackActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView feedbackCallButton;
    public final View feedbackCallButtonSeparator;
    public final TextView feedbackEmailButton;
    public final TextView feedbackRateAppButton;
    public final Toolbar toolbar;

    public MoreFeedbackActivityBinding(LinearLayout rootView, TextView feedbackCallButton, View feedbackCallButtonSeparator, TextView feedbackEmailButton, TextView feedbackRateAppButton, Toolbar toolbar) {
        this.rootView = rootView;
        this.feedbackCallButton = feedbackCallButton;
        this.feedbackCallButtonSeparator = feedbackCallButtonSeparator;
        this.feedbackEmailButton = feedbackEmailButton;
        this.feedbackRateAppButton = feedbackRateAppButton;
        this.toolbar = toolbar;
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
