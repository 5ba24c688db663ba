/*
 * Assembles a SavedCoordinator from the same seven kinds of provider that the result-list
 * coordinator factory uses, storing them at construction and querying them only when get() runs.
 * Each get() call builds a new SavedCoordinator. Unlike its sibling factory, it offers no static
 * create method, so it is built by calling the constructor directly.
 */
package at.is24.mobile.common.navigation.coordinators;

import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.bottomnavigation.BottomNavigation;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedCoordinator_Factory implements Factory {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<BottomNavigation> bottomNavigationProvider;
    public final Provider<Reporting> reportingProvider;
    public final Provider<ExposeDetailsTransitionCache> transitionCacheProvider;
    public final Provider<Chameleon>  chameleonProvider;
    public final Provider<LoginUseCase> loginUseCaseProvider;
    public final Provider<UserFeatureAllowanceChecker>  userFeatureAllowanceCheckerProvider;

    /**
     * Parameters are assigned to fields one-to-one with no null checks; a null provider surfaces
     * only as a NullPointerException on the first get() call.
     */
    public SavedCoordinator_Factory(Provider<Navigator> navigatorProvider,
                                    Provider<BottomNavigation> bottomNavigationProvider,
                                    Provider<Reporting> reportingProvider,
                                    Provider<ExposeDetailsTransitionCache> transitionCacheProvider,
                                    Provider<Chameleon> chameleonProvider,
                                    Provider<LoginUseCase> loginUseCaseProvider,
                                    Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.bottomNavigationProvider = bottomNavigationProvider;
        this.reportingProvider = reportingProvider;
        this.transitionCacheProvider = transitionCacheProvider;
        this.chameleonProvider= chameleonProvider;
        this.loginUseCaseProvider=loginUseCaseProvider;
        this.userFeatureAllowanceCheckerProvider=userFeatureAllowanceCheckerProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried left to right in field order, so a failure in an earlier one, such
        // as navigatorProvider, stops the later ones from being asked at all.
        return new SavedCoordinator(navigatorProvider.get(), bottomNavigationProvider.get(), reportingProvider.get(), transitionCacheProvider.get(), chameleonProvider.get(), loginUseCaseProvider.get(), userFeatureAllowanceCheckerProvider.get());
    }
}
