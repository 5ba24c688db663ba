/*
 * Serves as the Android application entry point: it localizes the base context, builds the Dagger
 * component and runs startup work. attachBaseContext runs first and applies the stored app
 * language below API 33, before any injection exists. onCreate exits early in the phoenix restart
 * process, then initializes Firebase and the security provider. Outside Robolectric it calls
 * onCreateDaggerApplication, which fills every @Inject field; only after that may the lateinit
 * services be used for crash parameters, logging, consent, push registration, notification
 * channels and periodic jobs. Injection runs once, guarded by the volatile androidInjector and a
 * lock on this instance.
 */
package at.is24.mobile.android

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.util.DisplayMetrics

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Configuration as WorkConfiguration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest

import at.is24.android.R
import at.is24.mobile.android.inject.AppWorkerFactory
import at.is24.mobile.android.logging.CrashlyticsReportingTree
import at.is24.mobile.android.services.reporting.FirebaseUserPropertiesHandlerImpl
import at.is24.mobile.common.HouseKeeperManager
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.coroutines.AppScopeProvider
import at.is24.mobile.deeplink.DeepLinkReceiver
import at.is24.mobile.inject.DaggerApplicationComponent
import at.is24.mobile.inject.DaggerApplicationComponent.ApplicationComponentImpl
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.lifecycle.ApplicationLifecycleDelegate
import at.is24.mobile.log.Logger
import at.is24.mobile.log.TimberLogFacade
import at.is24.mobile.reporting.consent.UsercentricConsentController
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import at.is24.mobile.reporting.firebase.FirebaseUserPropertiesHandler
import at.is24.mobile.sync.SyncManager

import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.valmelix.chameleon.Chameleon

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.net.ssl.SSLContext

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Acts as WorkManager's configuration provider, as the listener for the Play services security
 * provider install, and as Dagger's injector host.
 */
