/*
 * The features section view receives partner links to render and reports clicks through Listener.
 * NO_OP is a listener whose two callbacks do nothing.
 */
package at.is24.mobile.expose.section.features

import at.is24.mobile.expose.api.ExposeAdPartnerLink

interface FeaturesSectionView {

    fun displayFinancingAdPartnerLinks(partnerLinks: List<ExposeAdPartnerLink>)

    interface Listener {
        fun onAdPartnerLinkClicked(partnerLink: ExposeAdPartnerLink)
        fun onTranslateFittingNoteClick()

        companion object {
            // @JvmField exposes NO_OP to Java callers as a plain static field.
            @JvmField
            val NO_OP = object : Listener {
                override fun onAdPartnerLinkClicked(partnerLink: ExposeAdPartnerLink) {
                }

                override fun onTranslateFittingNoteClick() {
                }
            }
        }
    }
}
