/*
 * Builds a SimpleLoginNavigator on demand from two stored providers, asking them for their values
 * only when get() runs, so each call yields a new navigator.
 */
package at.is24.mobile.auth.navigation;

import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.NoNavControllerNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleLoginNavigator_Factory implements Factory {
    public final Provider<Navigator> navigatorProvider;
    public final Provider<LoginUseCase> loginUseCaseProvider;

    public SimpleLoginNavigator_Factory(Provider<Navigator> navigatorProvider,
                                        Provider<LoginUseCase> loginUseCaseProvider) {
        this.navigatorProvider = navigatorProvider;
        this.loginUseCaseProvider = loginUseCaseProvider;
    }

    @Override
    public final Object get() {
        // The provider is typed as the general Navigator, but this cast requires a
        // NoNavControllerNavigator; any other implementation throws ClassCastException here.
        return new SimpleLoginNavigator((NoNavControllerNavigator) this.navigatorProvider.get(), this.loginUseCaseProvider.get());
    }
}
