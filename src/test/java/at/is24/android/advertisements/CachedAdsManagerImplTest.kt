/*
 * Checks that CachedAdsManagerImpl asks its AdLoadingDriver for an ad only once the tracking
 * preference allows the Google Ads vendor, and that a repeat fetch of the same ad model is
 * answered without a second driver call. The test builds a real ReportingService over the same
 * preference object the manager gets, so consent given later through preference.enable is seen by
 * both. Driver calls are counted in a local variable.
 */
package at.is24.android.advertisements

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.advertisements.models.AdModels
import at.is24.android.advertisements.models.AdRequest
import at.is24.android.advertisements.models.FetchState
import at.is24.android.advertisements.models.GoogleModel
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.AnalyticsEnricher
import at.is24.mobile.reporting.ReportingService
import at.is24.mobile.reporting.TealiumDeviceId
import at.is24.mobile.reporting.adjust.AdjustInstanceProvider
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.verification.TrackingMirrorNoOp
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import at.is24.mobile.reporting.wrappers.FacebookWrapper
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class CachedAdsManagerImplTest {

    @Test
    fun `ads are fetched only with Google Ads consent, and a loaded ad is served from the cache`() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A fixed, non-dev application version for the analytics and Adjust wiring.
        val version = object : ApplicationVersion {
            override fun isDevMode() = false
            override fun fullName() = "1.0 (1)"
            override fun name() = "1.0"
        }
        val preference = UserInfoTrackingPreference()
        val firebase = FirebaseAnalytics.getInstance(app)
        // No providers, so every config read falls back to its default; the error handler ignores
        // what it gets.
        val chameleon = Chameleon(NoRepository, emptyList()) { }
        // Real wrappers with no-op tracking mirrors and empty sets; the preference object is
        // shared with the manager.
        val reporting = ReportingService(
            AnalyticsEnricher(
                TealiumDeviceId(app), UserLanguage(app, null),
                ActivatedExperimentsRepository(app, CrashlyticsCrashReporting(), emptySet(), firebase), version, emptySet(),
            ),
            AdjustWrapper(app, preference, emptySet(), TrackingMirrorNoOp, AdjustInstanceProvider(app, version, chameleon), DefaultAppScopeProvider),
            FirebaseAnalyticsWrapper(firebase, FirebaseAnalyticsConverter, TrackingMirrorNoOp, emptySet(), preference, DefaultAppScopeProvider),
            FacebookWrapper(preference, DefaultAppScopeProvider),
            preference,
            Lazy { emptySet() },
            DefaultAppScopeProvider,
        )
        // Counts driver calls; exactly one is expected across the three manager fetches.
        var fetches = 0
        val driver = object : AdLoadingDriver {
            override fun setupOnce(activity: FragmentActivity) = Unit
            override fun createRequest(options: AdLoadingDriver.Options) = object : AdRequest {}
            // Answers every request at once with a successful result whose payload is the string
            // "ad".
            override fun fetch(context: Context, model: GoogleModel, options: AdLoadingDriver.Options, callback: (FetchState) -> Unit) {
                fetches++
                callback(FetchState.Success("ad"))
            }
        }
        val manager = CachedAdsManagerImpl(preference, reporting, TrackingMirrorNoOp, driver)

        // Without consent the manager returns NotLoaded and never reaches the driver.
        assertEquals(FetchState.NotLoaded, runBlocking { manager.fetch(app, AdModels.EXPOSE_TOP) })
        assertEquals(0, fetches)

        // Enabling the Google Ads vendor lets the next fetch reach the driver.
        preference.enable(Vendor.GoogleAds)
        assertEquals(FetchState.Success("ad"), runBlocking { manager.fetch(app, AdModels.EXPOSE_TOP) })
        // The second fetch after consent returns the same result while the counter stays at one,
        // so the loaded ad is served from the cache.
        assertEquals(FetchState.Success("ad"), runBlocking { manager.fetch(app, AdModels.EXPOSE_TOP) })
        assertEquals(1, fetches)
    }
}
