/*
 * Home section use case whose execution ignores the search query and suspends on the API client's
 * top20 call; the dispatcher goes to the base class.
 */
package at.is24.mobile.home.topproperties;

import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.home.HomeSectionUseCase;

import kotlin.coroutines.Continuation;

public final class TopPropertiesUseCase extends HomeSectionUseCase {
    public final TopPropertiesApiClient apiClient;

    public TopPropertiesUseCase(TopPropertiesApiClient apiClient, BackgroundDispatcherProvider provider) {
        super(provider);
        this.apiClient = apiClient;
    }

    @Override
    public final Object specificExecute(SearchQuery searchQuery, Continuation continuation) {
        // The continuation is passed straight through, so the result is whatever top20 returns.
        return apiClient.top20(continuation);
    }
}
