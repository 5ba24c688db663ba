/*
 * Binds the feedback screen's layout to typed fields. Use inflate to create the view tree, or use
 * bind on a view that is already inflated. Each path ends in the constructor, which stores the
 * views for the screen to read.
 */
package at.is24.mobile.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class MoreFeedbackActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView feedbackCallButton;
    /**
     * Typed as a plain View, not a TextView, so only generic View operations apply to it.
     */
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

    /**
     * Passing a null parent with attach false gives a detached root; the caller must add it to a
     * window or container, for example with setContentView.
     */
    public static MoreFeedbackActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.more_feedback_activity, null, false));
    }

    /**
     * The root must be a LinearLayout or the cast throws ClassCastException. Each id is looked up
     * under the root, and an id absent from the layout leaves its field null because results are
     * stored unchecked.
     */
    public static MoreFeedbackActivityBinding bind(View rootView) {
        return new MoreFeedbackActivityBinding((LinearLayout) rootView, rootView.findViewById(R.id.feedback_call_button), rootView.findViewById(R.id.feedback_call_button_separator), rootView.findViewById(R.id.feedback_email_button), rootView.findViewById(R.id.feedback_rate_app_button), rootView.findViewById(R.id.toolbar));
    }
}
