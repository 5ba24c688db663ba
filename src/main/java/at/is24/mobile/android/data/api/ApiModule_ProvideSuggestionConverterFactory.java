/*
 * Supplies the location suggestion converter as a new LocationDtoConverterImpl per get(); the
 * module reference only serves a null check.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.locationsearch.api.LocationDtoConverterImpl;

import dagger.internal.Factory;

public final class ApiModule_ProvideSuggestionConverterFactory implements Factory {
    public final ApiModule module;

    public ApiModule_ProvideSuggestionConverterFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException if module is null, before any converter is built.
        module.getClass();
        return new LocationDtoConverterImpl();
    }
}
