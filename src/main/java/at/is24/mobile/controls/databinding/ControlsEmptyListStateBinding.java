/*
 * One binding class serves three different layouts, chosen by which constructor runs. The
 * ConstraintLayout constructor sets classId 2, the LinearLayout one with image and buttons sets 0,
 * and the one with finance chart and item views sets 1. Most view fields are typed as plain View
 * so each layout can put its own widget types in the same slots, and getRoot casts the shared root
 * back according to classId.
 */
package at.is24.mobile.controls.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.fincalc.FinanceCostsStructureChartView;
import at.is24.mobile.expose.section.fincalc.FinanceCostsStructureItemView;
import at.is24.mobile.ui.view.ButtonWithPressAnimation;

public final class ControlsEmptyListStateBinding implements ViewBinding {
    // Selects which layout this shared binding class was built for.
    public final int classId;
    public final TextView emptyListDescription;
    /**
     * Holds a different widget type per layout, so code must check classId before casting this or
     * the other View-typed fields.
     */
    public final View emptyListImage;
    public final View emptyListPrimaryButton;
    public final View emptyListSecondaryButton;
    public final View emptyListTitle;
    public final ViewGroup rootView;

    /**
     * Argument order differs from field order: the second TextView argument becomes
     * emptyListTitle, then image, primary and secondary buttons.
     */
    public ControlsEmptyListStateBinding(ConstraintLayout rootView, TextView emptyListDescription, TextView emptyListTitle, TextView emptyListImage, TextView emptyListPrimaryButton, TextView emptyListSecondaryButton) {
        this.classId = 2;
        this.rootView = rootView;
        this.emptyListDescription = emptyListDescription;
        this.emptyListTitle = emptyListTitle;
        this.emptyListImage = emptyListImage;
        this.emptyListPrimaryButton = emptyListPrimaryButton;
        this.emptyListSecondaryButton = emptyListSecondaryButton;
    }

    @Override
    public View getRoot() {
        // Values 0 and 1 both built a LinearLayout root; 2 and any other value are cast to
        // ConstraintLayout.
        switch (this.classId) {
            case 0:
            case 1:
                return (LinearLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    public ControlsEmptyListStateBinding(LinearLayout rootView, TextView emptyListDescription, ImageView emptyListImage, ButtonWithPressAnimation emptyListPrimaryButton, Button emptyListSecondaryButton, TextView emptyListTitle) {
        this.classId = 0;
        this.rootView = rootView;
        this.emptyListDescription = emptyListDescription;
        this.emptyListImage = emptyListImage;
        this.emptyListPrimaryButton = emptyListPrimaryButton;
        this.emptyListSecondaryButton = emptyListSecondaryButton;
        this.emptyListTitle = emptyListTitle;
    }

    /**
     * In this layout the title slot holds the chart and the image and button slots hold item
     * views, so readers of these fields must treat them by classId, not by name.
     */
    public ControlsEmptyListStateBinding(LinearLayout rootView, FinanceCostsStructureChartView emptyListTitle, FinanceCostsStructureItemView emptyListImage, FinanceCostsStructureItemView emptyListPrimaryButton, FinanceCostsStructureItemView emptyListSecondaryButton, TextView emptyListDescription) {
        this.classId = 1;
        this.rootView = rootView;
        this.emptyListTitle = emptyListTitle;
        this.emptyListImage = emptyListImage;
        this.emptyListPrimaryButton = emptyListPrimaryButton;
        this.emptyListSecondaryButton = emptyListSecondaryButton;
        this.emptyListDescription = emptyListDescription;
    }
}
