/*
 * Wraps a ScrollView layout holding a press-animated button and a description text, both found by
 * id in bind from an already inflated root.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class OfferFragmentExpertBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ButtonWithPressAnimation button;
    public final TextView description;

    public OfferFragmentExpertBinding(ScrollView rootView, ButtonWithPressAnimation button, TextView description) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static OfferFragmentExpertBinding bind(View rootView) {
        // Neither lookup is checked: findViewById returns null when no view carries the id, and
        // that null goes straight into the field.
        return new OfferFragmentExpertBinding((ScrollView) rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.description));
    }
}
