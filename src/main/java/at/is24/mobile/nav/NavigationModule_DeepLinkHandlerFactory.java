/*
 * Serves two bindings from one factory class, where the $r8$classId value passed at construction
 * decides which object get builds. Each call to get creates a fresh instance and nothing is
 * cached.
 */
package at.is24.mobile.nav;

import at.is24.mobile.common.navigation.coordinators.FinanceCoordinator;
import at.is24.mobile.deeplink.DeeplinkHandlerImpl;

import dagger.internal.Factory;

public final class NavigationModule_DeepLinkHandlerFactory implements Factory {
    /**
     * A value of 0 selects DeeplinkHandlerImpl; every other value falls to the default branch and
     * yields FinanceCoordinator.
     */
    public final int $r8$classId;
    public final NavigationModule module;

    public NavigationModule_DeepLinkHandlerFactory(
            NavigationModule navigationModule, int i) {
        this.$r8$classId = i;
        this.module = navigationModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.$r8$classId;
        NavigationModule navigationModule = this.module;
        switch (i) {
            case 0:
                // getClass is used only to fail fast with a NullPointerException if the module is
                // null; the module itself takes no part in building either object.
                navigationModule.getClass();
                return new DeeplinkHandlerImpl();
            default:
                navigationModule.getClass();
                return new FinanceCoordinator();
        }
    }
}
