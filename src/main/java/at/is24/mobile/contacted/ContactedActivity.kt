/*
 * Screen in the bottom navigation's SCOUTMANAGER section that shows ContactedComposeFragment under
 * a toolbar and can host login and plus-member walls for exposes.
 */
package at.is24.mobile.contacted

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerBackCallback
import androidx.fragment.app.commit

import at.is24.android.R
import at.is24.mobile.contacted.databinding.ContactedActivityBinding
import at.is24.mobile.contacted.ui.ContactedComposeFragment
import at.is24.mobile.nav.bottomnavigation.BottomNavigableActivity
import at.is24.mobile.nav.bottomnavigation.RouterSection
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.base.loginwall.reporting.LoginWallSource
import at.is24.mobile.profile.loginwall.LoginWallFragment

import okio.Options

class ContactedActivity : BottomNavigableActivity(), CanHostLoginWall {

    /**
     * Inflated on first use in onCreate; NONE skips locking because only the main thread touches
     * it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ContactedActivityBinding.inflate(layoutInflater) }

    override val routerSection = RouterSection.SCOUTMANAGER

    override val loginWallFragmentManager: FragmentManager = supportFragmentManager

    /**
     * Intents are started through the bottom navigation inside this screen's section.
     */
    override fun navigate(intent: Intent?) {
        bottomNavigation.startActivityInSection(this, routerSection, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This runs only on a fresh start; after recreation, the fragment manager restores the
        // existing fragment with its state.
        if (savedInstanceState == null) supportFragmentManager.commit {
            val fragment = ContactedComposeFragment()
            replace(R.id.content_container, fragment)
        }

        Options.setSupportActionBarAsUp(this, binding.toolbar)
        bottomNavigation.setupNavigation(this)
        onBackPressedDispatcher.addCallback(this, FragmentManagerBackCallback(this))
    }

    /**
     * Routes the toolbar up arrow through the back dispatcher so that up and back take the same
     * path; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun showLoginWall(exposeId: String, source: LoginWallSource) {
        LoginWallFragment.show(this, exposeId, source, false)
    }

    /**
     * Same wall as showLoginWall, differing only in the true flag passed to
     * LoginWallFragment.show.
     */
    override fun showPlusMemberWall(exposeId: String, source: LoginWallSource) {
        LoginWallFragment.show(this, exposeId, source, true)
    }
}
