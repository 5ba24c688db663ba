/*
 * Supplies a new ApiExceptionConverter on each get() call. It is built from the ConnectionManager
 * the provider returns. That object is passed to the converter's constructor as an
 * AndroidConnectionManager.
 */
package at.is24.mobile.android.data.api;

import at.is24.mobile.common.api.AndroidConnectionManager;
import at.is24.mobile.networking.api.ApiExceptionConverter;
import at.is24.mobile.networking.connectivity.ConnectionManager;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideApiExceptionConverterFactory implements
    Factory<ApiExceptionConverter> {
  public final ApiModule module;

  public final Provider<ConnectionManager> connectionManagerProvider;

  public ApiModule_ProvideApiExceptionConverterFactory(ApiModule module,
      Provider<ConnectionManager> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  // The provider is read again on every call, so the converter gets whatever ConnectionManager the
  // provider returns at that time.
  @Override
  public ApiExceptionConverter get() {
    return new ApiExceptionConverter((AndroidConnectionManager) connectionManagerProvider.get());
  }
}