open class RequesterApplication :
    Application(),
    WorkConfiguration.Provider,
    ProviderInstaller.ProviderInstallListener,
    HasAndroidInjector {

    @Inject
    lateinit var appDelegate: ApplicationLifecycleDelegate

    @Inject
    lateinit var consentController: UsercentricConsentController

    @Inject
    lateinit var houseKeeper: HouseKeeperManager

    @Inject
    lateinit var appWorkerFactory: AppWorkerFactory

    @Inject
    lateinit var crashReporting: CrashlyticsCrashReporting

    @Inject
    lateinit var userLanguage: UserLanguage

    /**
     * Set by applicationInjector rather than by injection, so reading it before injectIfNecessary
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var component: ApplicationComponentImpl

    @Inject
    lateinit var appScopeProvider: AppScopeProvider

    @Inject
    lateinit var firebaseUserPropertiesHandler: FirebaseUserPropertiesHandler

    @Inject
    lateinit var pushRegistrationService: PushRegistrationService

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var exposeService: ExposeService

    @Inject
    lateinit var chameleon: Chameleon

    /**
     * Builds a new configuration on every read and needs appWorkerFactory to be injected already,
     * otherwise the lateinit access throws.
     */
    override val workManagerConfiguration: WorkConfiguration
        get() = WorkConfiguration.Builder()
            .setWorkerFactory(appWorkerFactory)
            .build()

    override fun onProviderInstalled() {
        Logger.d("security provider installed")
    }

    /**
     * Only the error code is logged, and startup continues either way.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        Logger.w("security provider install failed: %s", errorCode)
    }

    /**
     * Runs before onCreate and before injection, which is why UserLanguage is built directly here
     * with a null second argument. Below API 33 the chosen locale becomes the JVM default, sets
     * the layout direction and is written into the configuration, and base is wrapped in a context
     * created from that configuration; from API 33 on, base is passed through unchanged.
     */
    final override fun attachBaseContext(base: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("deprecation")
            val localLocale = UserLanguage(base, null).appLanguageType.locale
            val sourceConfig = base.resources.configuration
            Locale.setDefault(localLocale)
            sourceConfig.setLayoutDirection(localLocale)
            // API 24 and later hold locales as a LocaleList, so both the default list and the
            // configuration's list are set; older versions take a single locale.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val locales = LocaleList(localLocale)
                LocaleList.setDefault(locales)
                sourceConfig.setLocales(locales)
            } else {
                sourceConfig.setLocale(localLocale)
            }
            Logger.d("setting base locale config: $sourceConfig")
            super.attachBaseContext(base.createConfigurationContext(sourceConfig))
        } else {
            super.attachBaseContext(base)
        }
    }

    /**
     * Triggers injection on demand so a caller that asks before onCreate still gets an injector;
     * the non-null assertion relies on injectIfNecessary throwing when injection left the field
     * null.
     */
    final override fun androidInjector(): AndroidInjector<Any> {
        injectIfNecessary()
        return androidInjector!!
    }

    /**
     * Builds a new component on every call and overwrites component, so it should be reached only
     * through injectIfNecessary to keep one component per process.
     */
    fun applicationInjector(): ApplicationComponentImpl {
        return DaggerApplicationComponent.builder()
            .application(this)
            .build()
            .also { component = it }
    }

    @Inject
    @JvmField
    @Volatile
    var androidInjector: DispatchingAndroidInjector<Any>? = null

    /**
     * Double-checked locking: the first check avoids the lock once injected, and the second check
     * inside synchronized(this) stops two threads from both building and injecting a component. If
     * inject still leaves the field null, an IllegalStateException is thrown.
     */
    fun injectIfNecessary() {
        if (androidInjector == null) {
            synchronized(this) {
                if (androidInjector == null) {
                    applicationInjector().inject(this)
                    if (androidInjector == null) {
                        throw IllegalStateException("The AndroidInjector returned from applicationInjector() " +
                            "did not inject the DaggerApplication")
                    }
                }
            }
        }
    }

    final override fun onCreate() {
        // The ProcessPhoenix restart process needs no app initialization
        if (isPhoenixProcess()) {
            // Returning here also skips super.onCreate(), because that call happens only inside
            // onCreateDaggerApplication.
            return
        }

        FirebaseApp.initializeApp(this)

        try {
            // A NoSuchAlgorithmException is only logged, and startup goes on.
            SSLContext.getInstance("TLSv1.2")
        } catch (e: NoSuchAlgorithmException) {
            Logger.e(e)
        }

        // Runs asynchronously; the outcome arrives later at onProviderInstalled or
        // onProviderInstallFailed on this object.
        ProviderInstaller.installIfNeededAsync(applicationContext, this)

        // Under Robolectric the app is not initialized
        val isRobolectric = try {
            // Detection rests on the class being loadable: if it is present the result is true,
            // and a ClassNotFoundException means a normal runtime.
            Class.forName("org.robolectric.Robolectric")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        if (!isRobolectric) {
            // Must come first in this block, because every later step reads injected lateinit
            // fields.
            onCreateDaggerApplication()

            initializeCrashReportingAppParameters()
            plantTimbers()

            Logger.d("*** Starting up HomeFinder")

            // The next line casts the injected handler to FirebaseUserPropertiesHandlerImpl, so
            // any other binding would throw ClassCastException here.
            firebaseUserPropertiesHandler.handleCurrentLanguage(userLanguage.appLanguageType)
            (firebaseUserPropertiesHandler as FirebaseUserPropertiesHandlerImpl).observeUserLoginState(appScopeProvider.applicationScope)

            appDelegate.onApplicationStarted(this)

            // DeepLinkActivity reports each dispatched link by a local broadcast.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(DeepLinkReceiver(), IntentFilter("com.airbnb.deeplinkdispatch.DEEPLINK_ACTION"))

            // This and initExposeService launch coroutines in the application scope, so onCreate
            // returns without waiting for them.
            registerFirebasePushToken()

            with(NotificationChannelHelper) { registerNotificationChannelsIfRequired(ALL_CHANNELS) }

            initExposeService()

            setupRegularJobs()
        }
    }

    /**
     * Scans the running processes for the entry with this process's pid; a name such as
     * "at.is24.android:phoenix" yields true, while a null process list or no match yields false.
     */
    private fun isPhoenixProcess(): Boolean {
        val myPid = android.os.Process.myPid()
        val runningAppProcesses =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (runningAppProcesses != null) {
            for (info in runningAppProcesses) {
                if (info.pid == myPid && info.processName.endsWith(":phoenix")) {
                    return true
                }
            }
        }
        return false
    }

    private fun registerFirebasePushToken() {
        appScopeProvider.applicationScope.launch {
            try {
                // The pair from updatePushToken is destructured, and only whether a token exists
                // is logged, never its value; any exception is caught and logged inside the
                // coroutine.
                val (pushToken, deviceId) = pushRegistrationService.updatePushToken(false)
                Logger.d("Notification Service Device ID: %s", deviceId)
                Logger.d("Firebase token: %s", if (pushToken.isNullOrEmpty()) "<none>" else "<redacted>")
            } catch (e: Exception) {
                Logger.e(e, "could not register firebase token")
            }
        }
    }

    private fun initExposeService() {
        appScopeProvider.applicationScope.launch {
            exposeService.initExposeService()
        }
    }

    private fun initializeCrashReportingAppParameters() {
        // Seven entries are stored, so an initial capacity of 8 is enough.
        val params: MutableMap<String, String> = HashMap(8)

        val metrics: DisplayMetrics = resources.displayMetrics
        val config: Configuration = resources.configuration
        params["Locale"] = config.locale.toString()
        params["Density"] =
            when (metrics.densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "ldpi"
                DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
                DisplayMetrics.DENSITY_TV -> "tvdpi"
                DisplayMetrics.DENSITY_HIGH -> "hdpi"
                DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
                DisplayMetrics.DENSITY_400 -> "DENSITY_400"
                DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
                DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
                else -> "${metrics.densityDpi} dp"
            }
        val deviceHeight: Int = metrics.heightPixels
        val deviceWidth: Int = metrics.widthPixels
        params["Display size (pixels)"] = "$deviceWidth * $deviceHeight"
        val deviceHeightDp: Int = config.screenHeightDp
        val deviceWidthDp: Int = config.screenWidthDp
        params["Display size (dips)"] = "$deviceWidthDp * $deviceHeightDp"
        // The first flag that is true wins, checked in the order phone, sw600dp, sw720dp; if none
        // is set, the value is "Unknown".
        params["Device class"] =
            when {
                resources.getBoolean(R.bool.is_device_classification_phone) -> "Phone"
                resources.getBoolean(R.bool.is_device_classification_sw600dp) -> "7\" Tablet"
                resources.getBoolean(R.bool.is_device_classification_sw720dp) -> "10\" Tablet"
                else -> "Unknown"
            }
        params["Play Services"] =
            try {
                // A missing resource is logged at debug level and reported as "Unknown".
                resources.getInteger(R.integer.google_play_services_version).toString()
            } catch (exception: Resources.NotFoundException) {
                Logger.d(exception)
                "Unknown"
            }
        params["Git SHA"] = "6a584edcd"

        // Each entry is sent as its own key and value; HashMap gives no fixed order.
        params.entries.forEach {
            crashReporting.track(it.key, it.value)
        }
    }

    private fun plantTimbers() {
        // The tree is planted before the facade is switched, so Logger output goes through Timber
        // from here on.
        Timber.plant(CrashlyticsReportingTree(chameleon))
        Logger.facade = TimberLogFacade()
        // A package name other than "at.is24.android" throws here and stops startup.
        if ("at.is24.android" != packageName) throw IllegalArgumentException(
            "The Package name defined in common/build.gradle " +
                "does not match the Application packageName"
        )
        consentController.prepareAppAsync(this)
    }

    private fun setupRegularJobs() {
        // The interval comes from an asynchronous config lookup, so the sync is scheduled only
        // when the callback delivers the value.
        chameleon.getAsync(ScoutLongConfig.ACCOUNT_SYNC_INTERVAL_MINUTES) { syncIntervalMinutes ->
            syncManager.schedulePeriodicSync(syncIntervalMinutes)
        }

        // A one-day period with a 12-hour flex lets the job run within the last 12 hours of each
        // daily window.
        val workRequestBuilder = PeriodicWorkRequest.Builder(
            HouseKeeperManager.WillyTheHouseKeeper::class.java,
            1L,
            TimeUnit.DAYS,
            12L,
            TimeUnit.HOURS
        ).addTag("WillyTheHouseKeeper")
        val constraints = Constraints.Builder()
            .setRequiresDeviceIdle(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            .setRequiresBatteryNotLow(true)
            .build()
        val workRequest = workRequestBuilder.setConstraints(constraints).build()
        Logger.d("Scheduling daily work job with WillyTheHouseKeeper")
        // KEEP leaves an already enqueued job with the same unique name untouched, so each app
        // launch does not reset its schedule.
        houseKeeper.workManager.enqueueUniquePeriodicWork(
            "WillyTheHouseKeeper",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    /**
     * Calls [Application.onCreate] and then injects the dependencies.
     */
    fun onCreateDaggerApplication() {
        // This is the only place where Application.onCreate runs, because the onCreate override
        // does not call super itself.
        super.onCreate()
        injectIfNecessary()
    }
}
