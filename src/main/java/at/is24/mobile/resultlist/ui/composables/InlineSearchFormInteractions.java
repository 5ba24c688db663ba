package at.is24.mobile.resultlist.ui.composables;

import com.adcolony.sdk.d1;

public interface InlineSearchFormInteractions {
    /**
     * Receives a d1 value, for example one of the FilterChipDataType instances.
     */
    void onChipClicked(d1 chipType);

    void onClearLocationsClicked();

    void onEditSearchClicked();

    void onLocationSelectionClicked();
}
