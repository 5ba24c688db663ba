/*
 * Binds an expose's contact-form section into a RecyclerView item and serves as the presenter's
 * view. bind gives itself and the expose to the presenter and hides every field. It then collects
 * a flow that says whether plus features guard the form, and only a false value reveals the fields
 * and loads the contact name. The presenter then calls the display methods: showFields,
 * displayLoading and hideLoading, showError, and showSuccessScreenAndFinish. On success, the
 * message is written to the buy or rent view, and animateHideRequestForm scrolls the list, hides
 * the form and expands the matching sent view. release cancels both presenter jobs and unbinds
 * presenter.presenter.
 */
package at.is24.mobile.expose.section.contactform

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import at.is24.android.R
import at.is24.mobile.android.libcompose.setComposeContent
import at.is24.mobile.contact.ContactFormView
import at.is24.mobile.contact.domain.Configuration
import at.is24.mobile.contact.domain.ContactField
import at.is24.mobile.contact.profilesettings.ContactProfileSettingsViewContract
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionContactFormBinding
import at.is24.mobile.expose.section.finance.FinanceLeadEntryContactedView
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.invisible
import at.is24.mobile.nav.visible
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ErrorCodes
import at.is24.mobile.ui.util.SnackBarHelper
import at.is24.mobile.ui.view.ExtendedTextInputLayout
import at.is24.mobile.util.AnimationUtil
import at.is24.mobile.util.UiHelper

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ContactFormSectionViewHolder(
    parent: ViewGroup,
    private val presenter: ContactFormSectionPresenter,
    private val contactFormVisibilityObserver: ContactFormVisibilityObserver,
) : BindingSectionViewHolder<ContactFormSection, ExposeSectionContactFormBinding>(
    parent,
    ExposeSectionContactFormBinding::inflate,
    true
), ContactFormSectionView {

    override val contactProfileSettingsView: ContactProfileSettingsViewContract =
        binding.contactProfileSettingsView

    override val contactRequestForm: ViewGroup = binding.contactRequestForm

    override val contactSendButton: Button = binding.contactSendButton

    override val contactRequestSuccessfulContacted: TextView = binding.contactRequestSuccessfulContacted

    override val contactRequestSentBuy: FinanceLeadEntryContactedView = binding.contactRequestSentBuy

    override val messageInputField: ExtendedTextInputLayout = binding.message

    override val blurredWallComposeView: ComposeView = binding.blurredWallComposeView

    /**
     * Built once on first access. It holds nine views and leaves out the message input.
     */
    override val inputFields: List<View> by lazy {
        listOf(
            binding.contactName,
            binding.contactFirstname,
            binding.contactLastname,
            binding.email,
            binding.phone,
            binding.zip,
            binding.city,
            binding.street,
            binding.dateofbirth,
        )
    }

    override fun animateHideRequestForm(marketingTypeBuy: Boolean) {
        @Suppress("DEPRECATION")
        UiHelper.hideSoftKeyboard(binding.contactRequestForm)
        // Requires the item root to be a direct child of a RecyclerView; any other parent, or
        // none, makes this cast throw.
        val recyclerView = binding.rootView.parent as RecyclerView
        // Posting with a zero delay queues the scroll after this method returns, so the
        // container's top is read when the runnable runs, after the form below has been set gone.
        recyclerView.postDelayed(
            {
                val tmp = binding.contactRequestFormContainer.top
                Logger.i("AAP-2904: scrollTo $tmp")
                // Scrolls the list down by the container's offset inside the item. For example, a
                // top of 400 px scrolls the list 400 px over 250 ms.
                recyclerView.smoothScrollBy(
                    0, // x
                    tmp, // y
                    250, // duration
                    false, // nestedScroll
                )
            },
            0,
        ) // delayed scroll to form

        binding.contactRequestForm.gone()
        // Waits 200 ms, so the expand starts after the form is hidden. A buy expose expands
        // contactRequestSentBuy; any other expands contactRequestSentRent.
        binding.rootView.postDelayed(
            {
                if (marketingTypeBuy) AnimationUtil.expand(binding.contactRequestSentBuy) else AnimationUtil.expand(binding.contactRequestSentRent)
                binding.rootView.invalidate()
            },
            200,
        )
    }

    override fun bind(section: Section) {
        // A section of another type throws ClassCastException. A null expose returns before the
        // presenter is touched.
        val expose: BaseExpose = (section as ContactFormSection).expose ?: return
        presenter.run {
            view = this@ContactFormSectionViewHolder
            this.expose = expose
            // Hiding first keeps every field out of view until the guard flow emits false.
            hideAllFieldsByDefault(this@ContactFormSectionViewHolder)

            // distinctUntilChanged stops repeated equal values from showing the fields again or
            // fetching the name again. Each value is stored on the presenter, and a true value
            // leaves the fields hidden. The job is kept so release can cancel it.
            jobUserProfile = presenter.userFeatureAllowanceChecker.shouldGuardWithPlusFeaturesFlow(expose)
                .distinctUntilChanged()
                .onEach { shouldGuardWithPlusFeatures ->
                    presenter.shouldGuardWithPlusFeatures = shouldGuardWithPlusFeatures
                    if (!presenter.shouldGuardWithPlusFeatures) {
                        presenter.showFields()
                        presenter.getContactNameFromProfile()
                    }
                }.flowOn(Dispatchers.Main)
                .launchIn(presenter.managedCoroutineScope)
        }
    }

    override fun bindPlusWall(
        expose: BaseExpose,
        expirationTimeMinutes: Long,
        daysContactBeforeOthers: Int,
        onClick: () -> Unit,
    ) {
        // remember(onClick) keeps the same wrapper lambda across recompositions for as long as the
        // same onClick instance is passed.
        blurredWallComposeView.setComposeContent {
            BlurredWallContactForm(
                expirationTimeMinutes,
                daysContactBeforeOthers,
                remember(onClick) { { onClick() } }
            )
        }
    }

    /**
     * Holds the button's own caption so hideLoading can put it back after the sending text.
     */
    private var sendButtonText: CharSequence? = null

    override fun displayLoading() {
        // The elvis saves the caption only once, so a second displayLoading call does not store
        // the sending text as the original.
        sendButtonText = sendButtonText ?: binding.contactSendButton.text
        binding.contactSendButton.isEnabled = false
        binding.contactSendButton.text = containerView.context.getString(R.string.contact_sending)
    }

    override fun displayRealtorData(expose: BaseExpose) {
        val contactFullName = expose.contactFullName
        binding.contactSendToHint.text =
            context.getString(R.string.expose_contact_form_send_to_hint, contactFullName)
    }

    override fun displayRequestSendingIsDisabled() {
        binding.contactSendingDisabledNotification.visible()
    }

    override fun finish() = Unit

    override fun hideLoading() {
        binding.contactSendButton.isEnabled = true
        // Puts the caption back only if displayLoading saved one earlier.
        sendButtonText?.let { binding.contactSendButton.text = it }
    }

    override fun onBackPressed() {
        @Suppress("DEPRECATION")
        UiHelper.hideSoftKeyboard(binding.contactRequestForm)
        // invisible keeps the container's space in the layout, where gone would collapse it.
        binding.contactRequestFormContainer.invisible()
    }

    override fun onDetached() {
        @Suppress("DEPRECATION")
        UiHelper.hideSoftKeyboard(binding.contactRequestForm)
    }

    override fun onScrollViewHitRectChange(scrollViewHitRect: Rect) {
        // getLocalVisibleRect overwrites the passed Rect with the button's visible part and
        // returns whether any of it is on screen. That boolean is pushed to the observer.
        contactFormVisibilityObserver.contactButtonVisibility
            .onNext(binding.contactSendButton.getLocalVisibleRect(scrollViewHitRect))
    }

    override fun release() {
        presenter.presenter.unbind()
        presenter.jobLogin?.cancel()
        presenter.jobUserProfile?.cancel()
        UiHelper.hideSoftKeyboard(containerView)
    }

    /**
     * A null listener is replaced with NO_OP, so the presenter always holds a listener.
     */
    override fun setListener(listener: ContactFormView.Listener?) {
        presenter.listener = listener ?: ContactFormView.Listener.NO_OP
    }

    override fun showError(e: Throwable) {
        // Only ApiException gets a mapped code; every other throwable uses -1.
        val errorCode = if (e is ApiException) {
            ErrorCodes.getErrorCodeForReason(e)
        } else -1
        // Needs the item's context to be an Activity, or the cast throws.
        SnackBarHelper.showError(containerView.context as Activity, errorCode)
    }

    override fun showFields(fields: List<Configuration>) {
        binding.contactRequestForm.visible()
        presenter.fields = fields
        for (configuration in fields) {
            // Looked up under the presenter's view. It is null when that view is unset or the
            // layout has no such id.
            val fieldView: View? = presenter.view?.containerView?.findViewById(configuration.field.layoutResId)
            when (fieldView) {
                is ExtendedTextInputLayout -> {
                    fieldView.visibility = View.VISIBLE
                    // Sets the mandatory flag only when it differs from the configuration.
                    if (fieldView.isMandatory != configuration.mandatory) {
                        fieldView.isMandatory = configuration.mandatory
                    }
                    // Fills default text only into an empty field. On a rebind, an email the user
                    // already typed is kept rather than replaced.
                    if (!configuration.defaultText.isNullOrEmpty() && fieldView.editText.text?.toString().isNullOrEmpty()) {
                        fieldView.editText.setText(configuration.defaultText)
                    }
                    fieldView.enableClearErrorWhenChanged()
                }
                else -> {
                    Logger.w("View for field %s not found", configuration.field)
                }
            }
        }
    }

    override fun shouldSaveState() {
    }

    override fun showKeyboardOnField(field: ContactField) {
    }

    override fun showSuccessScreenAndFinish(success: Boolean, dryRun: Boolean) {
        // A dry run shows this toast and still goes on to the success screen below.
        if (dryRun) {
            Toast.makeText(context, "Request was not really send.\n(Disabled in Dev Config)", Toast.LENGTH_LONG).show()
        }
        // Builds the success message around today's date. If the view or context is missing, it
        // falls back to an empty string.
        val contactFormSuccessMessage = presenter.view?.containerView?.context?.getString(
            R.string.contact_provider_form_contacted,
            presenter.view?.containerView?.context?.getString(R.string.format_date_full_year, Date())
                ?: ""
        )
            ?: ""
        // A null expose counts as not buy and takes the rent branch.
        val exposeIsBuy = presenter.expose?.isMarketingTypeBuy == true
        if (exposeIsBuy) {
            Logger.i("AAP-2904: exposeIsBuy")
            presenter.view?.contactRequestSentBuy?.managedView?.contactRequestSuccessfulContacted?.text =
                contactFormSuccessMessage
            // Renders the finance entry only when both the buy view and the expose are present.
            if (presenter.view?.contactRequestSentBuy != null && presenter.expose != null) {
                presenter.financeSectionPresenter.render(
                    presenter.view?.contactRequestSentBuy!!,
                    presenter.expose!!,
                    R.string.contacted_entry_monthly_rate_format,
                    R.string.contacted_entry_monthly_rate_format_empty,
                )
            }
        } else {
            Logger.i("AAP-2904: !exposeIsBuy")
            presenter.view?.contactRequestSuccessfulContacted?.text =
                contactFormSuccessMessage
        }
        // Runs in both branches, after the text is set, so the expanded view already shows the
        // message.
        presenter.view?.animateHideRequestForm(exposeIsBuy)
    }

    override fun reset() {
    }
}
