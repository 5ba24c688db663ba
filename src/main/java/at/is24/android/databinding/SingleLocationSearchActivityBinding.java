/*
 * Holds already-inflated views of a location search screen: an input header, a text input, a
 * progress bar, a result container and a back text view under a LinearLayout root.
 */
package at.is24.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class SingleLocationSearchActivityBinding implements ViewBinding {
    public final LinearLayout locationInputHeader;
    public final TextInputEditText locationSearchInputEt;
    public final FrameLayout locationSearchResultContainer;
    public final ProgressBar locationSearchProgress;
    public final TextView previousStepButton;
    public final LinearLayout rootView;

    /**
     * Parameter order differs from field order: the progress bar comes before the result
     * container, so callers must pass them in that sequence or the fields receive views of the
     * wrong type.
     */
    public SingleLocationSearchActivityBinding(LinearLayout rootView, LinearLayout locationInputHeader, TextInputEditText locationSearchInputEt, ProgressBar locationSearchProgress, FrameLayout locationSearchResultContainer, TextView previousStepButton) {
        this.rootView = rootView;
        this.locationInputHeader = locationInputHeader;
        this.locationSearchInputEt = locationSearchInputEt;
        this.locationSearchProgress = locationSearchProgress;
        this.locationSearchResultContainer = locationSearchResultContainer;
        this.previousStepButton = previousStepButton;
    }

    /**
     * Returns the root LinearLayout, typed as View, for callers that need the whole screen view.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
