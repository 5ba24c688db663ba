/*
 * Expose card navigator adding nothing beyond LoginNavigator's contract.
 */
package at.is24.mobile.expose.navigation;

import at.is24.mobile.common.navigation.login.LoginNavigator;

public interface ExposeCardNavigator extends LoginNavigator {
}
