/*
 * Supplies a ContactCoordinator for injection. Each get() checks that the module is non-null,
 * throwing NullPointerException if it is not, then builds a fresh coordinator without reading
 * anything from the module.
 */
package at.is24.mobile.nav;

import at.is24.mobile.common.navigation.coordinators.ContactCoordinator;

import dagger.internal.Factory;

import java.util.Objects;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NavigationModule_ContactCoordinatorFactory implements Factory<ContactCoordinator> {
  public final NavigationModule module;

  public NavigationModule_ContactCoordinatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public ContactCoordinator get() {
    Objects.requireNonNull(module);
    return new ContactCoordinator();
  }
}
