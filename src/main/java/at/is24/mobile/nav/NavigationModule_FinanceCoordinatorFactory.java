/*
 * Creates a coordinator chosen by the stored class id. A factory built with 0 yields a
 * FinanceCoordinator, and every other value yields a ProfileCoordinator.
 */
package at.is24.mobile.nav;

import at.is24.mobile.common.navigation.coordinators.FinanceCoordinator;
import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator;

import dagger.internal.Factory;

public final class NavigationModule_FinanceCoordinatorFactory implements Factory {
    public final int $r8$classId;

    public NavigationModule_FinanceCoordinatorFactory(Navigation navigation, int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object get() {
        // With id 0 this returns a FinanceCoordinator, while 1, or any other value such as -5,
        // falls to default and returns a ProfileCoordinator. Each call builds a new object.
        switch (this.$r8$classId) {
            case 0:
                return new FinanceCoordinator();
            default:
                return new ProfileCoordinator();
        }
    }
}
