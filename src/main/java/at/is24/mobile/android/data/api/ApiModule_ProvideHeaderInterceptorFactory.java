/*
 * Supplies a new HeaderInterceptor on each get() call, built from the injected Chameleon and a
 * client name string. That string is composed at runtime from a fixed prefix, the device's Android
 * API level and a fixed suffix.
 */
package at.is24.mobile.android.data.api;

import android.os.Build;
import at.is24.mobile.common.http.HeaderInterceptor;
import com.valmelix.chameleon.Chameleon;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "cast",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiModule_ProvideHeaderInterceptorFactory implements Factory<HeaderInterceptor> {
  public final ApiModule module;

  public final Provider<Chameleon> chameleonProvider;

  public ApiModule_ProvideHeaderInterceptorFactory(ApiModule module,
      Provider<Chameleon> chameleonProvider) {
    this.module = module;
    this.chameleonProvider = chameleonProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The Chameleon instance is fetched fresh from its provider on every call.
    Chameleon chameleon = chameleonProvider.get();
    // Client identifier: app name and build, followed by the Android API level
    String clientName = "ImmoScout24_32200_" + Build.VERSION.SDK_INT + "_._";
    return new HeaderInterceptor(chameleon, clientName);
  }
}
