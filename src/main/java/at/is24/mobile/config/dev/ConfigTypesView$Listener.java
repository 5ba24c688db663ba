/*
 * Callback interface notified when a config type filter item is toggled.
 */
package at.is24.mobile.config.dev;

public interface ConfigTypesView$Listener {
    void toggleConfigTypeFilter(ConfigTypeViewItem configViewItem);
}
