/*
 * Callback interface with four methods: onChipClicked takes a FilterChipDataType, and the other
 * three take no arguments.
 */
package at.is24.mobile.resultlist.ui.composables;

public interface InlineSearchFormInteractions {
    /**
     * Receives one of the FilterChipDataType values.
     */
    void onChipClicked(FilterChipDataType chipType);

    void onClearLocationsClicked();

    void onEditSearchClicked();

    void onLocationSelectionClicked();
}
