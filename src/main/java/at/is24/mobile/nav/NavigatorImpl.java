package at.is24.mobile.nav;

import android.os.Bundle;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;

public final class NavigatorImpl {
    /**
     * Public and mutable. It starts as null; the main activity sets it once its graph is built.
     */
    public NavHostController controller;

    public void navigate(Navigation.Route route) {
        navigate(route, NavOptionsPresets.INSTANCE.getDEFAULT());
    }

    /**
     * Runs the route's hook, navigates its additional routes, then the route itself with its bundle
     * put over the arguments read from the route string.
     */
    public void navigate(Navigation.Route route, NavOptions options) {
        route.executeBeforeNavigation();
        if (route.getAdditionalNavigationRoutes() != null) {
            for (Navigation.RouteWithNavOptions it : route.getAdditionalNavigationRoutes()) {
                controller.navigate(it.getRoute(), it.getNavOptions());
            }
        }
        String routeString = route.getRoute();
        NavDestination destination = controller.getGraph().findNode(routeString);
        NavDestination current = controller.getCurrentDestination();
        if (destination == null && current != null) {
            // As NavHostController.navigate(route): a route of a subgraph is looked up in the graph holding the current destination.
            NavGraph holder = current instanceof NavGraph ? (NavGraph) current : current.getParent();
            destination = holder == null ? null : holder.findNode(routeString);
        }
        if (destination == null) {
            // NavController.navigate(route) finds a route anywhere in the graph, in another tab's subgraph too (a push's
            // mortgagecalc, contacted, lastseen; such routes carry no bundle).
            NavGraph graph = controller.getGraph();
            if (graph.matchRouteComprehensive(routeString, true, false, graph) == null) {
                throw new IllegalStateException("NAV route " + routeString + " not found");
            }
            controller.navigate(routeString, options, null);
            return;
        }
        NavDestination.DeepLinkMatch match = destination.matchRoute(routeString);
        Bundle args = match != null && match.getMatchingArgs() != null ? match.getMatchingArgs() : new Bundle();
        args.putAll(route.getBundle());
        controller.navigate(destination.getId(), args, options);
    }
}
