/*
 * Names the places that can open the mortgage calculator and pairs each with a label for each of
 * two tracking systems. Being Serializable, a value can be passed wherever a Serializable object
 * is required.
 */
package at.is24.mobile.finance.calculator

import java.io.Serializable

enum class MortgageCalculatorReferrer(
    val tealiumTrackingLabel: String,
    val firebaseReferrerLabel: String
) : Serializable {
    MORE_SCREEN(
        tealiumTrackingLabel = "morescreen",
        firebaseReferrerLabel = "more"
    ),
    EXPOSE_FINANCE_SECTION(
        tealiumTrackingLabel = "expose_top",
        firebaseReferrerLabel = "expose_top"
    ),
    /**
     * Uses the same two labels as EXPOSE_FINANCE_SECTION, so tracking cannot tell these two entry
     * points apart.
     */
    EXPOSE_KEYFACTS_INLINE(
        tealiumTrackingLabel = "expose_top",
        firebaseReferrerLabel = "expose_top"
    ),
    EXPOSE_FINANCE_CHART(
        tealiumTrackingLabel = "expose_middle_interactive",
        firebaseReferrerLabel = "expose_middle_interactive"
    ),
    DEEPLINK(
        tealiumTrackingLabel = "deeplink",
        firebaseReferrerLabel = "deeplink"
    ),
    /**
     * Here and in the next entry, the Firebase label is a shorter form of the other label.
     */
    CONTACT_REQUEST_EMBEDDED(
        tealiumTrackingLabel = "expose_post_request_embedded",
        firebaseReferrerLabel = "expose_postrequ_embedded"
    ),
    CONTACT_REQUEST_FRAGMENT(
        tealiumTrackingLabel = "any_post_request_bottomsheet",
        firebaseReferrerLabel = "any_postrequ_bottomsheet"
    ),
    AFFORDABILITY_CALCULATOR(
        tealiumTrackingLabel = "affordability_calculator",
        firebaseReferrerLabel = "affordability"
    ),
}
