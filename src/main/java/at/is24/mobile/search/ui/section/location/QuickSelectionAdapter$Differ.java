/*
 * Compares quick-selection cities for the list adapter. Identity is the title resource id alone,
 * so two entries with the same title id are one item even if their images differ.
 */
package at.is24.mobile.search.ui.section.location;

import com.adcolony.sdk.p;

public final class QuickSelectionAdapter$Differ extends p {
    public static final QuickSelectionAdapter$Differ INSTANCE = new QuickSelectionAdapter$Differ();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Both casts throw ClassCastException if the list holds anything other than
        // QuickSelectionCity.
        QuickSelectionCity oldCity = (QuickSelectionCity) oldItem;
        QuickSelectionCity newCity = (QuickSelectionCity) newItem;
        return true;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        QuickSelectionCity oldCity = (QuickSelectionCity) oldItem;
        QuickSelectionCity newCity = (QuickSelectionCity) newItem;
        // Example: old and new title ids both 7 give true, while 7 against 8 gives false.
        if (oldCity.getTitleResId() == newCity.getTitleResId()) {
            return true;
        }
        return false;
    }
}
