/*
 * Combines the expose and finance navigator contracts into one type and adds no members of its
 * own.
 */
package at.is24.mobile.expose.activity.navigation;

import at.is24.mobile.expose.navigation.ExposeNavigator;
import at.is24.mobile.finance.navigation.FinanceNavigator;

public interface ExposeSectionNavigations extends ExposeNavigator, FinanceNavigator {
}
