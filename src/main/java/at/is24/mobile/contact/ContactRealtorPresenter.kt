/*
 * Binds one expose's realtor contact details to a view and sends the view's clicks back to the
 * call, wall and editorial use cases. bind stores the view and installs a ViewListener for the
 * expose. It pushes the website, logo, last-contacted date and provider header once, then collects
 * the allowance checker's flow and redraws the phone numbers or the editorial info each time the
 * guard flag changes. A new bind cancels the previous collection, so one job per presenter drives
 * the view. Clicks pass through the feature wall before a call is placed or a number is revealed.
 */
package at.is24.mobile.contact

import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.contact.editorialproperties.EditorialPropertyUseCase
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.lib.coroutine.ManagedCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A presenter to make contact info for realtors bindable and interactive (clickable phone number etc.).
 */
internal class ContactRealtorPresenter(
    private val resources: StringResourceLoader,
    private val exposeCaller: ExposeCaller,
    private val exposeReferrer: ExposeReferrer,
    private val contactedExposeRepository: ContactedExposeRepository,
    private val imageLoader: ImageLoader,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val userFeatureWallUseCase: UserFeatureWallUseCase,
    private val managedCoroutineScope: ManagedCoroutineScope,
    private val editorialPropertyUseCase: EditorialPropertyUseCase,
    private val contactFormVisibilityObserver: ContactFormVisibilityObserver,
) {
    private lateinit var view: ContactRealtorView
    /**
     * Collection job of the latest bind; it runs in managedCoroutineScope until cancelled by the
     * next bind or until the flow fails or ends.
     */
    private var contactFeatureAllowanceCheckerJob: Job? = null

    /**
     * With a null expose only the view is stored: no listener is set and nothing is displayed.
     */
    fun bind(expose: BaseExpose?, view: ContactRealtorView, allowedToShowEditorialProperties: Boolean) {
        this.view = view
        if (expose == null) {
            return
        }
        view.setListener(ViewListener(expose))

        val contactUrlText: String? = if (expose.has(ExposeCriteria.CONTACT_URL)) {
            resources.getString(R.string.contact_realtor_website, expose.require(ExposeCriteria.CONTACT_URL)
                .let { if (it.startsWith("http")) it else "http://$it" })
        } else null
        // For a non-null expose the view must be a ContactHeaderRealtorView, here and in the casts
        // below, or the cast throws a ClassCastException.
        contactUrlText?.let { (view as ContactHeaderRealtorView).displayContactInfoWebsite(it) }

        if (expose.has(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE)) {
            (view as ContactHeaderRealtorView).showContactLogo(
                imageLoader,
                expose.require(ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE)
            )
        }

        // A null contacted state shows nothing; contactedAt goes to Date as milliseconds since the
        // epoch.
        contactedExposeRepository.getContactedState(ExposeId.toExposeId(expose.id))?.let {
            (view as ContactHeaderRealtorView).showLastContacted(Date(it.contactedAt))
        }

        (view as ContactHeaderRealtorView).showPropertyProviderHeader(expose, !expose.isEditorialProperty)

        // Cancelling first keeps a rebind from leaving two collectors writing into the views.
        contactFeatureAllowanceCheckerJob?.cancel()
        // distinctUntilChanged redraws only when the guard flag flips: the emissions true, true,
        // false cause two redraws.
        contactFeatureAllowanceCheckerJob = userFeatureAllowanceChecker
            .shouldGuardWithPlusFeaturesFlow(expose = expose)
            .distinctUntilChanged()
            .onEach { withPlus ->
                if (!expose.isEditorialProperty) {
                    // Each number is shown only if it is present, non-blank and the expose is
                    // ACTIVE; withPlus arrives in the view as hideEmail.
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_PHONE)?.let {
                        view.displayContactInfoPhoneLandline(it, withPlus)
                    }
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_CELL_PHONE)?.let {
                        view.displayContactInfoPhoneMobile(it, withPlus)
                    }
                    getRealtorPhoneNumber(expose, ExposeCriteria.CONTACT_FAX)?.let {
                        view.displayContactInfoPhoneFax(it, withPlus)
                    }
                } else {
                    // Editorial exposes show no phone numbers; their info appears only when the
                    // caller allows it, and onChangeVisibility lets the view report the contact
                    // button's visibility.
                    if (allowedToShowEditorialProperties) {
                        view.showEditorialPropertyInfo(expose, withPlus,
                            callback = ::onChangeVisibility)
                    }
                }
            }
            .catch { cause: Throwable -> Logger.e(cause, "could not observe phone number show/hide") }
            .flowOn(Dispatchers.Main)
            .launchIn(managedCoroutineScope)
    }

    private fun onChangeVisibility(visible: Boolean) {
        // Forwards the view's visibility flag to the shared contactButtonVisibility through
        // onNext.
        contactFormVisibilityObserver.contactButtonVisibility.onNext(visible)
    }

    /**
     * Returns null when the criterion is missing, blank or the expose is not ACTIVE; otherwise the
     * number is parsed with COUNTRYCODE_AUSTRIA as the default region and formatted in
     * INTERNATIONAL style.
     */
    private fun getRealtorPhoneNumber(expose: BaseExpose, criteria: ExposeCriteria): String? {
        if (!expose.has(criteria) ||
            expose.state != ExposePublishingState.ACTIVE ||
            expose.get<String>(criteria).isNullOrBlank()
        ) {
            return null
        }
        val phoneRaw: String = expose.require(criteria)
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        return try {
            phoneNumberUtil.format(
                phoneNumberUtil.parse(phoneRaw, COUNTRYCODE_AUSTRIA),
                PhoneNumberFormat.INTERNATIONAL
            )
        } catch (e: NumberParseException) {
            // Input libphonenumber cannot parse is shown unchanged rather than hidden.
            phoneRaw
        }
    }

    /**
     * Bound to the expose of a single bind; each bind sets a new instance on the view.
     */
    private inner class ViewListener(private val expose: BaseExpose) : ContactRealtorView.Listener {
        /**
         * Every click from this listener is reported as CLICKABLE_NUMBER, so its loginWallSource
         * is what the wall receives.
         */
        private val trigger = ContactTrigger.CLICKABLE_NUMBER

        override fun onPhoneNumberClick(phoneNumber: String) {
            // The call is handed as a lambda to guardContactRequest, which decides whether it
            // runs.
            userFeatureWallUseCase.guardContactRequest(
                expose = expose,
                loginSource = trigger.loginWallSource,
            ) {
                exposeCaller.makeCall(
                    expose = expose,
                    phoneNumber = phoneNumber,
                    trigger = trigger,
                    exposeReferrer = exposeReferrer,
                )
            }
        }

        /**
         * True lets the view reveal the number; false is returned after the wall has been shown.
         */
        override fun onRevealPhoneNumberClick(phoneNumber: String): Boolean =
            // a guarded contact request shows the wall instead of revealing the number
            if (userFeatureAllowanceChecker.shouldGuardContactRequest(expose)) {
                userFeatureWallUseCase.showWall(expose, trigger.loginWallSource)
                false
            } else {
                true
            }

        override fun onEditorialPropertyInfoClick(expose: BaseExpose) {
            // Uses the expose passed in by the view, which shadows the listener's own expose.
            editorialPropertyUseCase.checkPermissionAndOpenExposeInWebView(expose, LoginWallSource.EXPOSE_EDITORIAL)
        }
    }
}
