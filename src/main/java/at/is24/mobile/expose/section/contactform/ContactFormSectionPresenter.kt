/*
 * Chooses which contact-form state the expose page shows, from the login state and the expose's
 * contact feature requirements. There are three states: a blurred paywall for logged-in users
 * holding an unexpired CONSUMER_PLUS feature, a message-only form whose every interaction goes
 * through the login wall, or the full default form bound through ContactPresenter. On send, the
 * default form validates the configured fields and passes their values to the listener. view must
 * be set before onLoginStateChanged runs, or the call does nothing, and nothing is submitted
 * unless fields and listener are set.
 */
package at.is24.mobile.expose.section.contactform

import android.view.View

import at.is24.mobile.config.ScoutLongConfig
import at.is24.mobile.contact.ContactFormView
import at.is24.mobile.contact.ContactPresenter
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.contact.domain.Configuration
import at.is24.mobile.contact.domain.ContactField
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.validation.Validatable
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.finance.FinanceSectionPresenter
import at.is24.mobile.lib.coroutine.ManagedCoroutineScope
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker
import at.is24.mobile.profile.base.loginwall.UserFeatureWallUseCase
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.nav.visible
import at.is24.mobile.ui.view.ExtendedTextInputLayout

import com.valmelix.chameleon.Chameleon

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactFormSectionPresenter(
    private val presenter: ContactPresenter,
    private val financeSectionPresenter: FinanceSectionPresenter,
    private val userFeatureWallUseCase: UserFeatureWallUseCase,
    private val userFeatureAllowanceChecker: UserFeatureAllowanceChecker,
    private val managedCoroutineScope: ManagedCoroutineScope,
    private val chameleon: Chameleon,
) {

    var expose: BaseExpose? = null
    var view: ContactFormSectionView? = null

    fun onLoginStateChanged(isLoggedIn: Boolean, expose: BaseExpose) {
        val view = view ?: return

        // Remaining subscription time in minutes, or null when the feature is missing or expired,
        // or when isNotExpired() gives null. Example: an end date 10 days ahead gives 14400; one
        // two years ahead is capped to 525600.
        val subscription = expose.requiredFeaturesContact
            ?.features
            ?.find { it.name == "CONSUMER_PLUS" }
            ?.let { feature ->
                if (feature.isNotExpired() == true) {
                    // A missing end date counts as unlimited and is then cut down by the one-year
                    // cap below.
                    val until = feature.until ?: LocalDateTime.MAX
                    val now = LocalDateTime.now()
                    // remaining time is capped at one year
                    val maxUntil = now.plusDays(365)
                    Duration.between(
                        now,
                        if (maxUntil.isBefore(until)) maxUntil else until
                    ).toMinutes()
                } else {
                    Logger.w("CONSUMER_PLUS is expired: $feature")
                    null
                }
            }

        // The paywall takes precedence: the guard check only runs when the user is logged out or
        // has no active subscription.
        if (isLoggedIn && subscription != null) {
            // The config value is a Long and is narrowed to Int for the wall binding.
            val gracePeriodDays = chameleon.get(ScoutLongConfig.PAYWALL_EXPOSE_RESTRICTED_DAYS)
                .toInt()
            view.contactRequestForm.gone()
            view.blurredWallComposeView.visible()
            view.bindPlusWall(expose, subscription, gracePeriodDays) {
                userFeatureWallUseCase.showWall(
                    expose = expose,
                    source = LoginWallSource.CONTACT_FORM,
                )
            }
        } else if (userFeatureAllowanceChecker.shouldGuardContactRequest(expose)) {
            Logger.d("login wall disabled this contact form")
            // Hides every input field first, so the message field is the only one shown again.
            view.hideAllFieldsByDefault()
            view.contactRequestForm.visible()
            view.messageInputField.visible()
            // Focusing the message field, clicking it and clicking send all go through
            // guardContactRequest with the same source.
            view.messageInputField.editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    userFeatureWallUseCase.guardContactRequest(
                        expose = expose,
                        source = LoginWallSource.EXPOSE_INLINE_MESSAGE,
                    ) { Logger.d("login wall succeeded") }
                }
            }
            view.messageInputField.editText.onDebouncedClick {
                userFeatureWallUseCase.guardContactRequest(
                    expose = expose,
                    source = LoginWallSource.EXPOSE_INLINE_MESSAGE,
                ) { Logger.d("login wall succeeded") }
            }
            view.contactSendButton.onDebouncedClick {
                userFeatureWallUseCase.guardContactRequest(
                    expose = expose,
                    source = LoginWallSource.EXPOSE_INLINE_MESSAGE,
                ) { Logger.d("login wall succeeded") }
            }
            view.contactProfileSettingsView.setHomeownerVisible(false)
            view.blurredWallComposeView.gone()
            // rebind the default form once the contact request no longer needs guarding
            jobLogin?.cancel()
            // Emits only when the guard value becomes false, with duplicates dropped. bindDefault
            // then runs on the main thread because it touches views.
            jobLogin = userFeatureAllowanceChecker.shouldGuardContactRequestFlow(expose)
                .distinctUntilChanged()
                .filter { shouldGuardContactRequest -> !shouldGuardContactRequest }
                .onEach {
                    withContext(Dispatchers.Main) {
                        bindDefault(view, expose)
                    }
                }
                .launchIn(managedCoroutineScope)
        } else {
            bindDefault(view, expose)
        }
    }

    fun bindDefault(view: ContactFormSectionView, expose: BaseExpose) {
        view.contactRequestForm.visible()
        presenter.bind(
            view = view,
            expose = expose,
            exposeReferrer = ExposeReferrer.Expose,
            contactTrigger = ContactTrigger.EXPOSE_FORM,
        )

        presenter.bindProfileSettings(view.contactProfileSettingsView)

        // Reads the view property at click time, not the parameter, so a cleared view makes every
        // field count as missing.
        view.contactSendButton.onDebouncedClick {
            var fieldValues: HashMap<ContactField, String>? = null
            if (fields != null) {
                // Room for every configured field plus one extra entry.
                val values = HashMap<ContactField, String>(fields!!.size + 1)
                var allValid = true
                for (configuration in fields!!) {
                    val fieldView = this@ContactFormSectionPresenter.view
                        ?.containerView
                        ?.findViewById<View>(configuration.field.layoutResId)
                    // A field without a view is skipped and does not make the form invalid.
                    if (fieldView == null) {
                        Logger.w("View for field %s not found", configuration.field)
                        continue
                    }
                    // Non-short-circuit `and`, so every field is validated and shows its error
                    // even after one has failed. A view that is not Validatable makes the cast
                    // throw.
                    allValid = allValid and (fieldView as Validatable).validateAndSetError()
                    if (fieldView is ExtendedTextInputLayout) {
                        // Only text input layouts contribute values. Other field views are
                        // validated only.
                        values[configuration.field] = fieldView.editText.text?.toString() ?: ""
                    }
                }
                // A single invalid field suppresses the whole submission.
                if (allValid) {
                    fieldValues = values
                }
            }
            if (fieldValues != null) {
                listener?.onSubmitClicked(fieldValues)
            }
        }

        view.messageInputField.editText.onDebouncedClick { }
        view.messageInputField.visible()
        // Removes the focus listener set by the guarded branch, so focusing the message field no
        // longer opens the login wall.
        view.messageInputField.editText.onFocusChangeListener = null
        view.contactProfileSettingsView.setHomeownerVisible(true)
        view.blurredWallComposeView.gone()
        financeSectionPresenter.prepare()
    }

    /**
     * Hides every input in the view's inputFields.
     */
    private fun ContactFormSectionView.hideAllFieldsByDefault() {
        inputFields.forEach { view -> view.visibility = View.GONE }
    }

    /**
     * The configurations checked on send. While this is null, pressing send submits nothing.
     */
    var fields: List<Configuration>? = null
    var listener: ContactFormView.Listener? = null
    private var jobUserProfile: Job? = null
    /**
     * The collector started in the guarded branch. It is kept so the next guarded call can cancel
     * it.
     */
    private var jobLogin: Job? = null

}
