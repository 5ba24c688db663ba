package at.is24.mobile.config.dev;

/**
 * Interface with no members, so implementing it adds no required methods.
 */
public interface ConfigTypesView {
    /**
     * Callback fired with the item whose config type filter is toggled.
     */
    interface Listener {
        void toggleConfigTypeFilter(ConfigTypeViewItem configViewItem);

        /**
         * Ignores every toggle; it stands in while no presenter listens.
         */
        final class NoOp implements Listener {
            @Override
            public void toggleConfigTypeFilter(ConfigTypeViewItem configViewItem) {
            }
        }
    }
}
