/*
 * Holds typed references to the views of the search onboarding page. bind finds them once from an
 * inflated root, and getRoot hands back that root layout.
 */
package at.is24.mobile.onboarding.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class FragmentPageSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ButtonWithPressAnimation buttonSearch;

    public final ProgressBar buttonSearchLoading;

    public final TextView editTextSearch;

    public final TextView textSearchResult;

    /**
     * The loading ProgressBar comes first and the root layout fourth in this parameter list,
     * unlike the field order.
     */
    public FragmentPageSearchBinding(ProgressBar buttonSearchLoading, TextView editTextSearch,
            TextView textSearchResult, ConstraintLayout rootView, ButtonWithPressAnimation buttonSearch) {
        this.rootView = rootView;
        this.buttonSearch = buttonSearch;
        this.buttonSearchLoading = buttonSearchLoading;
        this.editTextSearch = editTextSearch;
        this.textSearchResult = textSearchResult;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * The root view must itself be a ConstraintLayout, else the cast throws; any id not found
     * under it leaves the matching field null.
     */
    public static FragmentPageSearchBinding bind(View rootView) {
        return new FragmentPageSearchBinding(rootView.findViewById(R.id.button_search_loading), rootView.findViewById(R.id.edit_text_search),
            rootView.findViewById(R.id.text_search_result), (ConstraintLayout) rootView, rootView.findViewById(R.id.button_search));
    }
}
