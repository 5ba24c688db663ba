/*
 * Binds a layout by looking up a chart slider, the text edits and a tooltip under the given root,
 * in that order. It stops at the first lookup that returns null. On success, the root is cast to
 * LinearLayout and stored with the three children. On failure, the resource name of the id that
 * was not found becomes part of a NullPointerException message.
 */
package at.is24.mobile.search.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;
import at.is24.mobile.search.ui.ranges.ChartSliderView;
import at.is24.mobile.search.ui.ranges.RangeTextEditsView;

import com.adcolony.sdk.o;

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

    @NonNull
    public static SearchFormRangeLayoutBinding bind(@NonNull View rootView) {
        // id always holds the step being resolved, so after a failed lookup it names exactly the
        // view that was not found.
        int id;
        id = R.id.chartSlider;
        ChartSliderView chartSlider = (ChartSliderView) o.findChildViewById(id, rootView);
        if (chartSlider != null) {
            id = R.id.edits;
            RangeTextEditsView edits = (RangeTextEditsView) o.findChildViewById(id, rootView);
            if (edits != null) {
                id = R.id.tooltip;
                TextView tooltip = (TextView) o.findChildViewById(id, rootView);
                if (tooltip != null) {
                    // The root is cast only after all three children are found; a root that is not
                    // a LinearLayout throws ClassCastException here.
                    return new SearchFormRangeLayoutBinding((LinearLayout) rootView, chartSlider, edits, tooltip);
                }
            }
        }
        // Example: if the chart slider and the edits are found but the tooltip lookup returns
        // null, id still equals R.id.tooltip, and that resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
