/*
 * Binds the inline slider section: a ConstraintLayout with a divider, an icon, title and value
 * labels, and a range slider. inflate creates the layout, and bind resolves the five children by
 * ID. Unlike the plain bindings nearby, bind checks every lookup and throws NullPointerException
 * naming the first child it cannot find. Because of this, a returned binding always has all five
 * fields non-null.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;
import at.is24.mobile.ui.view.GestureNavigationEnabledRangeSlider;

public final class SearchFormSectionInlineSliderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView labelTitle;

    @NonNull
    public final TextView labelValue;

    @NonNull
    public final GestureNavigationEnabledRangeSlider slider;

    public SearchFormSectionInlineSliderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ImageView icon, @NonNull TextView labelTitle, @NonNull TextView labelValue,
            @NonNull GestureNavigationEnabledRangeSlider slider) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.labelTitle = labelTitle;
        this.labelValue = labelValue;
        this.slider = slider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionInlineSliderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the root handed to bind is the layout's own
        // ConstraintLayout, not the parent.
        View root = inflater.inflate(R.layout.search_form_section_inline_slider, parent, false);
        // A true attachToParent with a null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionInlineSliderBinding bind(@NonNull View rootView) {

        // id is updated before each lookup, so when a lookup returns null it holds exactly the ID
        // that failed.
        int id;
        // The labelled block chains five null checks in the fixed order divider, icon, labelTitle,
        // labelValue, slider. Any null drops out of the nesting to the break and then to the error
        // code below, so only the first missing view is reported. For example, if icon and slider
        // were both absent, the message would name icon.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.labelTitle;
                    TextView labelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (labelTitle != null) {
                        id = R.id.labelValue;
                        TextView labelValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (labelValue != null) {
                            id = R.id.slider;
                            GestureNavigationEnabledRangeSlider slider =
                                    (GestureNavigationEnabledRangeSlider) ViewBindings.findChildViewById(rootView, id);
                            if (slider != null) {
                                // The binding is built only on the innermost path, where every
                                // lookup succeeded. The root must also be a ConstraintLayout or
                                // the cast throws ClassCastException.
                                return new SearchFormSectionInlineSliderBinding((ConstraintLayout) rootView, divider,
                                        icon, labelTitle, labelValue, slider);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The failing ID is turned into its resource name, so the exception text identifies the
        // missing view by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
