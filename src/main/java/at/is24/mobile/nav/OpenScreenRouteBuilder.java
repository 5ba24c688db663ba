package at.is24.mobile.nav;

import java.util.Map;

/**
 * Builds the route that an "openscreen" target names.
 */
public interface OpenScreenRouteBuilder {
    Navigation.Route getRouteForTarget(String openScreen, Map<String, Object> data);
}
