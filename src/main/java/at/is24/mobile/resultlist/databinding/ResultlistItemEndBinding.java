package at.is24.mobile.resultlist.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

/**
 * Holds only the root and one button; both references are final and never reassigned.
 */
public final class ResultlistItemEndBinding implements ViewBinding {
    public final ButtonWithPressAnimation button;
    public final LinearLayout rootView;

    public ResultlistItemEndBinding(LinearLayout rootView, ButtonWithPressAnimation button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
