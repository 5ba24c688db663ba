/*
 * Contact outcomes; only the two OK values permit contacting directly.
 */
package at.is24.mobile.profile.base.loginwall

enum class ContactFeatureAllowance(private val isAllowedToContact: Boolean) {
    OK_DEFAULT(true), OK_ONE_CLICK(true), AFTER_LOGIN(false), AFTER_PLUS(false);

    fun isAllowedToContact(): Boolean = isAllowedToContact
}
