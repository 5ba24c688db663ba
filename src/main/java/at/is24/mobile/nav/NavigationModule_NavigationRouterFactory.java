/*
 * Supplies a new BottomNavigationRouter on each get() call to satisfy Dagger's Factory contract.
 * The router's SectionIntentsImpl comes from the shared SectionIntentsImpl_Factory instance taken
 * at construction, so only the module has to be passed in.
 */
package at.is24.mobile.nav;

import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter;
import at.is24.mobile.nav.bottomnavigation.SectionIntentsImpl;
import at.is24.mobile.nav.bottomnavigation.SectionIntentsImpl_Factory;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class NavigationModule_NavigationRouterFactory implements Factory<Object> {

  public final NavigationModule module;

  public final Provider<SectionIntentsImpl> sectionIntentsProvider;

  @SuppressWarnings("unchecked")
  public NavigationModule_NavigationRouterFactory(NavigationModule module) {
    this.module = module;
    // The double cast through raw Provider lets the shared factory instance serve as
    // Provider<SectionIntentsImpl>.
    this.sectionIntentsProvider =
        (Provider<SectionIntentsImpl>) (Provider) SectionIntentsImpl_Factory.InstanceHolder.INSTANCE;
  }

  @Override
  public Object get() {
    SectionIntentsImpl sectionIntents = sectionIntentsProvider.get();
    // The module is not used to build the router, but a null module still fails here with
    // NullPointerException.
    Objects.requireNonNull(module);
    return new BottomNavigationRouter(sectionIntents);
  }
}
