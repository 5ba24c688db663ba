/*
 * Builds a ContactApiClient in two stages. First it creates the ContactApi Retrofit service from
 * the injected builder and client, the base web endpoint and a converter factory from
 * MoshiFactory. Then it wraps that service together with the injected ApiExceptionConverter. All
 * four providers are read on every get() call, so each call builds a new service and a new client
 * wrapper.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.contact.api.ContactApi;
import at.is24.mobile.contact.api.ContactApiClient;
import at.is24.mobile.networking.api.ApiExceptionConverter;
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
public final class ApiModule_ProvideContactApiClientFactory implements Factory<ContactApiClient> {
  public final ApiModule module;

  public final Provider<Retrofit.Builder> builderProvider;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> endpointProvider;

  public final Provider<ApiExceptionConverter> apiExceptionConverterProvider;

  public ApiModule_ProvideContactApiClientFactory(ApiModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider,
      Provider<ApiExceptionConverter> apiExceptionConverterProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    // Unlike the other three dependencies, the endpoint comes from the shared base web endpoint
    // provider, not from the constructor.
    this.endpointProvider = BaseEndpointModule_ProvideBaseWebEndpointFactory.InstanceHolder.INSTANCE;
    this.apiExceptionConverterProvider = apiExceptionConverterProvider;
  }

  @Override
  public ContactApiClient get() {
    Retrofit.Builder builder = builderProvider.get();
    OkHttpClient client = clientProvider.get();
    String baseWebEndpoint = endpointProvider.get();
    ApiExceptionConverter apiExceptionConverter = apiExceptionConverterProvider.get();
    // The raw service is kept local and handed only to ContactApiClient, so callers reach the
    // contact endpoints through the client wrapper.
    ContactApi contactApi = builder.client(client)
        .baseUrl(baseWebEndpoint)
        .addConverterFactory(MoshiFactory.INSTANCE.createFactory())
        .build()
        .create(ContactApi.class);
    // The converter is passed alongside the service so the client can turn request failures into
    // its own exception types.
    return new ContactApiClient(contactApi, apiExceptionConverter);
  }
}
