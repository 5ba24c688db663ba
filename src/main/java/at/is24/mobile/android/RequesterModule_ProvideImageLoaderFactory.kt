/*
 * Builds one of five app-wide objects on each get() call, chosen by the classId fixed at
 * construction. The same two providers serve every case, but what they must hold changes with
 * classId: appProvider always yields the Application, while chameleonProvider yields a Chameleon,
 * OkHttpClient, AppScopeProvider, PreferencesServiceImpl or BackgroundDispatcherProvider. Values
 * are cast only when get() runs, so a provider holding the wrong type fails then with a
 * ClassCastException. No result is cached, and each call returns a fresh instance.
 */
package at.is24.mobile.android

import android.app.Application
import at.is24.mobile.android.data.NetworkModule
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.notification.CommonNotificationBuilderFactory
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.MortgageFinancingDataRepository
import at.is24.mobile.common.CuckooClock
import com.valmelix.chameleon.Chameleon
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient

// Merged factory: classId selects which binding is provided.
class RequesterModule_ProvideImageLoaderFactory(
    val appProvider: InstanceFactory<*>,
    val chameleonProvider: Provider<*>,
    private val classId: Int,
) : Factory<Any?> {

    /**
     * Always selects case 1, so chameleonProvider must supply the base OkHttpClient. Note the
     * argument order differs from the primary constructor.
     */
    constructor(
        module: NetworkModule,
        chameleonProvider: Provider<*>,
        appProvider: InstanceFactory<*>,
    ) : this(appProvider, chameleonProvider, 1)

    /**
     * Providers are resolved on every call, so their current values are used each time.
     */
    override fun get(): Any? {
        when (classId) {
            0 -> {
                val application = this.appProvider.get() as Application
                val chameleon = this.chameleonProvider.get() as Chameleon
                return GlideImageLoader(application, chameleon)
            }
            1 -> {
                val okHttpClient = this.chameleonProvider.get() as OkHttpClient
                val application = this.appProvider.get() as Application
                // newBuilder derives a client that shares the base client's settings, leaving the
                // injected client unchanged.
                val newBuilder = okHttpClient.newBuilder()
                // 15728640 bytes is 15 × 1024 × 1024, a 15 MiB disk cache in a "default" folder
                // under the app's cache directory.
                newBuilder.cache(Cache(File(application.getCacheDir(), "default"), 15728640L))
                return newBuilder.build()
            }
            2 -> {
                val application = this.appProvider.get() as Application
                val appScopeProvider = this.chameleonProvider.get() as AppScopeProvider
                val cuckooClock = CuckooClock()
                return PreferencesServiceImpl(application, appScopeProvider, cuckooClock)
            }
            3 -> {
                val application = this.appProvider.get() as Application
                val preferencesService = this.chameleonProvider.get() as PreferencesServiceImpl
                return CommonNotificationBuilderFactory(application, preferencesService)
            }
            else -> {
                val application = this.appProvider.get() as Application
                return MortgageFinancingDataRepository(application, this.chameleonProvider.get() as BackgroundDispatcherProvider)
            }
        }
    }
}
