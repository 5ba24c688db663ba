/*
 * Decides whether a contact request for an expose may proceed: if the allowance checker flags it,
 * the wall is shown through the host instead of running the callback.
 */
package at.is24.mobile.profile.base.loginwall

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.nav.login.LoginWallSource

class UserFeatureWallUseCase(
    private val userFeatureAllowanceChecker : UserFeatureAllowanceChecker,
    private val canHostLoginWall: CanHostLoginWall,
) {

    fun guardContactRequest(expose: BaseExpose, source: LoginWallSource, onRequirementsMet: () -> Unit) {
        if (userFeatureAllowanceChecker.shouldGuardContactRequest(expose)) {
            showWall(expose, source)
        } else {
            // Runs only when no guard is needed.
            onRequirementsMet()
        }
    }

    fun showWall(expose: BaseExpose, source: LoginWallSource) {
        userFeatureAllowanceChecker.showWall(canHostLoginWall, expose, source)
    }
}
