/*
 * Builds an AdjustInstanceProvider from the Application, its ApplicationVersion and one further
 * injected dependency. The constructor only stores the three providers. Nothing is resolved until
 * get() runs, and each get() call asks every provider again and returns a new
 * AdjustInstanceProvider.
 */
package at.is24.mobile.reporting.adjust;

import android.app.Application;

import at.is24.mobile.common.ApplicationVersion;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustInstanceProvider_Factory implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ApplicationVersion> applicationVersionProvider;
    public final Provider<Chameleon> chameleonProvider;

    public AdjustInstanceProvider_Factory(Provider<Application> applicationProvider, Provider<ApplicationVersion> applicationVersionProvider, Provider<Chameleon> chameleonProvider) {
        this.applicationProvider = applicationProvider;
        this.applicationVersionProvider = applicationVersionProvider;
        this.chameleonProvider = chameleonProvider;
    }

    @Override
    public final Object get() {
        // Providers are asked left to right, in the argument order the AdjustInstanceProvider
        // constructor takes, so one that throws stops construction before the later ones run.
        return new AdjustInstanceProvider(this.applicationProvider.get(), this.applicationVersionProvider.get(), this.chameleonProvider.get());
    }
}
