/*
 * Holds already-inflated views of a dialog layout, a ConstraintLayout root with OK and cancel
 * buttons and a checkbox, as final fields that callers use directly.
 */
package at.is24.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogEnableNotificationsPromptBinding implements ViewBinding {
    public final Button dialogCancelButton;
    public final Button dialogOkButton;
    public final MaterialCheckBox dontShowCheckbox;
    public final ConstraintLayout rootView;

    /**
     * Stores references only; nothing is inflated or looked up here, so the caller supplies views
     * from one inflated layout.
     */
    public DialogEnableNotificationsPromptBinding(ConstraintLayout rootView, Button dialogCancelButton, Button dialogOkButton, MaterialCheckBox dontShowCheckbox) {
        this.rootView = rootView;
        this.dialogCancelButton = dialogCancelButton;
        this.dialogOkButton = dialogOkButton;
        this.dontShowCheckbox = dontShowCheckbox;
    }

    /**
     * Returns the ConstraintLayout passed in as rootView, widened to View for ViewBinding.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
