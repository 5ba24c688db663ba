/*
 * Turns onboarding navigation commands into actions: routes in the main navigation graph, the
 * notification-settings screen, a notification permission request, or a location search started
 * for a result. navigate picks the action by the command's runtime type. Route changes go through
 * the shared NavigatorImpl and then finish the onboarding activity. The location search and the
 * permission request leave that activity open, so their results can come back to it.
 */
package at.is24.mobile.common.navigation.coordinators;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import at.is24.mobile.common.notification.NotificationChannelHelper;
import at.is24.mobile.common.notification.NotificationSettingsLauncherKt;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.nav.Navigation;
import at.is24.mobile.nav.NavigatorImpl;
import at.is24.mobile.onboarding.navigation.NavigationCommand;
import at.is24.mobile.onboarding.navigation.OnboardingNavigator;
import at.is24.mobile.resultlist.navigation.ResultListReferrer;

/**
 * Carries out the onboarding's navigation commands. The onboarding runs on top of the main
 * activity, whose nav graph the navigator drives; leaving the onboarding finishes its activity.
 */
public final class OnboardingCoordinator implements OnboardingNavigator {

    // Request code and result extra that IntroductionActivity.onActivityResult reads.
    public static final int REQUEST_LOCATION_SEARCH = 5231;
    /**
     * Used twice: as the class name for the explicit intent, and as the prefix of the input
     * extra's key.
     */
    private static final String LOCATION_SEARCH_ACTIVITY = "at.is24.mobile.locationsearch.SingleLocationSearchActivity";

    /**
     * Public and final, so this coordinator and any other holder share the same navigator for
     * route changes.
     */
    public final NavigatorImpl navigator;

    public OnboardingCoordinator(NavigatorImpl navigator) {
        this.navigator = navigator;
    }

    /**
     * Commands of any other type fall through every branch and do nothing. The caller must pass a
     * launcher already registered for a permission string. Only the RequestNotificationPermission
     * branch uses it.
     */
    public void navigate(Activity activity, NavigationCommand command, ActivityResultLauncher<String> permissionLauncher) {
        if (command instanceof NavigationCommand.GoHome) {
            showHome(activity);
        } else if (command instanceof NavigationCommand.OpenNotificationSettings) {
            NotificationSettingsLauncherKt.launchNotificationSettings(activity, NotificationChannelHelper.CHANNEL_FULFILLMENT.getId(), false);
        } else if (command instanceof NavigationCommand.RequestNotificationPermission) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        } else if (command instanceof NavigationCommand.StartLocationSearch) {
            startLocationSearchForResult(activity, ((NavigationCommand.StartLocationSearch) command).getLocation());
        } else if (command instanceof NavigationCommand.OpenResultList) {
            showResultListForQuery(activity, ((NavigationCommand.OpenResultList) command).getSearchQuery());
        } else if (command instanceof NavigationCommand.StartSearch) {
            showSearchForQuery(activity, ((NavigationCommand.StartSearch) command).getSearchQuery());
        }
    }

    @Override
    public void showHome(Activity activity) {
        // Navigates first and then always finishes the activity. Here the parameter is already an
        // Activity, so no type check is needed, unlike in finish(Context).
        navigator.navigate(Navigation.Route.Home.INSTANCE);
        activity.finish();
    }

    @Override
    public void showSearchForQuery(Context context, SearchQuery query) {
        // Builds a search-form route from the query. The onboarding screen closes only if the
        // given context is an Activity.
        navigator.navigate(Navigation.Route.SearchForm.INSTANCE.createRoute(query));
        finish(context);
    }

    @Override
    public void showResultListForQuery(Context context, SearchQuery query) {
        // Also tags the result-list route with the ONBOARDING referrer.
        navigator.navigate(Navigation.Route.Resultlist.INSTANCE.createRoute(query, ResultListReferrer.ONBOARDING));
        finish(context);
    }

    @Override
    public void startLocationSearchForResult(Activity activity, String locationQueryString) {
        // Targets the activity by its class name string, so no compile-time reference to it is
        // needed. The query goes into the extra keyed LOCATION_SEARCH_ACTIVITY + ".input".
        Intent intent = new Intent()
            .setClassName(activity, LOCATION_SEARCH_ACTIVITY)
            .putExtra(LOCATION_SEARCH_ACTIVITY + ".input", locationQueryString);
        // The result arrives in this activity's onActivityResult under request code 5231, so the
        // receiving code must check the same constant.
        activity.startActivityForResult(intent, REQUEST_LOCATION_SEARCH);
    }

    private static void finish(Context context) {
        // A context that is not an Activity, such as an application context, is left alone. Only
        // the navigation takes effect.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
