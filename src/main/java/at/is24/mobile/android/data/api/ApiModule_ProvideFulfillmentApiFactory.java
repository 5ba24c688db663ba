/*
 * Builds the FulfillmentApi service on each get() call. The injected Retrofit builder is
 * configured with the injected OkHttpClient, the base web endpoint and a converter factory from
 * MoshiFactory. create() then returns an implementation of the interface. No instance is cached
 * between calls.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.android.data.api.i18n.fulfillment.FulfillmentApi;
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
public final class ApiModule_ProvideFulfillmentApiFactory implements Factory<FulfillmentApi> {
  public final ApiModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<String> endpointProvider;

  public ApiModule_ProvideFulfillmentApiFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.builderProvider = builderProvider;
    // The endpoint is always the shared base web endpoint provider. Only the builder and client
    // can be swapped through the constructor.
    this.endpointProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public FulfillmentApi get() {
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    String endpoint = endpointProvider.get();
    // The builder comes from the provider and is configured in place before build(), so its
    // client, base URL and converter all come from this call.
    return builder.client(client)
        .baseUrl(endpoint)
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .build()
        .create(FulfillmentApi.class);
  }
}
