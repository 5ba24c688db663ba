/*
 * Runs the phone-call contact flow for an expose. It may show a dialog asking whether to forward
 * the user's email to the provider, may send that email as a contact request, and then starts the
 * call intent and records the contact. makeCall reads the user profile and two stored preferences
 * on a background scope. Remembered choices let it skip the dialog and go straight to
 * forwardEmailIfPossible or startCallIntentAndTrackCall. The dialog callback writes the user's
 * choices back to the same preferences, so later calls can skip it.
 */
package at.is24.mobile.contact

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.domain.ContactFormData
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.contact.domain.ContactType
import at.is24.mobile.contact.reporting.ContactReporter
import at.is24.mobile.contact.reporting.ContactReportingData
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import at.is24.mobile.util.IntentHelper
import com.valmelix.chameleon.Chameleon
import at.is24.mobile.coroutines.SafeCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExposeCallerImpl(
    private val contactReporter: ContactReporter,
    private val exposeContactedExposeRepository: ContactedExposeRepository,
    val intentHelper: IntentHelper,
    private val rateMeDialogPresenter: RateMeDialogPresenter,
    val chameleon: Chameleon,
    private val contactRequestService: ContactRequestService,
    private val profileRepository: ProfileRepositoryImpl,
    private val preferencesService: PreferencesServiceImpl,
    private val exposeService: ExposeService,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ExposeCaller {

    /**
     * Launched work runs on the background dispatcher, and the lambda logs whatever the scope
     * hands it through Logger.facade.e.
     */
    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) {
        Logger.facade.e(it)
    }

    /**
     * The expose is made a favorite before the phone number is checked, so it is favorited even
     * when no call can be started.
     */
    private fun startCallIntentAndTrackCall(
        expose: BaseExpose,
        phoneNumber: String,
        referrer: ExposeReferrer,
        trigger: ContactTrigger,
    ) {
        exposeService.makeFavorite(expose.exposeId, ShortlistingSourceType.EXPOSE)
        if (intentHelper.isCallingPossible(phoneNumber)) {
            // The contact record, counter and tracking run in the background, and the dialer
            // intent below is started without waiting for them.
            scope.launch {
                ExposeId(expose.id).also {
                    exposeContactedExposeRepository.markExposeContacted(it, ContactType.CALL, trigger)
                }
                // The prefix increment changes the presenter's in-memory counter first and then
                // stores the new value, so a counter of 3 becomes 3 in neither place but 4 in
                // both.
                rateMeDialogPresenter.sharedPreferences.edit()
                    .putInt("rate_me_dialog_counter", ++rateMeDialogPresenter.visitCounter)
                    .apply()
                // The trigger's tracking value is used both as the label and as parameter1.
                contactReporter.trackEvent(
                    ContactReportingData.CONTACT_PHONE_CLICKED.copy(
                        label = trigger.trackingValue,
                        parameter1 = trigger.trackingValue,
                        parameter2 = expose.transferTypeReportingParam(),
                        parameter3 = expose.realEstateTypeReportingParam(),
                    ),
                    trigger,
                    referrer,
                    expose,
                    null,
                )
                contactReporter.trackFirebaseEvent(
                    "contacted_call",
                    trigger,
                    referrer,
                )
            }
            Logger.facade.i("startCalling intent for: " + expose.id + " and phoneNumber: " + phoneNumber)
            intentHelper.startCalling(phoneNumber)
        } else {
            // Here no intent is started and no contact is recorded or tracked, although the
            // favorite was already set above.
            Logger.facade.e("startCallIntent failed for expose: " + expose.id + " and phoneNumber: " + phoneNumber)
        }
    }

    /**
     * Sends the user's email to the provider and starts the call afterwards, even if sending failed.
     */
    private fun forwardEmailIfPossible(
        expose: BaseExpose,
        email: String,
        referrer: ExposeReferrer,
        phoneNumber: String,
        trigger: ContactTrigger,
    ) {
        // The request is sent on the background scope, and any Exception from it is caught so the
        // call below still goes ahead.
        scope.launch {
            try {
                // The form starts with every field null or false, and only message and email are
                // filled in. contactTrigger is fixed to CALL_POPUP, while the later call tracking
                // uses the trigger passed to this method.
                contactRequestService.prepareAndSendRequest(
                    expose = expose,
                    contactFormData = ContactFormData(
                        null, null, null, null, null, null, null, null, null, null,
                        false, false, false, false,
                    ).copy(
                        message = contactRequestService.stringResourceLoader.getString(
                            R.string.contact_forward_mail_message,
                            email,
                        ),
                        email = email,
                    ),
                    referrer = referrer,
                    contactTrigger = ContactTrigger.CALL_POPUP,
                    type = ContactType.CALL,
                )
            } catch (e: Exception) {
                Logger.facade.e(e, "Could not send email to provider, but must call anyway: $email")
            }
            // The call intent is started on the main dispatcher after the send attempt has
            // finished or failed.
            withContext(Dispatchers.Main) {
                Logger.facade.e("callDirectlyOrChooseNumbers expose " + expose.id)
                startCallIntentAndTrackCall(expose, phoneNumber, referrer, trigger)
            }
        }
    }

    /**
     * The method returns at once, and every decision is made later inside the launched coroutine.
     */
    override fun makeCall(
        fragmentManager: FragmentManager,
        expose: BaseExpose,
        phoneNumber: String,
        contactTrigger: ContactTrigger,
        referrer: ExposeReferrer,
    ) {
        Logger.facade.i(
            "exposeCaller.makeCall with specific number: " + phoneNumber +
                " for = exposeId: " + expose.id,
        )
        scope.launch {
            val userProfile = profileRepository.getCurrentUserProfile()
            val email = userProfile.email
            // This defaults to true, so a user who has never chosen is treated as wanting the
            // email forwarded.
            val sendEmailToRealtor = preferencesService._iS24DefaultPreferences.getBoolean(
                "call_confirmation_send_email_to_realtor",
                true,
            )
            // This defaults to false, so the dialog keeps appearing until the user asks for the
            // choice to be saved.
            val isHideEmailEnabled = preferencesService._iS24DefaultPreferences.getBoolean(
                "call_confirmation_settings_remembered",
                false,
            )
            // The dialog is skipped only when a choice is remembered and either forwarding is off
            // or an email is known. Example: remembered true, forwarding true and email null make
            // this false, so the dialog opens and the user can enter an address.
            if (isHideEmailEnabled && (!sendEmailToRealtor || !email.isNullOrEmpty())) {
                if (sendEmailToRealtor && !email.isNullOrEmpty()) {
                    forwardEmailIfPossible(expose, email, referrer, phoneNumber, contactTrigger)
                } else {
                    startCallIntentAndTrackCall(expose, phoneNumber, referrer, contactTrigger)
                }
            } else {
                val contactFullName = expose.contactFullName
                // When the remote flag is off, the dialog is told the request is fake.
                val isFakeRequest = !chameleon[SEND_CONTACT_REQUEST_TO_API]
                CallPopupEmailDialogFragment().apply {
                    arguments = Bundle().also {
                        // The with block brings the companion's Bundle properties into scope so
                        // the arguments can be set by name.
                        with(CallPopupEmailDialogFragment) {
                            it.email = email
                            it.providerName = contactFullName
                            it.isFakeRequest = isFakeRequest
                        }
                    }
                    // Both choices are saved before acting on them, so the next makeCall reads the
                    // updated values at the checks above.
                    onForwardMailBeforeCall = forward@{ mailAddress, sendEmail, saveChoice ->
                        preferencesService._iS24DefaultPreferences.edit()
                            .putBoolean("call_confirmation_send_email_to_realtor", sendEmail)
                            .putBoolean("call_confirmation_settings_remembered", saveChoice)
                            .apply()
                        if (!sendEmail) {
                            startCallIntentAndTrackCall(expose, phoneNumber, referrer, contactTrigger)
                            return@forward
                        }
                        // Remember a changed address in the user's profile.
                        if (mailAddress != email) {
                            // The profile update runs as a separate coroutine, and forwarding
                            // below does not wait for it.
                            scope.launch {
                                profileRepository.saveUserProfileData(
                                    profileRepository.getCurrentUserProfile().copy(email = mailAddress),
                                )
                            }
                        }
                        forwardEmailIfPossible(expose, mailAddress, referrer, phoneNumber, contactTrigger)
                    }
                    // Closing the dialog only reports the event, and no call is started.
                    onCancelDialog = {
                        contactReporter.reportContactCallEmailPopup(ContactReportingData.CALL_POPUP_CLOSED, expose)
                    }
                }.also {
                    // Showing a fragment needs the main dispatcher, and the opened event is
                    // reported just before it is shown.
                    withContext(Dispatchers.Main) {
                        Logger.facade.d("CallPopupEmailDialogFragment show")
                        contactReporter.reportContactCallEmailPopup(ContactReportingData.CALL_POPUP_OPENED, expose)
                        it.show(fragmentManager, CallPopupEmailDialogFragment.TAG)
                    }
                }
            }
        }
    }
}
