package at.is24.mobile.contact

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.android.data.persistence.ContactedExposeDAOImpl
import at.is24.mobile.android.data.persistence.CountFinanceRequestsSentDaoImpl
import at.is24.mobile.android.data.persistence.LocalContactDataDAO
import at.is24.mobile.android.data.persistence.UniqueRequestEmailsDaoImpl
import at.is24.mobile.android.services.reporting.FirebaseClientImpl
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.common.api.AndroidConnectionManager
import at.is24.mobile.common.api.PsaSearchApi
import at.is24.mobile.common.navigation.coordinators.ProfileCoordinator
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.api.ContactApi
import at.is24.mobile.contact.api.ContactApiClient
import at.is24.mobile.contact.api.ContactRequest
import at.is24.mobile.contact.api.ContactResponse
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.reporting.ContactFormUserDataHashing
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.contact.uniqueemails.TrackUniqueRequestEmailsService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.DefaultAppScopeProvider
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.search.Location
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.finance.calculator.FinancingForecastService
import at.is24.mobile.finance.MortgageFinancingDataRepository
import at.is24.mobile.finance.MortgageFinancingService
import at.is24.mobile.finance.api.FinancingApiClient
import at.is24.mobile.finance.api.FinancingLeadApi
import at.is24.mobile.finance.api.FinancingPartnerApi
import at.is24.mobile.finance.reporting.FinanceReporter
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.networking.api.ApiExceptionConverter
import at.is24.mobile.networking.json.MoshiFactory
import at.is24.mobile.networking.json.MoshiJsonIo
import at.is24.mobile.persistence.LegacyTablesKt
import at.is24.mobile.persistence.ScoutPersistence
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer
import at.is24.mobile.persistence.createMigratingDatabase
import at.is24.mobile.persistence.isInstantiated
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.profile.base.api.ProfileApiClient
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl
import at.is24.mobile.reporting.repositories.UserInfoTrackingPreference
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.user.UserProfile
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.moshi.Moshi
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.NoRepository
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ContactFormViewModelTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val reporting = object : Reporting {
        override fun trackEvent(event: Reporting.Event) = Unit
    }
    private val dispatchers = BackgroundDispatcherProvider(Dispatchers.Unconfined)
    private val converter = ApiExceptionConverter(AndroidConnectionManager(app.getSystemService(ConnectivityManager::class.java)))
    private val chameleon = Chameleon(NoRepository, emptyList()) { }
    private val sent = mutableListOf<ContactRequest>()

    /** The contact API: each sent request is recorded and answered with its email. */
    private val contactApi = Proxy.newProxyInstance(ContactApi::class.java.classLoader, arrayOf(ContactApi::class.java)) { _, method, args ->
        check(method.name == "sendContactRequest")
        (args[0] as ContactRequest).let { sent += it; ContactResponse(it.email!!) }
    } as ContactApi

    private val exposeService = Proxy.newProxyInstance(ExposeService::class.java.classLoader, arrayOf(ExposeService::class.java)) { _, method, _ ->
        check(method.name == "makeFavorite")
        Unit
    } as ExposeService

    /** Push topics are subscribed only with consent, which no vendor has here: the instance is never used. */
    private fun unusedFirebaseMessaging(): FirebaseMessaging {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
    }

    private fun <T> unusedApi(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> error("not called") })

    private fun viewModel(): ContactFormStandaloneViewModel {
        isInstantiated.set(false)
        LegacyTablesKt.hasCreatedInitialLegacyTables.set(false)
        val db = createMigratingDatabase(
            app,
            SearchQueryJsonTransformer(MoshiFactory.createDefaultMoshiInstance(Location.Companion.LocationAdapter)),
        )
        val userDataRepository = UserDataRepository(app)
        val profileRepository = ProfileRepositoryImpl(
            object : ProfileApiClient {
                override suspend fun getCurrentProfileDataForLoggedInUser() = UserProfile()
                override suspend fun updateProfileData(profile: UserProfile) = profile
            },
            userDataRepository,
            PreferenceDataStoreFactory.create { File(app.filesDir, "contact-test.preferences_pb") },
            MoshiJsonIo(Moshi.Builder().build()),
            CuckooClock(),
            dispatchers,
        )
        val trackingPreference = UserInfoTrackingPreference()
        val contactReporter = ContactReporter(
            reporting,
            FirebaseClientImpl(unusedFirebaseMessaging(), FirebaseAnalytics.getInstance(app), trackingPreference, DefaultAppScopeProvider),
            ContactFormUserDataHashing(trackingPreference),
        )
        val partnerApi = unusedApi(FinancingPartnerApi::class.java)
        val service = ContactRequestService(
            ContactApiClient(contactApi, converter),
            unusedApi(PsaSearchApi::class.java),
            LocalContactDataDAO(app) { profileRepository },
            contactReporter,
            exposeService,
            TrackUniqueRequestEmailsService(UniqueRequestEmailsDaoImpl(app), reporting),
            MortgageFinancingService(
                MortgageFinancingDataRepository(app, dispatchers),
                CountFinanceRequestsSentDaoImpl(app),
                FinancingApiClient(partnerApi, unusedApi(FinancingLeadApi::class.java), converter),
                FinancingForecastService(partnerApi, converter, CuckooClock()),
                chameleon,
                FinanceReporter(reporting),
                CuckooClock(),
                dispatchers,
            ),
            RateMeDialogPresenter(app.getSharedPreferences("rate_me", Context.MODE_PRIVATE)),
            ContactedExposeRepository(ContactedExposeDAOImpl(ScoutPersistence(db)), CuckooClock(), dispatchers),
            StringResourceLoaderImpl(app, false),
            chameleon,
            profileRepository,
        )
        val wallHost = object : CanHostLoginWall {
            override val loginWallFragmentManager get() = error("no wall in this test")
            override fun showLoginWall(baseExpose: at.is24.mobile.domain.expose.BaseExpose, loginWallSource: LoginWallSource) = Unit
            override fun showPlusMemberWall(baseExpose: at.is24.mobile.domain.expose.BaseExpose, loginWallSource: LoginWallSource) = Unit
        }
        return ContactFormStandaloneViewModel(
            contactReporter,
            service,
            chameleon,
            UserFeatureAllowanceCheckerImpl(userDataRepository, profileRepository),
            wallHost,
            object : NoNavControllerNavigator {
                override fun navigateToContactForm(trigger: ContactTrigger, referrer: ExposeReferrer, expose: at.is24.mobile.domain.expose.BaseExpose) = Unit
            },
            ProfileCoordinator(),
            StringResourceLoaderImpl(app, false),
            dispatchers,
        )
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Saving the form data goes through the profile's data store, on its own thread. */
    private fun awaitSent(viewModel: ContactFormStandaloneViewModel): ContactFormViewModelState {
        repeat(500) {
            idle()
            val state = viewModel.state.value
            if (state !is ContactFormViewModelState.DataInput || !state.isSending) return state
            Thread.sleep(10)
        }
        return viewModel.state.value
    }

    @Test
    fun `a filled form is sent through the contact request service, with the ticked drafts`() {
        val viewModel = viewModel()
        viewModel.setupOnce(Expose(RealEstateType.APARTMENT).apply { id = "42" }, ExposeReferrer.Contacted.INSTANCE, ContactTrigger.EXPOSE_FORM)
        idle()
        assertTrue(viewModel.state.value.toString(), viewModel.state.value is ContactFormViewModelState.DataInput)

        viewModel.onInteract(ContactFormInteraction.SubmitClicked)
        idle()
        // Email and message are mandatory by default: nothing goes out, the errors show.
        assertTrue(sent.isEmpty())
        assertTrue((viewModel.state.value as ContactFormViewModelState.DataInput).shouldInvalidateInitialValue)

        viewModel.onInteract(ContactFormInteraction.InputFieldValueChanged("email", "anna@example.at"))
        viewModel.onInteract(ContactFormInteraction.InputFieldValueChanged("message", "Hello"))
        viewModel.onInteract(ContactFormInteraction.RequestViewingAppointmentChanged(true))
        viewModel.onInteract(ContactFormInteraction.SubmitClicked)
        val state = awaitSent(viewModel)

        assertTrue(state.toString(), state is ContactFormViewModelState.SentSuccess)
        val request = sent.single()
        assertEquals("42", request.propertyId)
        assertEquals("anna@example.at", request.email)
        assertEquals("Hello\n\nI would like to arrange a viewing.", request.messageBody)
    }
}
