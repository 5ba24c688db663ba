/*
 * Binding for the children section of an expose, built either from the section layout through bind
 * or from caller-supplied views through the second constructor. The fields use general View types
 * so both sets of views fit. classId is 0 from bind, 1 from the second constructor and any value
 * from the first, and getRoot depends on it only in its default branch.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.searchform.ui.RangeTextEditsView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class ExposeSectionChildrenBinding implements ViewBinding {
    // Selects which layout type the root view belongs to.
    public final int classId;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final View childPropertiesEmptyHint;
    @NonNull
    public final View childPropertiesRecycler;
    @NonNull
    public final View childrenLoading;
    @NonNull
    public final TextView moreChildrenButton;

    public ExposeSectionChildrenBinding(@NonNull final LinearLayout rootView,
            @NonNull final View childPropertiesEmptyHint, @NonNull final View childPropertiesRecycler,
            @NonNull final View childrenLoading, @NonNull final TextView moreChildrenButton, final int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.childPropertiesEmptyHint = childPropertiesEmptyHint;
        this.childPropertiesRecycler = childPropertiesRecycler;
        this.childrenLoading = childrenLoading;
        this.moreChildrenButton = moreChildrenButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // classIds 0, 1 and 2 all return the root as is; any other value casts it to
        // RangeTextEditsView, which throws ClassCastException unless the root is one.
        switch (classId) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            default:
                return (RangeTextEditsView) rootView;
        }
    }

    /**
     * Fixes classId at 1 and fills the View-typed fields with the concrete views given: the Button
     * goes into childPropertiesRecycler and the last TextView into childrenLoading.
     */
    public ExposeSectionChildrenBinding(@NonNull final LinearLayout rootView,
            @NonNull final TextView childPropertiesEmptyHint, @NonNull final ImageView imageView,
            @NonNull final ButtonWithPressAnimation moreChildrenButton, @NonNull final Button childPropertiesRecycler,
            @NonNull final TextView childrenLoading) {
        this.classId = 1;
        this.rootView = rootView;
        this.childPropertiesEmptyHint = childPropertiesEmptyHint;
        this.moreChildrenButton = moreChildrenButton;
        this.childPropertiesRecycler = childPropertiesRecycler;
        this.childrenLoading = childrenLoading;
    }

    /** Binds a project's children section (expose_section_children, classId 0). */
    @NonNull
    public static ExposeSectionChildrenBinding bind(@NonNull final View rootView) {
        // Missing IDs give null fields; a wrong view type fails only where the constructor
        // parameter is narrower than View, as for the TextView moreChildrenButton and the
        // LinearLayout root.
        return new ExposeSectionChildrenBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.childPropertiesEmptyHint), rootView.findViewById(R.id.childPropertiesRecycler),
                rootView.findViewById(R.id.childrenLoading), rootView.findViewById(R.id.moreChildrenButton), 0);
    }
}
