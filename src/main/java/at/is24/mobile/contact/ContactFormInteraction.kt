/*
 * Defines the closed set of user actions a contact form can emit: text or error changes keyed by a
 * field string, boolean toggles for the request options, and taps on buttons, walls or the
 * keyboard that carry no data.
 */
package at.is24.mobile.contact

internal sealed class ContactFormInteraction {
    /**
     * The field is a plain string key, so two events are equal only when both key and text match.
     */
    data class InputFieldValueChanged(val field: String, val value: String) : ContactFormInteraction()

    data class InputFieldErrorChanged(val field: String, val hasError: Boolean) : ContactFormInteraction()

    /**
     * These are singletons because a tap carries no payload, so every instance of one compares
     * equal.
     */
    data object SubmitClicked : ContactFormInteraction()

    data class RequestAddressChanged(val value: Boolean) : ContactFormInteraction()

    data class OneClickContactChanged(val value: Boolean) : ContactFormInteraction()

    data class RequestViewingAppointmentChanged(val value: Boolean) : ContactFormInteraction()

    data class HomeownerChanged(val value: Boolean) : ContactFormInteraction()

    data class NegotiatePriceChanged(val value: Boolean) : ContactFormInteraction()

    data class RequestMoreInformationChanged(val value: Boolean) : ContactFormInteraction()

    data object TriggerPayWallClicked : ContactFormInteraction()

    data object TriggerLoginWallClicked : ContactFormInteraction()

    data object EditUserProfileClicked : ContactFormInteraction()

    /** A tap on the form that a wall hides: the login or plus wall opens. */
    data object MoreContentAction : ContactFormInteraction()

    data object UserPressedDoneOnKeyboard : ContactFormInteraction()
}
