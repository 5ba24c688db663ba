/*
 * Builds one of two objects on demand, chosen by the classId given to the constructor: 0 yields a
 * PsaSearchApi created through Retrofit, and any other value yields a SearchFormViewModel. The
 * provider fields are named for case 0, but the default case reads the same five slots as entirely
 * different types. Whoever constructs this class must therefore pass providers in the order that
 * matches the chosen classId. Each get() call resolves every provider again, null-checks the
 * results and constructs a new object.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.common.api.PsaSearchApi;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.coroutines.BackgroundDispatcherProvider;
import at.is24.mobile.domain.search.SearchQuery;
import at.is24.mobile.expose.api.PsaPageResponseJsonAdapter;
import at.is24.mobile.search.SearchFormViewModel;
import at.is24.mobile.search.logic.AggregationUseCase;
import at.is24.mobile.search.logic.SearchFormResultsUseCase;
import at.is24.mobile.sync.SyncManager$Companion;

import com.valmelix.chameleon.Chameleon;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.LazyKt__LazyKt;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit$Builder;

import unnamed.ContactButtonNewKt;

public final class ApiModule_ProvideResultlistSearchApiFactory implements Factory {
    public final int classId;
    /**
     * Cast to ApiModule in case 0 and to SyncManager$Companion otherwise; only getClass() is
     * called on it, which throws if it is null.
     */
    public final Object module;
    /**
     * In the default case these five slots supply, in order, the results use case, the aggregation
     * use case, the initial search query, the background dispatcher provider and the reporting.
     */
    public final Provider clientProvider;
    public final Provider builderProvider;
    public final Provider pageSizeProvider;
    public final Provider endpointProvider;
    public final Provider chameleonProvider;

    public ApiModule_ProvideResultlistSearchApiFactory(Object module, Provider clientProvider, Provider builderProvider, Provider pageSizeProvider, Provider endpointProvider, Provider chameleonProvider, int i) {
        this.classId = i;
        this.module = module;
        this.clientProvider = clientProvider;
        this.builderProvider = builderProvider;
        this.pageSizeProvider = pageSizeProvider;
        this.endpointProvider = endpointProvider;
        this.chameleonProvider = chameleonProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        int i = this.classId;
        Provider chameleonProvider = this.chameleonProvider;
        Provider endpointProvider = this.endpointProvider;
        Provider pageSizeProvider = this.pageSizeProvider;
        Provider builderProvider = this.builderProvider;
        Provider clientProvider = this.clientProvider;
        Object module = this.module;
        switch (i) {
            case 0:
                ApiModule apiModule = (ApiModule) module;
                OkHttpClient client = (OkHttpClient) clientProvider.get();
                Retrofit$Builder builder = (Retrofit$Builder) builderProvider.get();
                // The page size is unboxed without a null check, so a null value fails here with a
                // NullPointerException before the named checks below run.
                int pageSize = ((Integer) pageSizeProvider.get()).intValue();
                String endpoint = (String) endpointProvider.get();
                Chameleon chameleon = (Chameleon) chameleonProvider.get();
                apiModule.getClass();
                LazyKt__LazyKt.checkNotNullParameter(client, "client");
                LazyKt__LazyKt.checkNotNullParameter(builder, "builder");
                LazyKt__LazyKt.checkNotNullParameter(endpoint, "endpoint");
                LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
                // The builder received is configured in place: this client replaces its call
                // factory, and the endpoint becomes its base URL before build().
                builder.callFactory = client;
                builder.baseUrl(endpoint);
                // JSON bodies are converted by a factory that combines a page-response adapter,
                // which receives the chameleon and the page size, with a KotlinJsonAdapterFactory.
                builder.addConverterFactory(ContactButtonNewKt.createFactory(new PsaPageResponseJsonAdapter(chameleon, pageSize), new KotlinJsonAdapterFactory(1)));
                // Retrofit generates the PsaSearchApi implementation from the interface; the
                // result is null-checked before the cast.
                Object api = builder.build().create(PsaSearchApi.class);
                LazyKt__LazyKt.checkNotNullExpressionValue(api, "create(...)");
                return (PsaSearchApi) api;
            default:
                SyncManager$Companion companion = (SyncManager$Companion) module;
                SearchFormResultsUseCase searchFormResultsUseCase = (SearchFormResultsUseCase) clientProvider.get();
                AggregationUseCase aggregationUseCase = (AggregationUseCase) builderProvider.get();
                SearchQuery searchQuery = (SearchQuery) pageSizeProvider.get();
                BackgroundDispatcherProvider backgroundDispatcherProvider = (BackgroundDispatcherProvider) endpointProvider.get();
                Reporting reporting = (Reporting) chameleonProvider.get();
                companion.getClass();
                LazyKt__LazyKt.checkNotNullParameter(searchFormResultsUseCase, "resultsUseCase");
                LazyKt__LazyKt.checkNotNullParameter(aggregationUseCase, "aggregationUseCase");
                LazyKt__LazyKt.checkNotNullParameter(searchQuery, "initialSearchQuery");
                LazyKt__LazyKt.checkNotNullParameter(backgroundDispatcherProvider, "backgroundDispatcherProvider");
                LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
                return new SearchFormViewModel(searchFormResultsUseCase, aggregationUseCase, searchQuery, backgroundDispatcherProvider, reporting);
        }
    }
}
