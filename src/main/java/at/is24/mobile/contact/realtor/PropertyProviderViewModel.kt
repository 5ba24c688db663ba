/*
 * Builds the display state of a listing's provider section and handles its contact buttons.
 * initialize must run first: it stores the listing and derives contact data (logo, normalised URL,
 * nationally formatted phone), general data, an editorial flag and a date, then publishes them as
 * one DATA state. It also starts collecting the listing's contact allowance into allowContact. The
 * click handlers read the stored listing and act only through the login-wall checks.
 */
package at.is24.mobile.contact.realtor

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.ExposeCallerImpl
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceCheckerImpl
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PropertyProviderViewModel(
    private val exposeCaller: ExposeCallerImpl,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val canHostLoginWall: CanHostLoginWall,
    private val referrer: ExposeReferrer,
    private val fragmentManager: FragmentManager,
    private val editorialPropertyUseCase: EditorialPropertyUseCase,
    private val navigator: NoNavControllerNavigator,
) : ViewModel() {

    /**
     * Derived from viewModelScope, so the allowance collection started in initialize stops when
     * this ViewModel is cleared.
     */
    private val scope = viewModelScope.withErrorLogger("Error in PropertyProviderSectionViewModel")
    /**
     * Set only by initialize; calling either click handler before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var expose: BaseExpose

    /**
     * Stays LOADING until initialize publishes DATA, which it does in one step.
     */
    private val _viewState = MutableStateFlow<PropertyProviderViewState>(PropertyProviderViewState.LOADING)
    val viewState: StateFlow<PropertyProviderViewState> = _viewState

    /**
     * Starts false, so contact counts as disallowed until the allowance flow first emits.
     */
    private val _allowContact = MutableStateFlow(false)
    val allowContact: StateFlow<Boolean> = _allowContact

    fun initialize(expose: BaseExpose) {
        this.expose = expose
        val logoList = expose.opt(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE, null as String?)
        // URLs without a scheme get an "http://" prefix
        val contactUrl = if (expose.has(ExposeCriteria.CONTACT_URL)) {
            // A value already starting with "https" is kept unchanged, since it begins with
            // "http".
            expose.require<String>(ExposeCriteria.CONTACT_URL).let { if (it.startsWith("http")) it else "http://$it" }
        } else {
            null
        }

        // Falls back to the unformatted number if it cannot be parsed
        val formattedPhoneNumber = expose.mainPhoneNumber?.takeIf { expose.state == ExposePublishingState.ACTIVE }
            ?.let {
                // Runs only for ACTIVE listings; otherwise the number is null. Numbers without a
                // country code are parsed as German, then formatted in national style.
                PhoneNumberUtil.getInstance().run {
                    try {
                        format(parse(it, java.util.Locale.GERMANY.country), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
                    } catch (e: NumberParseException) {
                        it
                    }
                }
            }

        // The last flag is true unless the listing is private.
        val contactData =
            PropertyProviderContactData(logoList, contactUrl, formattedPhoneNumber, !expose.isPrivateListing())

        val providerGeneralData = PropertyProviderGeneralData.from(expose)
        // Prefers the update timestamp; otherwise uses the creation date's epoch milliseconds as a
        // Double.
        val date = expose.updatedTimestamp ?: expose.createdDate.time.toDouble()
        // DATA is set before the allowance collection starts. The checker is then cast to its Impl
        // class, which throws if another implementation was injected.
        _viewState.value = PropertyProviderViewState.DATA(
            contactData,
            providerGeneralData,
            expose.isEditorialProperty(),
            date,
        )
        (userFeatureAllowanceChecker as UserFeatureAllowanceCheckerImpl).getContactFeatureAllowanceForExposeFlow(expose)
            .onEach { _allowContact.value = it.isAllowedToContact() }
            .launchIn(scope)
    }

    /** An editorial listing's contact button: behind the wall the listing asks for, its page opens. */
    fun onEditorialContactButtonClicked() {
        // Uses the editorial wall source, not the one used for the phone number.
        editorialPropertyUseCase.checkPermissionAndOpenExposeInWebView(canHostLoginWall, expose, LoginWallSource.EXPOSE_EDITORIAL)
    }

    /** The provider's phone number: behind the wall the listing asks for, it calls the number. */
    fun onPhoneNumberClicked() {
        userFeatureAllowanceChecker.guardContactRequest(canHostLoginWall, expose, LoginWallSource.CLICKABLE_NUMBER) {
            // If the listing has no main phone number, passing the guard does nothing.
            expose.mainPhoneNumber?.let {
                exposeCaller.makeCall(fragmentManager, expose, it, ContactTrigger.CLICKABLE_NUMBER, referrer)
            }
        }
    }
}
