/*
 * Starts ResultListFragment inside a Robolectric activity and checks that the listings returned by
 * a stubbed search appear as text. The test application supplies the fragment's fields through its
 * AndroidInjector, building a real ResultListViewModel around proxy stubs that answer only the
 * methods the screen calls and fail on any other. Dependencies that the shown screen never touches
 * are either stubs that always fail or objects created without running a constructor. The searches
 * list on the application shows that the search path was actually taken.
 */
package at.is24.mobile.resultlist.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.common.navigation.coordinators.ExposeCardNavigatorImpl
import at.is24.mobile.common.navigation.coordinators.SaveSearchCoordinator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.api.SearchQueryToApiParameterConverter
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.search.Page
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.targeting.ResultListAdTargetingConverter
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.push.search.fulfillment.FulfillmentNotifier
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostApi
import at.is24.mobile.resultlist.aquiseboost.AquiseBoostRepository
import at.is24.mobile.resultlist.reporting.ResultListReporter
import at.is24.mobile.resultlist.topproperty.TopPropertyApi
import at.is24.mobile.resultlist.topproperty.TopPropertyRepository
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel
import at.is24.mobile.search.aggregation.AggregationApi
import at.is24.mobile.searchform.logic.aggregation.AggregationUseCase
import at.is24.mobile.texts
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertTrue
import org.junit.Test
import at.is24.mobile.start.StartApp
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = ResultListFragmentTest.App::class)
class ResultListFragmentTest {

    class App : Application(), HasAndroidInjector {
        /**
         * Each query passed to the paginated search; the test reads it through the activity's
         * application.
         */
        val searches = mutableListOf<SearchQuery>()

        /** The search finds two listings, in Graz and in Linz. */
        private val searchService = stub<SearchService> { name, args ->
            when (name) {
                "getLatestSearch" -> null
                "observeLatestSearch" -> flowOf(null)
                "observeSavedSearchExecutions" -> flowOf(emptyList<Any>())
                "wouldBeNewSavedSearch" -> true
                "searchResultWithPagination" -> {
                    // The first argument of the paginated search call is the query.
                    searches += args[0] as SearchQuery
                    // Two listings, and 2 is also passed as the count argument, matching the 2
                    // listings text the test expects.
                    Page(listOf(listing("1", "Annenstraße", "Graz"), listing("2", "Hauptplatz", "Linz")), 2, 0, 1)
                }
                else -> error("not called: $name")
            }
        }

        /**
         * Street and city are the two fields the expected text joins as street, city.
         */
        private fun listing(id: String, street: String, city: String) = Expose(RealEstateType.APARTMENT).apply {
            this.id = id
            put(ExposeCriteria.OBJECT_STREET, street)
            put(ExposeCriteria.OBJECT_CITY, city)
        }

        /**
         * A new model with an unconfined dispatcher, so its coroutines run on the calling thread
         * without a scheduler.
         */
        private fun viewModel(): ResultListViewModel {
            val reporting = object : Reporting { override fun trackEvent(event: Reporting.Event) = Unit }
            val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
            val converter = ApiExceptionConverter(AndroidConnectionManager(getSystemService(ConnectivityManager::class.java)!!))
            // Answers the two state lookups the list makes; any other call fails and names the
            // method.
            val exposeService = stub<ExposeService> { name, _ ->
                when (name) {
                    "observeExposeStates" -> flowOf(Unit)
                    "getExposeState" -> ExposeState()
                    else -> error("not called: $name")
                }
            }
            val allowance = stub<UserFeatureAllowanceChecker> { name, _ ->
                when (name) {
                    "userStatusChangedFlow" -> flowOf(Unit)
                    "getContactFeatureAllowanceForExpose" -> ContactFeatureAllowance.OK_DEFAULT
                    else -> error("not called: $name")
                }
            }
            return ResultListViewModel(
                SaveSearchCoordinator(searchService, reporting, dispatchers),
                searchService,
                exposeService,
                ResultListReporter(reporting, ResultListAdTargetingConverter(SearchQueryToApiParameterConverter)),
                // opening a listing or a contact form is not part of this test
                unallocated(ExposeCardNavigatorImpl::class.java),
                stub<CanHostLoginWall> { name, _ -> error("not called: $name") },
                stub<FulfillmentNotifier> { name, _ -> error("not called: $name") },
                ConnectivityObserver(this),
                dispatchers,
                AquiseBoostRepository(stub<AquiseBoostApi> { name, _ -> error("not called: $name") }, SearchQueryToApiParameterConverter, converter),
                TopPropertyRepository(stub<TopPropertyApi> { name, _ -> error("not called: $name") }, converter),
                ResultListAdTargetingConverter(SearchQueryToApiParameterConverter),
                unallocated(ContactRequestService::class.java),
                allowance,
                AggregationUseCase(stub<AggregationApi> { name, _ -> error("not called: $name") }, SearchQueryToApiParameterConverter, converter),
                StringResourceLoaderImpl(this, false),
            )
        }

        /**
         * Casts every instance to ResultListFragment, so injecting anything else here throws. The
         * factory always hands out the one model built for this injection.
         */
        override fun androidInjector() = AndroidInjector<Any> { instance ->
            with(instance as ResultListFragment) {
                val model = viewModel()
                factory = ViewModelFactory(Provider { model })
                imageLoader = GlideImageLoader(this@App, Chameleon(NoRepository, emptyList()) { })
                adsManager = stub<CachedAdsManager> { name, _ -> error("not called: $name") }
            }
        }
    }

    @Test
    fun theResultListShowsTheListingsThatTheSearchFinds() {
        // Compose as the start command drives it (frames and state of this test's app, not the VM's first one).
        StartApp.useCurrentFrames()
        // setup drives the activity through its lifecycle, and commitNow attaches the fragment
        // synchronously to the content view before the assertions run.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ResultListFragment()).commitNow()
        StartApp.settle()
        val shown = texts(activity.findViewById(android.R.id.content))
        // The collected texts serve as the failure message, so a miss shows what was on screen.
        assertTrue(shown.toString(), "Annenstraße, Graz" in shown && "Hauptplatz, Linz" in shown && "2 listings" in shown)
        assertTrue((activity.application as App).searches.isNotEmpty())
    }
}

/**
 * Builds a dynamic proxy for interface T that sends every call to answer with the method name and
 * arguments. Proxy passes null arguments for methods without parameters, hence the empty array. A
 * suspend method answered this way returns its value at once, without suspending.
 */
private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        answer(method.name, args ?: emptyArray())
    } as T

/** A dependency that the shown screen never calls, left without its own dependencies. */
private fun <T> unallocated(type: Class<T>): T {
    // sun.misc.Unsafe has no public accessor, so its theUnsafe singleton is read reflectively.
    // allocateInstance then creates the object without running any constructor, leaving its fields
    // at their default values.
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    return type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
}
