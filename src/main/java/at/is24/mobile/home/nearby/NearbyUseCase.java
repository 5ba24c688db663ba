/*
 * Supplies a home screen section's data by delegating to a NearbyApiClient, while the base class
 * gets the background dispatcher provider. classId picks the call: 0 runs nearby with the search
 * query, and any other value runs top20, which ignores the query. The result is returned as Object
 * under the Kotlin suspend convention.
 */
package at.is24.mobile.home.nearby;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.search.SearchQuery;
import kotlin.coroutines.Continuation;

import at.is24.mobile.home.HomeSectionUseCase;

public final class NearbyUseCase extends HomeSectionUseCase {
    public final int classId;
    public final Object apiClient;

    public NearbyUseCase(Object apiClient, BackgroundDispatcherProvider backgroundDispatcherProvider, int classId) {
        super(backgroundDispatcherProvider);
        this.classId = classId;
        this.apiClient = apiClient;
    }

    @Override
    public final Object specificExecute(SearchQuery searchQuery, Continuation continuation) {
        switch (this.classId) {
            case 0:
                return ((NearbyApiClient) this.apiClient).nearby(searchQuery, continuation);
            default:
                return ((NearbyApiClient) this.apiClient).top20(continuation);
        }
    }
}
