/*
 * Builds a ReportingService from real tracking wrappers and one shared UserInfoTrackingPreference,
 * and watches what reaches the vendors through a TrackingMirror that records each event's type
 * identifier. The first test checks that events tracked before any vendor consent are held back,
 * then delivered once allowed vendors are set and the updated flag is raised. The second test
 * checks how an Adjust token mapping is chosen for an event.
 */
package at.is24.mobile.reporting

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.common.ApplicationVersion
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.config.adjust.AdjustTokenMapping
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.language.UserLanguage
import at.is24.mobile.reporting.adjust.AdjustInstanceProvider
import at.is24.mobile.reporting.adjust.AdjustToken
import at.is24.mobile.reporting.crash.CrashlyticsCrashReporting
import at.is24.mobile.reporting.firebase.FirebaseAnalyticsConverter
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.reporting.tcf.Vendor
import at.is24.mobile.reporting.tealium.LibraryBasedTealiumAdapter
import at.is24.mobile.reporting.tealium.TealiumVisitorProfileConverter
import at.is24.mobile.reporting.wrappers.AdjustWrapper
import at.is24.mobile.reporting.wrappers.FacebookWrapper
import at.is24.mobile.reporting.wrappers.FirebaseAnalyticsWrapper
import at.is24.mobile.reporting.wrappers.TealiumAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import dagger.Lazy
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class ReportingServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Written from coroutines on other threads while the test thread reads it and polls its size,
     * hence a copy-on-write list.
     */
    private val mirrored = CopyOnWriteArrayList<String>()
    /**
     * Only event() records anything, and only its type identifier; custom events and all custom
     * data are dropped.
     */
    private val mirror = object : TrackingMirror {
        override fun customEvent(event: String, customData: Map<String, Any>) = Unit
        override fun event(scope: TrackingMirror.Event, customData: Map<String, Any>, typeIdentifier: String) {
            mirrored.add(typeIdentifier)
        }
    }
    private val version = object : ApplicationVersion {
        override fun isDevMode() = false
        override fun fullName() = "1.0 (1)"
        override fun name() = "1.0"
    }

    /**
     * Every wrapper gets the same preference and mirror, so consent changes made on the preference
     * in a test reach all of them. Tealium is the only member of the lazily supplied set.
     */
    private fun service(
        preference: UserInfoTrackingPreference,
        mappings: Set<AdjustTokenMapping> = emptySet(),
    ): ReportingService {
        val firebase = FirebaseAnalytics.getInstance(app)
        val chameleon = Chameleon(NoRepository, emptyList()) { }
        val tealium = TealiumAnalytics(
            preference, version, mirror, chameleon, LibraryBasedTealiumAdapter(app),
            TealiumVisitorProfileConverter, DefaultAppScopeProvider,
        )
        return ReportingService(
            AnalyticsEnricher(
                TealiumDeviceId(app),
                UserLanguage(app, null),
                ActivatedExperimentsRepository(app, CrashlyticsCrashReporting(), emptySet(), firebase),
                version,
                emptySet(),
            ),
            AdjustWrapper(app, preference, mappings, mirror, AdjustInstanceProvider(app, version, chameleon), DefaultAppScopeProvider),
            FirebaseAnalyticsWrapper(firebase, FirebaseAnalyticsConverter, mirror, emptySet(), preference, DefaultAppScopeProvider),
            FacebookWrapper(preference, DefaultAppScopeProvider),
            preference,
            Lazy { setOf(tealium) },
            DefaultAppScopeProvider,
        )
    }

    @Test
    fun `events are held until the first vendor consent and then distributed`() {
        val preference = UserInfoTrackingPreference()
        val service = service(preference)

        service.trackEvent(ReportingViewEvent("first"))
        service.trackEvent(ReportingViewEvent("second"))
        // Gives any early delivery half a second to show up; an empty mirror afterwards means both
        // events were held.
        Thread.sleep(500)
        assertEquals(emptyList<String>(), mirrored)

        // Only the Tealium tag vendor is allowed, and the expected identifiers are the page names
        // with a pag_ prefix.
        preference.allowedVendors.value = setOf(Vendor.TealiumTag)
        preference.vendorsUpdated.value = true
        // Polls every 100 ms for up to ten seconds until both held events arrive; after the
        // deadline the assertion reports whatever came through.
        val deadline = System.currentTimeMillis() + 10_000
        while (mirrored.size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(100)

        // Each event is emitted from its own coroutine on a shared pool, so their order is not fixed.
        assertEquals(listOf("pag_first", "pag_second"), mirrored.sorted())
    }

    @Test
    fun `an Adjust mapping matches the page title by suffix and takes its unset fields as wildcards`() {
        val preference = UserInfoTrackingPreference()
        preference.enable(Vendor.Adjust)
        // Both mappings name the page detail but differ in category. Their action is unset, so the
        // event's click action does not stop the first one from matching.
        val service = service(
            preference,
            setOf(
                AdjustTokenMapping(ReportingEvent(pageTitle = "detail", category = "contact"), AdjustToken.LOGIN),
                AdjustTokenMapping(ReportingEvent(pageTitle = "detail", category = "share"), AdjustToken.SAVE_SEARCH),
            ),
        )

        // The page title search/detail ends with detail and the category is contact, so only the
        // first mapping applies and LOGIN is the single expected token. distributeEvent is awaited
        // directly, and the mirror is asserted right after it.
        runBlocking { service.distributeEvent(ReportingEvent(pageTitle = "search/detail", category = "contact", action = "click")) }

        assertEquals(listOf(AdjustToken.LOGIN.value), mirrored)
    }
}
