/*
 * Creates a TrackbackClient from the trackback API, the app version and an ApiExceptionConverter.
 * The three providers are kept as given and queried only inside get(), so each call yields a new
 * client built from whatever those providers return at that moment.
 */
package at.is24.mobile.reporting.verification.api;

import at.is24.mobile.common.ApplicationVersion;
import at.is24.mobile.networking.api.ApiExceptionConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackbackClient_Factory implements Factory {
    public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;
    public final Provider<ApplicationVersion> appVersionProvider;
    public final Provider<TrackbackApi> trackbackApiProvider;

    /**
     * Parameter order (api, version, converter) matches the argument order of the TrackbackClient
     * constructor called in get(), not the field declaration order.
     */
    public TrackbackClient_Factory(Provider<TrackbackApi> trackbackApiProvider, Provider<ApplicationVersion> appVersionProvider, Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
        this.trackbackApiProvider = trackbackApiProvider;
        this.appVersionProvider = appVersionProvider;
        this.apiExceptionConverterProvider = apiExceptionConverterProvider;
    }

    @Override
    public final Object get() {
        return new TrackbackClient(this.trackbackApiProvider.get(), this.appVersionProvider.get(), this.apiExceptionConverterProvider.get());
    }
}
