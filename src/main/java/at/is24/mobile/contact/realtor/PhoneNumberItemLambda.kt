/*
 * Binds a phone number to an optional callback; invoking it passes the number on, or does nothing
 * when the callback is null.
 */
package at.is24.mobile.contact.realtor

internal class PhoneNumberItemLambda(
    @JvmField val onPhoneNumberClicked: ((String) -> Unit)?,
    @JvmField val phoneNumber: String,
) : Function0<Unit> {
    override fun invoke() {
        val callback = onPhoneNumberClicked
        if (callback != null) {
            callback(phoneNumber)
        }
    }
}
