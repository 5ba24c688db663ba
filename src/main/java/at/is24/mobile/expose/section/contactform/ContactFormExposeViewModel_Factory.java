/*
 * Supplies ContactFormExposeViewModel instances for dependency injection. It holds nine providers
 * captured at construction. On each get() it asks every provider for a value, casts it to the type
 * the view model constructor expects, and passes the values in a fixed order. Each get() call
 * creates a new view model. Whether dependencies are shared between view models depends only on
 * what each provider returns.
 */
package at.is24.mobile.expose.section.contactform;

import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.contact.domain.ContactRequestService;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.expose.reporting.ExposeReporter;
import at.is24.mobile.nav.NoNavControllerNavigator;
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContactFormExposeViewModel_Factory implements Factory {
    /**
     * Fields are raw Provider, so types are checked only by the casts in get(). A provider
     * yielding the wrong type fails there with ClassCastException, not at construction.
     */
    public final Provider exposeReporterProvider;
    public final Provider contactRequestServiceProvider;
    public final Provider chameleonProvider;
    public final Provider userFeatureAllowanceCheckerProvider;
    public final Provider canHostLoginWallProvider;
    public final Provider navigatorProvider;
    /**
     * Despite its name, this provider must yield a ProfileCoordinator, as the cast in get()
     * requires.
     */
    public final Provider profileNavigatorProvider;
    public final Provider stringResourceLoaderProvider;
    public final Provider backgroundDispatcherProvider;

    /**
     * Parameter order must line up with the field assignments below. Swapping two providers still
     * compiles and only fails at the first get().
     */
    public ContactFormExposeViewModel_Factory(
            Provider exposeReporterProvider,
            Provider contactRequestServiceProvider,
            Provider chameleonProvider,
            Provider userFeatureAllowanceCheckerProvider,
            Provider canHostLoginWallProvider,
            Provider navigatorProvider,
            Provider profileNavigatorProvider,
            Provider stringResourceLoaderProvider,
            Provider backgroundDispatcherProvider) {
        this.exposeReporterProvider = exposeReporterProvider;
        this.contactRequestServiceProvider = contactRequestServiceProvider;
        this.chameleonProvider = chameleonProvider;
        this.userFeatureAllowanceCheckerProvider = userFeatureAllowanceCheckerProvider;
        this.canHostLoginWallProvider = canHostLoginWallProvider;
        this.navigatorProvider = navigatorProvider;
        this.profileNavigatorProvider = profileNavigatorProvider;
        this.stringResourceLoaderProvider = stringResourceLoaderProvider;
        this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    }

    @Override
    public final Object get() {
        // Argument order here must match the view model constructor's parameter order. Providers
        // are called left to right on every call, and nothing is cached in this factory.
        return new ContactFormExposeViewModel(
            (ExposeReporter) this.exposeReporterProvider.get(),
            (ContactRequestService) this.contactRequestServiceProvider.get(),
            (Chameleon) this.chameleonProvider.get(),
            (UserFeatureAllowanceChecker) this.userFeatureAllowanceCheckerProvider.get(),
            (CanHostLoginWall) this.canHostLoginWallProvider.get(),
            (NoNavControllerNavigator) this.navigatorProvider.get(),
            (ProfileCoordinator) this.profileNavigatorProvider.get(),
            (StringResourceLoader) this.stringResourceLoaderProvider.get(),
            (BackgroundDispatcherProvider) this.backgroundDispatcherProvider.get());
    }
}
