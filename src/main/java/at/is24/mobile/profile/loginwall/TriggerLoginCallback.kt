/*
 * Supplies a login-result callback that ignores whether login succeeded.
 */
package at.is24.mobile.profile.loginwall

internal object TriggerLoginCallback : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {}
}
