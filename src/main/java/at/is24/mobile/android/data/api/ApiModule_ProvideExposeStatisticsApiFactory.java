/*
 * Builds the ExposeStatisticsApi service on each get() call. The injected Retrofit builder is
 * configured with the injected OkHttpClient, the base web endpoint and a converter factory from
 * MoshiFactory. create() then returns an implementation of the interface. No instance is cached
 * between calls.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.expose.api.ExposeStatisticsApi;
import at.is24.mobile.networking.json.MoshiFactory;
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
public final class ApiModule_ProvideExposeStatisticsApiFactory implements Factory<ExposeStatisticsApi> {
  public final ApiModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<String> endpointProvider;

  // This constructor takes the client provider before the builder provider, the reverse of the
  // sibling Aggregation, AquiseBoost and Fulfillment factories. Callers must pass arguments in
  // this order.
  public ApiModule_ProvideExposeStatisticsApiFactory(ApiModule module,
      Provider<OkHttpClient> clientProvider, Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    this.endpointProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public ExposeStatisticsApi get() {
    OkHttpClient client = clientProvider.get();
    Retrofit.Builder exposeStatisticsApiBuilder = builderProvider.get();
    String endpoint = endpointProvider.get();
    return exposeStatisticsApiBuilder.client(client)
        .baseUrl(endpoint)
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .build()
        .create(ExposeStatisticsApi.class);
  }
}
