/*
 * Builds the AggregationApi service on each get() call. The injected Retrofit builder is given the
 * injected OkHttpClient, the base web endpoint and a converter factory from MoshiFactory. create()
 * then returns an implementation of the interface. Nothing is cached, so each call yields a new
 * Retrofit instance.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.networking.json.MoshiFactory;
import at.is24.mobile.search.aggregation.AggregationApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideAggregationApiFactory implements Factory<AggregationApi> {
  public final ApiModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<String> endpointProvider;

  public ApiModule_ProvideAggregationApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    // The endpoint is not a constructor parameter. It always comes from the shared base web
    // endpoint provider.
    this.endpointProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public AggregationApi get() {
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    String endpoint = endpointProvider.get();
    // Retrofit requires a base URL before build(), and build() throws if it is missing.
    return builder.client(client)
        .baseUrl(endpoint)
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .build()
        .create(AggregationApi.class);
  }
}
