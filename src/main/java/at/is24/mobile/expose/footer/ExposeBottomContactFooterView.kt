/*
 * Renders the listing footer's buttons from a FooterViewState and sends their clicks to the
 * presenter reached through listener. setViewState picks one of two layouts: the default one uses
 * image1 for calling and image2 for mail, and the editorial one uses only image3. Each handler
 * reads listener when the click happens, so a listener set after setViewState still gets the
 * click, and a null listener makes it do nothing.
 */
package at.is24.mobile.expose.footer

import android.widget.LinearLayout
import at.is24.android.R
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.profile.base.loginwall.ContactFeatureAllowance
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.nav.gone
import at.is24.mobile.nav.onDebouncedClick
import retrofit2.setVisibleOrGone
import at.is24.mobile.nav.visible

class ExposeBottomContactFooterView(
    val binding: OfferListingImagesBinding,
) : FooterView {
    override val containerView: LinearLayout = binding.root
    override var listener: ExposeBottomContactFooterPresenter.FooterListener? = null

    /**
     * All three views stay disabled until setViewState applies a state.
     */
    init {
        binding.image1.isEnabled = false
        binding.image2.isEnabled = false
        binding.image3.isEnabled = false
    }

    fun setViewState(footerViewState: FooterViewState) {
        when (footerViewState) {
            is FooterViewState.DEFAULT -> displayDefault(footerViewState)
            is FooterViewState.EDITORIAL_PROPERTY -> displayEditorial(footerViewState)
        }
    }

    private fun displayDefault(footerViewState: FooterViewState.DEFAULT) = with(footerViewState) {
        binding.image3.gone()

        // call button
        with(binding.image1) {
            // The click handler is attached only when calling is enabled, and isEnabled below
            // follows the same flag.
            if (enableCallButton) {
                onDebouncedClick {
                    listener?.run {
                        presenter.userFeatureAllowanceChecker.guardContactRequest(
                            canHostLoginWall = presenter.canHostLoginWall,
                            expose = expose,
                            loginWallSource = LoginWallSource.EXPOSE_FOOTER_BUTTONS,
                            onContactRequestAllowed = { presenter.onCallClicked(expose) },
                        )
                    }
                }
            }
            isEnabled = enableCallButton
        }

        // mail button
        with(binding.image2) {
            if (enableMailButton) {
                onDebouncedClick {
                    listener?.run {
                        presenter.userFeatureAllowanceChecker.guardContactRequest(
                            canHostLoginWall = presenter.canHostLoginWall,
                            expose = expose,
                            loginWallSource = LoginWallSource.EXPOSE_FOOTER_BUTTONS,
                            onContactRequestAllowed = presenter::onEmailClicked,
                        )
                    }
                }
            }
            isEnabled = enableMailButton

            // When contact isn't allowed, the call button is hidden and image2 becomes the only
            // action. AFTER_LOGIN shows the login-wall label, and any other disallowed value shows
            // the plus-wall label. The click still goes through guardContactRequest exactly as
            // when contact is allowed.
            if (!contactFeatureAllowance.isAllowedToContact()) {
                binding.image1.gone()
                binding.image2.visible()
                setText(
                    if (contactFeatureAllowance == ContactFeatureAllowance.AFTER_LOGIN) {
                        R.string.profile_loginwall_cta
                    } else {
                        R.string.expose_pluswall_cta
                    },
                )
            } else {
                // The call button shows only if it is enabled, and the mail button is always shown
                // with the email label.
                binding.image1.setVisibleOrGone(enableCallButton)
                binding.image2.visible()
                setText(R.string.expose_contact_email)
            }
        }
    }

    /**
     * Hides both contact buttons and wires image3 to editorialPropertyUseCase instead of the
     * contact-request guard.
     */
    private fun displayEditorial(footerViewState: FooterViewState.EDITORIAL_PROPERTY) = with(binding.image1) {
        gone()
        with(binding.image2) {
            gone()
            binding.image3.onDebouncedClick {
                listener?.run {
                    presenter.editorialPropertyUseCase.checkPermissionAndOpenExposeInWebView(
                        canHostLoginWall = presenter.canHostLoginWall,
                        expose = expose,
                        loginWallSource = LoginWallSource.EXPOSE_FOOTER_BUTTONS,
                    )
                }
            }
        }
        with(binding.image3) {
            // This enables image3, which init disabled. plusNeeded selects either the unlock label
            // with a lock icon or the plus label with no icon.
            isEnabled = true
            visible()
            if (footerViewState.plusNeeded) {
                setIconResource(R.drawable.brand_ic_lock)
                setText(R.string.expose_contact_bottom_bar_button_unlock)
            } else {
                icon = null
                setText(R.string.expose_contact_bottom_bar_button_plus)
            }
        }
    }
}
