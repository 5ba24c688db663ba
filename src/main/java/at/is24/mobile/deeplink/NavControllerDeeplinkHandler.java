/*
 * Keeps the NavigatorImpl supplied at construction for deeplink handling.
 */
package at.is24.mobile.deeplink;

import at.is24.mobile.nav.NavigatorImpl;

public final class NavControllerDeeplinkHandler {
  public final NavigatorImpl navigator;

  public NavControllerDeeplinkHandler(NavigatorImpl navigatorImpl) {
    this.navigator = navigatorImpl;
  }
}
