/*
 * Creates a new LoginReporter on each get() call, taking the Reporting dependency from its
 * provider at that moment rather than when the factory is constructed.
 */
package at.is24.mobile.auth.reporting;

import at.is24.mobile.common.reporting.Reporting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginReporter_Factory implements Factory {
    public final Provider<Reporting> reportingProvider;

    public LoginReporter_Factory(Provider<Reporting> provider) {
        this.reportingProvider = provider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        return new LoginReporter(this.reportingProvider.get());
    }
}
