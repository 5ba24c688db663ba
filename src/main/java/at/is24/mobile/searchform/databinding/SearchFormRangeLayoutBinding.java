/*
 * Holds typed references to a range layout's LinearLayout root and its chart slider, range text
 * edits and tooltip children. The static bind method finds each child by ID under an already
 * inflated root and builds the binding only when all three are present. There is no inflate method
 * here, so the caller must inflate the layout first.
 */
package at.is24.mobile.searchform.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.searchform.ui.ChartSliderView;
import at.is24.mobile.searchform.ui.RangeTextEditsView;

public final class SearchFormRangeLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ChartSliderView chartSlider;

    @NonNull
    public final RangeTextEditsView edits;

    @NonNull
    public final TextView tooltip;

    public SearchFormRangeLayoutBinding(@NonNull LinearLayout rootView, @NonNull ChartSliderView chartSlider,
            @NonNull RangeTextEditsView edits, @NonNull TextView tooltip) {
        this.rootView = rootView;
        this.chartSlider = chartSlider;
        this.edits = edits;
        this.tooltip = tooltip;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormRangeLayoutBinding bind(@NonNull View rootView) {

        // id always holds the ID of the lookup in progress, so after a failed lookup it still
        // names the view that was not found.
        int id;
        // The labelled block sends every failed null check to one shared error path after it.
        // Lookups run in the order chartSlider, edits, tooltip and stop at the first missing view,
        // so only that view is reported.
        missingId: {
            id = R.id.chartSlider;
            ChartSliderView chartSlider = (ChartSliderView) ViewBindings.findChildViewById(rootView, id);
            if (chartSlider != null) {
                id = R.id.edits;
                RangeTextEditsView edits = (RangeTextEditsView) ViewBindings.findChildViewById(rootView, id);
                if (edits != null) {
                    id = R.id.tooltip;
                    TextView tooltip = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tooltip != null) {
                        // The root is cast to LinearLayout, so a root view of any other type
                        // throws ClassCastException here even when all children were found.
                        return new SearchFormRangeLayoutBinding((LinearLayout) rootView, chartSlider, edits, tooltip);
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its resource name, so the message shows a
        // readable identifier instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
