/*
 * Activity base for expose screens that can host the login wall, using the support fragment
 * manager and showing LoginWallFragment for an expose and source.
 */
package at.is24.mobile.expose.activity

import androidx.fragment.app.FragmentManager
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.loginwall.LoginWallFragment

abstract class BaseExposeActivity : NavigatingActivity(), CanHostLoginWall {

    override val loginWallFragmentManager: FragmentManager get() {
        return supportFragmentManager
    }

    override fun showLoginWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, false)
    }

    /**
     * Same call as showLoginWall except the last flag, true here and false there.
     */
    override fun showPlusMemberWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, true)
    }
}
