/*
 * Assembles a ResultListCoordinator from seven injected providers covering navigation, bottom
 * navigation, reporting, an expose transition cache, Chameleon, login and a feature-allowance
 * check. The providers are stored at construction and queried only inside get(), so building the
 * factory does not build any dependency. The static create method is a second entry point that
 * forwards its arguments unchanged to the constructor.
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

public final class ResultListCoordinator_Factory implements Factory {
    /**
     * Each field keeps its provider untouched, and nothing here caches the objects they return, so
     * repeated get() calls ask every provider again.
     */
    public final Provider<Navigator> navigatorProvider;
    public final Provider<BottomNavigation> bottomNavigationProvider;
    public final Provider<Reporting> reportingProvider;
    public final Provider<ExposeDetailsTransitionCache> transitionCacheProvider;
    public final Provider<Chameleon> chameleonProvider;
    public final Provider<LoginUseCase> loginUseCaseProvider;
    public final Provider<UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider;

    public ResultListCoordinator_Factory(Provider<Navigator> navigatorProvider,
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
        this.chameleonProvider = chameleonProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are queried in
        // declaration order, starting with navigatorProvider; if one of them throws, creation
        // stops before the later providers are asked.
        return new ResultListCoordinator(navigatorProvider.get(), bottomNavigationProvider.get(), reportingProvider.get(), transitionCacheProvider.get(), chameleonProvider.get(), loginUseCaseProvider.get(), userFeatureAllowanceCheckerProvider.get());
    }

    /**
     * Takes the same seven providers in the constructor's order and passes them through unchanged;
     * because every parameter has a distinct type, a misordered call fails to compile rather than
     * wiring in the wrong dependency.
     */
    public static ResultListCoordinator_Factory create(javax.inject.Provider<at.is24.mobile.nav.Navigator> navigatorProvider, javax.inject.Provider<at.is24.mobile.nav.bottomnavigation.BottomNavigation> bottomNavigationProvider, javax.inject.Provider<at.is24.mobile.common.reporting.Reporting> reportingProvider, javax.inject.Provider<at.is24.mobile.expose.activity.ExposeDetailsTransitionCache> transitionCacheProvider, javax.inject.Provider<com.valmelix.chameleon.Chameleon> chameleonProvider, javax.inject.Provider<at.is24.mobile.auth.LoginUseCase> loginUseCaseProvider, javax.inject.Provider<at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker> userFeatureAllowanceCheckerProvider) {
        return new ResultListCoordinator_Factory(navigatorProvider, bottomNavigationProvider, reportingProvider, transitionCacheProvider, chameleonProvider,  loginUseCaseProvider,userFeatureAllowanceCheckerProvider);
    }
}
