/*
 * Runs HomeFragment under Robolectric with a custom Application that hands it a HomeViewModel
 * built by hand from fakes and real helpers. When the fragment injects itself, the App supplies
 * the model, a nearby helper and a recording navigator. The App also keeps the model, so the test
 * can read the carousel state the fragment really uses. The test checks that the top-properties
 * carousel loads the fake's 12 hits and that the expected texts are rendered. It also checks that
 * tapping "Start search" asks for the search form.
 */
package at.is24.mobile.home

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.NewHitsRepository
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.TransitionElements
import at.is24.mobile.home.nearby.LocationWrapper
import at.is24.mobile.home.nearby.NearbyApiClient
import at.is24.mobile.home.nearby.NearbyPropertiesHelper
import at.is24.mobile.home.nearby.NearbyUseCase
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.search.api.SearchApiClient
import at.is24.mobile.tap
import at.is24.mobile.texts
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = HomeFragmentTest.App::class)
class HomeFragmentTest {

    class App : Application(), HasAndroidInjector {
        /**
         * Every navigator callback appends a tag here, and the test compares the whole list, so
         * any extra or missing navigation fails it.
         */
        val navigations = mutableListOf<String>()
        /**
         * Assigned during injection; reading it before the fragment is injected throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var model: HomeViewModel

        /**
         * Records which navigation the fragment requested instead of opening screens; expose
         * navigation also records the id.
         */
        private val navigator = object : HomeNavigator {
            override fun openSavedSearches() { navigations += "saved" }
            override fun navigateToResults(searchQuery: SearchQuery, referrer: ResultListReferrer) { navigations += "results" }
            override fun navigateToFocusedSearchForm() { navigations += "searchform" }
            override fun navigateToInsertion() { navigations += "insertion" }
            override fun showChangeLocationSettingsDialog() { navigations += "locationsettings" }
            override fun navigateToExpose(exposeId: String, clickedView: View, referrer: ExposeReferrer, transitionElements: TransitionElements?) {
                navigations += "expose $exposeId"
            }
        }

        /**
         * Builds a new model on each call, with fakes for the search, profile and expose back ends
         * and real converters and repositories elsewhere. Unconfined dispatchers keep the
         * coroutine work on the calling thread, so idling the main looper is enough to let loading
         * finish.
         */
        internal fun homeViewModel(): HomeViewModel {
            val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
            // 12 top properties are found; the other searches are never run (no last or saved search).
            val api = object : PsaSearchApi {
                override suspend fun fetchPage(parameters: Map<String, String>, size: Int, from: Int, sort: String?) = error("unused")
                override suspend fun searchByFeature(parameters: Map<String, String>, features: String) = Page(emptyList(), 12, 0, 1)
                override suspend fun similarProperties(exposeId: String) = error("unused")
                override suspend fun fetchExposes(exposeIds: String) = error("unused")
            }
            // The !! makes the setup fail at once if the system service were not available.
            val connectivity = getSystemService(ConnectivityManager::class.java)!!
            val searchApiClient = SearchApiClient(api, SearchQueryToApiParameterConverter, ApiExceptionConverter(AndroidConnectionManager(connectivity)))
            // Every query looks as if it had never been executed, no saved search has new hits,
            // and recording or cleaning executions does nothing.
            val newHits = object : NewHitsRepository {
                override suspend fun getLastExecution(searchQuery: SearchQuery) = null
                override suspend fun getNewHits(savedSearchId: String, searchQuery: SearchQuery) = null
                override suspend fun markExecutedNow(searchQuery: SearchQuery, totalHits: Int?) = Unit
                override suspend fun cleanUpOldSearchExecutions(cleanOlderThan: java.time.Duration) = Unit
            }
            // No search has run yet and none is saved.
            val searchService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchService::class.java)) { _, method, _ ->
                when (method.name) {
                    "observeLatestSearch" -> emptyFlow<SearchQuery?>()
                    "observeSavedSearchExecutions" -> flowOf(emptyList<Any>())
                    "getLatestSearch" -> null
                    else -> error("unused: ${method.name}")
                }
            } as SearchService
            // A dynamic proxy that throws on any method, so any use of ExposeService in this
            // scenario fails with the method's name.
            val exposeService = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExposeService::class.java)) { _, method, _ ->
                error("unused: ${method.name}")
            } as ExposeService
            // Shared by the allowance checker and the profile repository, so both work from the
            // same user data.
            val userDataRepository = UserDataRepository(this)
            val profileApi = object : ProfileApiClient {
                override suspend fun getCurrentProfileDataForLoggedInUser() = UserProfile()
                override suspend fun updateProfileData(profile: UserProfile) = profile
            }
            // The profile api returns an empty profile and echoes updates unchanged; profile data
            // is stored in a preferences DataStore file under the app's files directory.
            val profiles = ProfileRepositoryImpl(
                profileApi,
                userDataRepository,
                PreferenceDataStoreFactory.create { File(filesDir, "home.preferences_pb") },
                MoshiJsonIo(Moshi.Builder().build()),
                CuckooClock(),
                dispatchers,
            )
            val strings = StringResourceLoaderImpl(this, false)
            // The two NearbyUseCase instances share the fake api and differ only in their last
            // argument; the App itself also fills one of the constructor slots.
            return HomeViewModel(
                searchService,
                object : Reporting { override fun trackEvent(event: Reporting.Event) = Unit },
                ConnectivityObserver(this),
                NearbyUseCase(NearbyApiClient(api), dispatchers, 1),
                NewOrAllItemsUseCase(searchApiClient, newHits, dispatchers),
                NearbyUseCase(NearbyApiClient(api), dispatchers, 0),
                this,
                CarouselItemConverter(strings, exposeService, UserFeatureAllowanceCheckerImpl(userDataRepository, profiles)),
                profiles,
                navigator,
                strings,
                dispatchers,
            )
        }

        /**
         * The cast means injecting any class other than HomeFragment fails with
         * ClassCastException.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            with(instance as HomeFragment) {
                // The same instance goes to the fragment and to the App, so the test observes
                // exactly the model the fragment uses.
                model = homeViewModel().also { this@App.model = it }
                nearbyPropertiesHelper = NearbyPropertiesHelper(LocationWrapper(this@App))
                homeNavigation = navigator
            }
        }
    }

    @Test
    fun homeShowsTopPropertiesAndStartsTheSearchFormWhenNoSearchRanYet() {
        // setup drives the activity to resumed, so commitNow brings the fragment added next
        // straight up to that state.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        // Work run in one idle pass can post more, so the main looper is drained several times.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        val app = activity.application as App
        val root = activity.findViewById<View>(android.R.id.content)

        // The cast fails if the state is anything other than Loaded, so this also asserts that
        // loading finished.
        val top = app.model.topSearchResultsCarouselState.value as CarouselWidgetState.Loaded
        assertEquals(12, top.totalResultsCount)
        // The collected texts double as the failure message, so a missing label prints what was
        // actually found.
        val shown = texts(root)
        assertTrue(shown.toString(), "Top properties" in shown && "Place a listing" in shown)

        // Asserting the result makes a missing "Start search" control fail here rather than at the
        // navigation check.
        assertTrue(tap(root, "Start search"))
        repeat(3) { shadowOf(Looper.getMainLooper()).idle() }
        // Exactly one navigation, to the search form, is expected after the tap.
        assertEquals(listOf("searchform"), app.navigations)
    }
}
