/*
 * Shows a realtor contact header from an inflated view binding and sends user actions to one
 * optional listener. reset hides the logo and the phone, mobile, fax and website rows. The show
 * methods load the logo and fill the editorial property info. Phone reveals and editorial button
 * clicks go to the listener and are dropped while none is set.
 */
package at.is24.mobile.contact.realtor

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import at.is24.android.R
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.common.image.ImageLoaderOptions
import at.is24.mobile.contact.databinding.ContactRealtorViewBinding
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.ui.view.ClickToRevealTextView

class ContactHeaderRealtorView(context: Context) : ConstraintLayout(context), ContactRealtorView {

    /**
     * Inflating with this view as parent and attachToRoot true adds the layout's views straight
     * into this ConstraintLayout.
     */
    val binding: ContactRealtorViewBinding = ContactRealtorViewBinding.inflate(
        LayoutInflater.from(context), this, true)

    /**
     * This stays null until setListener runs, and every callback calls it through ?.
     */
    private var viewListener: ContactRealtorView.Listener? = null

    override fun setListener(viewListener: ContactRealtorView.Listener) {
        this.viewListener = viewListener
    }

    val phoneRevealClickListener = object : ClickToRevealTextView.OnClickListener {
        override fun onTextRevealed(textView: ClickToRevealTextView) {
            // A null text is sent on as an empty string.
            viewListener?.onPhoneClicked(textView.text?.toString().orEmpty())
        }
    }

    override fun reset() {
        with(binding) {
            exposeImprintRealtorLogo.gone()
            exposeImprintContactPhone.gone()
            exposeImprintContactPhoneMobile.gone()
            exposeImprintContactPhoneFax.gone()
            exposeImprintContactWebsite.gone()
        }
    }

    override fun showContactLogo(imageLoader: ImageLoader, contactLogoUrl: String) {
        // The logo's pixel width is added to the URL as the w query parameter, so a width of 120
        // px adds w=120.
        val logoWidth = resources.getDimensionPixelSize(R.dimen.contact_imprint_realtor_logo_width)
        binding.exposeImprintRealtorLogo.load(
            imageLoader,
            contactLogoUrl.appendQueryParameter("w", logoWidth.toString()),
            LOADER_OPTIONS_LOGO
        )
    }

    override fun showEditorialPropertyInfo(expose: BaseExpose, showLocked: Boolean) {
        with(binding.editorialPropertyInfo) {
            this.expose = expose
            this.showLocked = showLocked
            onButtonClick = {
                viewListener?.onOpenEditorialClicked(expose)
            }
            this.onChangeVisibility = onChangeVisibility
            visible()
        }
    }

    companion object {
        @JvmField
        val LOADER_OPTIONS_LOGO = ImageLoaderOptions()
    }

}
