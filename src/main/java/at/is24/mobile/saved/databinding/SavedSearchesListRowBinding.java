/*
 * Holds the views of one saved-search row: a card root containing a title, attribute text,
 * location chips, a new badge, email and push switches and a delete button. The class finds no
 * views itself; the caller passes each one to the constructor, and getRoot returns the card for
 * use as the row's item view.
 */
package at.is24.mobile.saved.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SavedSearchesListRowBinding implements ViewBinding {
    /**
     * Also the value of getRoot, so adding the binding's root to a parent adds the whole card.
     */
    public final CardView rootView;
    public final ConstraintLayout savedKeyfacts;
    public final TextView savedsearchesAttributes;
    public final AppCompatTextView savedsearchesDeleteButton;
    public final SwitchMaterial savedsearchesEmailSwitch;
    public final ChipGroup savedsearchesLocation;
    public final TextView savedsearchesNewBadge;
    public final SwitchMaterial savedsearchesPushSwitch;
    public final TextView savedsearchesTitle;

    public SavedSearchesListRowBinding(
            CardView rootView,
            ConstraintLayout savedKeyfacts,
            TextView savedsearchesAttributes,
            AppCompatTextView savedsearchesDeleteButton,
            SwitchMaterial savedsearchesEmailSwitch,
            ChipGroup savedsearchesLocation,
            TextView savedsearchesNewBadge,
            SwitchMaterial savedsearchesPushSwitch,
            TextView savedsearchesTitle) {
        // The fields are final public references assigned once here; the binding keeps no other
        // state, so a row holder can read them directly on each rebind.
        this.rootView = rootView;
        this.savedKeyfacts = savedKeyfacts;
        this.savedsearchesAttributes = savedsearchesAttributes;
        this.savedsearchesDeleteButton = savedsearchesDeleteButton;
        this.savedsearchesEmailSwitch = savedsearchesEmailSwitch;
        this.savedsearchesLocation = savedsearchesLocation;
        this.savedsearchesNewBadge = savedsearchesNewBadge;
        this.savedsearchesPushSwitch = savedsearchesPushSwitch;
        this.savedsearchesTitle = savedsearchesTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
