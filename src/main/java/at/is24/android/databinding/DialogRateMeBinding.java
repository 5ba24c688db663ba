/*
 * Holds already-inflated views of a dialog layout, a LinearLayout root with a close image and two
 * buttons, as final fields.
 */
package at.is24.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogRateMeBinding implements ViewBinding {
    public final ImageView dialogClose;
    public final Button dialogFeedbackButton;
    public final Button dialogRateButton;
    public final LinearLayout rootView;

    /**
     * Only assigns references; the caller must pass views taken from the same inflated layout.
     */
    public DialogRateMeBinding(LinearLayout rootView, ImageView dialogClose, Button dialogFeedbackButton, Button dialogRateButton) {
        this.rootView = rootView;
        this.dialogClose = dialogClose;
        this.dialogFeedbackButton = dialogFeedbackButton;
        this.dialogRateButton = dialogRateButton;
    }

    /**
     * Returns the LinearLayout given as rootView, typed as View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
