/*
 * Declares navigation targets beyond login: an exposé by id, support email and phone, and an
 * expert selling web view.
 */
package at.is24.mobile.offer

import at.is24.mobile.common.navigation.login.LoginNavigator
import at.is24.mobile.domain.expose.ExposeId

public interface OfferNavigator: LoginNavigator {

    public fun navigateToExpose(exposeId: ExposeId)

    public fun navigateToSupportEmail(subject: String, body: String)

    public fun navigateToSupportPhoneNumber()

    public fun navigateToSellWithExpertWebview()
}
