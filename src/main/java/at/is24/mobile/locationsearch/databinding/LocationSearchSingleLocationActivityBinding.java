/*
 * Holds typed references to the views of the single location search layout, so callers need no
 * findViewById lookups of their own. inflate builds the layout and looks up each view once, and
 * getRoot returns the top LinearLayout for the caller to show.
 */
package at.is24.mobile.locationsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import com.google.android.material.textfield.TextInputEditText;

public final class LocationSearchSingleLocationActivityBinding implements ViewBinding {
    public final LinearLayout locationInputHeader;
    public final TextInputEditText locationSearchInputEt;
    public final FrameLayout locationSearchResultContainer;
    public final ProgressBar locationSearchProgress;
    public final TextView previousStepButton;
    public final LinearLayout rootView;

    /**
     * The parameter order, with the progress bar before the result container, differs from the
     * field order; inflate passes its arguments in parameter order.
     */
    public LocationSearchSingleLocationActivityBinding(LinearLayout rootView, LinearLayout locationInputHeader, TextInputEditText locationSearchInputEt, ProgressBar locationSearchProgress, FrameLayout locationSearchResultContainer, TextView previousStepButton) {
        this.rootView = rootView;
        this.locationInputHeader = locationInputHeader;
        this.locationSearchInputEt = locationSearchInputEt;
        this.locationSearchProgress = locationSearchProgress;
        this.locationSearchResultContainer = locationSearchResultContainer;
        this.previousStepButton = previousStepButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static LocationSearchSingleLocationActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent and false, the view is not attached and gets no layout params from a
        // parent; the caller must add getRoot() itself, for example through setContentView.
        View root = inflater.inflate(R.layout.single_location_search_activity, null, false);
        // The root cast assumes the layout's top element is a LinearLayout; findViewById returns
        // null for an id it cannot find, and that null is stored unchecked.
        return new LocationSearchSingleLocationActivityBinding((LinearLayout) root,
                root.findViewById(R.id.location_input_header), root.findViewById(R.id.location_search_input_et),
                root.findViewById(R.id.location_search_progress), root.findViewById(R.id.location_search_result_container),
                root.findViewById(R.id.previous_step_button));
    }
}
