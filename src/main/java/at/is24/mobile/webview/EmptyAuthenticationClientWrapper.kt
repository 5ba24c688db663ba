/*
 * Throws IllegalStateException from authenticationUrlWithRedirect on every call, for setups that
 * need no authentication.
 */
package at.is24.mobile.webview

class EmptyAuthenticationClientWrapper : AuthenticationClientWrapper {

    override fun authenticationUrlWithRedirect(redirectUrl: String): String = error("Calling authenticationUrlWithRedirect() implies you need Authentication, see UsefulAuthenticationClientWrapper")

}
