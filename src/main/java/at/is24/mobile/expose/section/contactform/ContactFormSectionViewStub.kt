/*
 * Inflates the contact form section layout into this view group and hands its child views to the
 * shared contact form contract. The presenter drives it by calling the display, error and success
 * methods. The init block inflates the binding, adds its root and copies views into the overridden
 * properties. inputFields and checkboxesView are read lazily from the same binding. showFields
 * shows the configured inputs, syncs their mandatory flag, prefills empty ones and attaches
 * validation watchers, then shows or hides the checkboxes by remote config. After a successful
 * send the form is hidden and presenter.finish runs 200 ms later.
 */
package at.is24.mobile.expose.section.contactform

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import at.is24.android.R
import at.is24.mobile.contact.ContactFormView
import at.is24.mobile.contact.checkboxes.ContactFormCheckboxesView
import at.is24.mobile.contact.config.ContactCheckboxConfig
import at.is24.mobile.contact.domain.ContactForm
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsViewContract
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.SectionViewCommons
import at.is24.mobile.expose.databinding.ExposeSectionContactFormBinding
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.ui.view.ExtendedTextInputLayout
import at.is24.mobile.util.UiHelper
import java.util.ArrayList
import java.util.Date

public class ContactFormSectionViewStub(
    context: Context,
    internal val presenter: ContactFormSectionLogic,
) : SectionViewCommons(context), ContactFormSectionView {

    private val binding: ExposeSectionContactFormBinding
    override val contactProfileSettingsView: ContactProfileSettingsViewContract
    override val contactRequestForm: ViewGroup
    override val contactSendButton: Button
    override val contactRequestSuccessfulContacted: TextView
    override val messageInputField: ExtendedTextInputLayout
    override val blurredWallComposeView: ComposeView
    /**
     * Lazy, so the list is built from the binding only after init has assigned it.
     */
    override val inputFields: List<View> by lazy {
        listOf(
            binding.contactName,
            binding.contactFirstname,
            binding.email,
            binding.phone,
            binding.zip,
            binding.city,
            binding.street,
            binding.dateofbirth,
        )
    }
    override val checkboxesView: ContactFormCheckboxesView by lazy { binding.checkboxesView }

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToParent false so the root is added exactly once, by the addView
        // that follows.
        val binding1 = ExposeSectionContactFormBinding.inflate(inflater, this, false)

        addView(binding1.root)

        binding = binding1
        contactProfileSettingsView = binding1.contactProfileSettingsView
        contactRequestForm = binding1.contactRequestForm
        contactSendButton = binding1.contactSendButton
        contactRequestSuccessfulContacted = binding1.contactRequestSuccessfulContacted
        messageInputField = binding1.message
        blurredWallComposeView = binding1.blurredWallComposeView
    }

    override val containerView: View
        get() = binding.root

    override fun showKeyboardOnFirstOfFields(fieldsToShow: ArrayList<Int>) {}

    /**
     * isContactOverview controls only the provider checkbox; the negotiation checkbox follows the
     * form's own showNegotiatePriceCheckbox flag.
     */
    override fun displayContactCheckboxes(isContactOverview: Boolean, contactForm: ContactForm) {
        checkboxesView.visible()
        checkboxesView.setDefaultData(
            showNegotiationCheckbox = contactForm.showNegotiatePriceCheckbox,
            showProviderCheckbox = isContactOverview,
        )
    }

    override fun hideContactCheckboxes() {
        checkboxesView.gone()
    }

    /**
     * The button stays disabled and shows the sending label until displayReady enables it again
     * and restores the send label.
     */
    override fun displaySending() {
        contactSendButton.isEnabled = false
        contactSendButton.text = containerView.context.getString(R.string.contact_sending)
    }

    override fun displayReady() {
        contactSendButton.isEnabled = true
        contactSendButton.text = containerView.context.getString(R.string.contact_send)
    }

    override fun finish() {}

    override fun setListener(listener: ContactFormView.Listener) {}

    /**
     * The container's context is cast to Activity, so this view must sit in an Activity context or
     * the cast throws ClassCastException.
     */
    override fun showError(error: Throwable) {
        // Error code derived from the reason of an api exception
        val errorMessageId =
            if (error is ApiException) {
                error.getErrorCodeForReason()
            } else {
                // Errors that are not api exceptions are shown with error code -1
                -1
            }
        (containerView.context as Activity).showError(errorMessageId)
    }

    override fun showFields(contactForm: ContactForm) {
        contactRequestForm.visible()

        // Each config names a layout id; a view that is missing or is not an
        // ExtendedTextInputLayout is only logged as a warning and skipped.
        contactForm.configs.forEach { config ->
            val view = containerView.findViewById<View>(config.field.layoutResId)

            (view as? ExtendedTextInputLayout)?.run {
                visibility = VISIBLE
                // The flag is written only when it differs from the config, so an unchanged field
                // gets no setter call.
                if (isMandatory != config.mandatory) {
                    isMandatory = config.mandatory
                }

                contactForm.getPrefilledData(config.field)?.let { prefilledData ->
                    val isPresent = !editText.text?.toString().isNullOrEmpty()
                    if (!isPresent) {
                        editText.setText(prefilledData)
                    }
                }

                editText.addTextChangedListener(ValidationTextWatcher(this))
            } ?: Logger.w("View for field %s not found", config.field)
        }

        // Checkboxes appear only when the ContactCheckboxConfig from presenter.chameleon says to
        // show them on top, and then always without the provider checkbox.
        if (presenter.chameleon.get(ContactCheckboxConfig).shouldShowOnTop()) {
            displayContactCheckboxes(
                isContactOverview = false,
                contactForm = contactForm,
            )
        } else {
            hideContactCheckboxes()
        }

        Logger.d("ESWC - showFields - contactForm")
    }

    override fun showSuccessScreenAndFinish(isCurrentlyAContact: Boolean, isFaked: Boolean) {
        // isFaked only adds a toast; the confirmation text and closing happen either way.
        if (isFaked) {
            Toast.makeText(context, "Request was not really send.\n(Disabled in Dev Config)", Toast.LENGTH_LONG).show()
        }

        val now = Date()
        // The current date is formatted with format_date_full_year and then inserted into the
        // contacted confirmation text.
        val dateString = containerView.context.getString(R.string.format_date_full_year, now)
        val contactConfirmationString = containerView.context.getString(R.string.contact_provider_form_contacted, dateString)

        contactRequestSuccessfulContacted.text = contactConfirmationString

        with(binding) {
            // The keyboard is hidden while the form is still shown, then the form is gone, and
            // presenter.finish runs 200 ms later on the root's handler, after this method has
            // returned.
            UiHelper.hideSoftKeyboard(contactRequestForm)
            contactRequestForm.gone()
            root.postDelayed({ presenter.finish() }, 200)
        }
    }

    /**
     * Inserts the expose's contactFullName into the hint that names the recipient.
     */
    override fun displayRealtorData(expose: BaseExpose) {
        binding.contactSendToHint.text =
            context.getString(R.string.expose_contact_form_send_to_hint, expose.contactFullName)
    }

    override fun displayRequestSendingIsDisabled() {
        binding.contactSendingDisabledNotification.visible()
    }
}
