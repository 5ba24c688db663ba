/*
 * Builds a BottomNavigation from five collaborators. The router, section prompt interactor, user
 * data repository and reporting come from providers passed to the constructor, while section
 * intents come from a fixed shared factory. The constructor only stores the providers. Each get()
 * resolves every provider and constructs a new BottomNavigation, so no instance is cached here.
 */
package at.is24.mobile.nav.bottomnavigation;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor;
import at.is24.mobile.user.UserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomNavigation_Factory implements Factory<BottomNavigation> {
  public final Provider<BottomNavigationRouter> navigationRouterProvider;

  public final Provider<SectionPromptInteractor> sectionPromptInteractorProvider;

  public final Provider<UserDataRepository> userDataRepositoryProvider;

  public final Provider<SectionIntentsImpl> sectionIntentsProvider;

  public final Provider<Reporting> reportingProvider;

  public BottomNavigation_Factory(Provider<BottomNavigationRouter> navigationRouterProvider,
      Provider<SectionPromptInteractor> sectionPromptInteractorProvider,
      Provider<UserDataRepository> userDataRepositoryProvider, Provider<Reporting> reportingProvider) {
    this.navigationRouterProvider = navigationRouterProvider;
    this.sectionPromptInteractorProvider = sectionPromptInteractorProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    // SectionIntentsImpl is not a constructor parameter. It is always the shared SectionIntentsImpl
    // factory, which yields the SectionIntentsImpl that BottomNavigation takes.
    this.sectionIntentsProvider = (Provider) SectionIntentsImpl_Factory.InstanceHolder.INSTANCE;
    this.reportingProvider = reportingProvider;
  }

  @Override
  public BottomNavigation get() {
    // Providers are asked in argument order from left to right, so an exception from an earlier
    // provider means the later ones are never called.
    return new BottomNavigation(navigationRouterProvider.get(), sectionPromptInteractorProvider.get(), userDataRepositoryProvider.get(), sectionIntentsProvider.get(), reportingProvider.get());
  }
}
