/*
 * Builds a realtor contact header from an inflated layout and fills its parts on demand: phone
 * rows, website, logo, editorial property info, last-contacted date and a provider header. Callers
 * set a listener, then call the display and show methods. reset hides the logo, phone and website
 * views so the header can be refilled. All phone rows share one click listener, which sends each
 * tap to the current listener and picks the reveal or the call callback by whether the number is
 * still hidden.
 */
package at.is24.mobile.contact

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.contact.databinding.ContactRealtorViewBinding
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.networking.appendQueryParameter
import at.is24.mobile.ui.view.ClickToRevealTextView
import java.util.Date

/**
 * The view has only a Context constructor, so it is built in code rather than inflated from XML.
 */
@SuppressLint("ViewConstructor")
class ContactHeaderRealtorView(context: Context) : ConstraintLayout(context, null, 0), ContactRealtorView {

    /**
     * Attaching to this layout makes the inflated views direct children of the header.
     */
    private val binding = ContactRealtorViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Starts as NO_OP so clicks before setListener, or after it is given null, reach a listener
     * that ignores them.
     */
    private var viewListener: ContactRealtorView.Listener = ContactRealtorView.Listener.NO_OP

    /**
     * A null phone value reaches the listener as an empty string.
     */
    private val phoneRevealClickListener =
        object : ClickToRevealTextView.OnClickListener {
            override fun onRevealedValueClick(value: String?) {
                viewListener.onPhoneNumberClick(value.orEmpty())
            }

            override fun onHiddenValueClick(value: String?) = viewListener.onRevealPhoneNumberClick(value.orEmpty())
        }

    override fun setListener(listener: ContactRealtorView.Listener?) {
        this.viewListener = listener ?: ContactRealtorView.Listener.NO_OP
    }

    override fun displayContactInfoPhoneMobile(
        phone: String?,
        isHidden: Boolean,
    ) = displayPhone(binding.exposeImprintContactPhoneMobile, phone, isHidden)

    override fun displayContactInfoPhoneLandline(
        phone: String?,
        isHidden: Boolean,
    ) = displayPhone(binding.exposeImprintContactPhone, phone, isHidden)

    override fun displayContactInfoPhoneFax(
        phone: String?,
        isHidden: Boolean,
    ) = displayPhone(binding.exposeImprintContactPhoneFax, phone, isHidden)

    /**
     * This is not part of the ContactRealtorView interface, so callers need this concrete type to
     * use it.
     */
    fun displayContactInfoWebsite(
        value: String?,
    ) = binding.exposeImprintContactWebsite.run {
        visible()
        text = value
    }

    /**
     * A null phone still makes its row visible, and each call re-attaches the shared listener.
     */
    private fun displayPhone(
        view: ClickToRevealTextView,
        value: String?,
        isHidden: Boolean,
    ) = view.run {
        visible()
        this.value = value
        this.isHidden = isHidden
        setOnClickListener(phoneRevealClickListener)
    }

    /**
     * The editorial info, last-contacted line and provider header are not hidden here.
     */
    fun reset() {
        binding.exposeImprintRealtorLogo.gone()
        binding.exposeImprintContactPhone.gone()
        binding.exposeImprintContactPhoneMobile.gone()
        binding.exposeImprintContactPhoneFax.gone()
        binding.exposeImprintContactWebsite.gone()
    }

    fun showContactLogo(imageLoader: ImageLoader, contactLogoUrl: String) {
        // The logo width in pixels is sent as a "w" query parameter, so a 200-pixel width adds
        // w=200 to the URL.
        val logoWidth = resources.getDimensionPixelSize(R.dimen.contact_imprint_realtor_logo_width)
        binding.exposeImprintRealtorLogo.load(
            imageLoader,
            contactLogoUrl.appendQueryParameter("w", logoWidth.toString()),
            LOADER_OPTIONS_LOGO,
            true,
        )
    }

    override fun showEditorialPropertyInfo(expose: BaseExpose, showLocked: Boolean, onVisibilityChange: ((Boolean) -> Unit)?) {
        binding.editorialPropertyInfo.run {
            setExpose(expose)
            setShowLocked(showLocked)
            // The button reports the same expose that was shown.
            setOnButtonClick {
                viewListener.onEditorialPropertyInfoClick(expose)
            }
            setOnChangeVisibility(onVisibilityChange)
            visible()
        }
    }

    fun showLastContacted(lastContact: Date?) {
        binding.exposeImprintContactLastContacted.visible()
        // The date is formatted by one string resource, and the result is placed inside a second
        // one.
        val lastContactFormat = context.getString(R.string.format_date_full_year, lastContact)
        binding.exposeImprintContactLastContacted.text =
            context.getString(R.string.contact_provider_form_contacted, lastContactFormat)
    }

    fun showPropertyProviderHeader(expose: BaseExpose, showBorder: Boolean) {
        // Both fields are Compose state on the wrapper, so setting them redraws the header.
        binding.propertyProviderHeader.expose = expose
        binding.propertyProviderHeader.showBorder = showBorder
        binding.propertyProviderHeader.visible()
    }

    companion object {
        /**
         * This exposes the options as a static field to Java callers.
         */
        @JvmField
        val LOADER_OPTIONS_LOGO = ImageLoaderOptions()
    }
}
