/*
 * Keeps the Iterable API handle for other components to use. The constructor also reads the SDK
 * key string, which works only when the loader is the StringResourceLoaderImpl it is cast to.
 */
package at.is24.mobile.reporting.iterable;

import at.is24.android.R;
import at.is24.mobile.common.resources.StringResourceLoader;
import at.is24.mobile.common.resources.StringResourceLoaderImpl;
import at.is24.mobile.networking.api.ApiExceptionConverter;

public final class IterableApiClient {
    public final IterableApi api;

    public IterableApiClient(StringResourceLoader resourceLoader, IterableApi iterableApi, ApiExceptionConverter exceptionConverter) {
        this.api = iterableApi;
        // The loaded key is not kept
        ((StringResourceLoaderImpl) resourceLoader).getString(R.string.iterable_sdk_key, new Object[0]);
    }
}
