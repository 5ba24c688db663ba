/*
 * Builds a new OnboardingCoordinator on each get() call from a router and a Chameleon taken from
 * the injected providers. Both providers are resolved before the module check, so their get()
 * calls run even when the module is null.
 */
package at.is24.mobile.nav;

import at.is24.mobile.common.navigation.coordinators.OnboardingCoordinator;
import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NavigationModule_OnboardingCoordinatorFactory implements Factory<Object> {

  public final NavigationModule module;

  public final Provider<BottomNavigationRouter> navigationRouterProvider;

  public final Provider<Chameleon> chameleonProvider;

  public NavigationModule_OnboardingCoordinatorFactory(NavigationModule module,
      Provider<BottomNavigationRouter> navigationRouterProvider,
      Provider<Chameleon> chameleonProvider) {
    this.module = module;
    this.navigationRouterProvider = navigationRouterProvider;
    this.chameleonProvider = chameleonProvider;
  }

  @Override
  public Object get() {
    BottomNavigationRouter navigationRouter = navigationRouterProvider.get();
    Chameleon chameleon = chameleonProvider.get();
    // A null module throws NullPointerException here, although the module never feeds the
    // coordinator.
    Objects.requireNonNull(module);
    return new OnboardingCoordinator(navigationRouter, chameleon);
  }
}
