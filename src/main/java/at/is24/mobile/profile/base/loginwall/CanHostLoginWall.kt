/*
 * Declares what a host of login walls offers: the fragment manager to use, and calls that show the
 * login or plus member wall for an expose.
 */
package at.is24.mobile.profile.base.loginwall

import androidx.fragment.app.FragmentManager

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.nav.login.LoginWallSource

interface CanHostLoginWall {
    val loginWallFragmentManager: FragmentManager

    fun showLoginWall(baseExpose: BaseExpose, loginWallSource: LoginWallSource)

    fun showPlusMemberWall(baseExpose: BaseExpose, loginWallSource: LoginWallSource)
}
