/*
 * Hosts a contact form screen as a fragment inside this activity. The companion helper puts the
 * listing, referrer and trigger into intent extras, starts the activity for a result and reports a
 * "viewcontact" event. On first creation, onCreate reads those extras, builds the form fragment
 * and adds it under a tag; after recreation it finds the restored fragment by that tag instead.
 * Activity results are passed on to that fragment, and both wall methods show LoginWallFragment,
 * differing only in the final flag.
 */
package at.is24.mobile.contact

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import at.is24.android.R
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingParameter
import at.is24.mobile.common.reporting.ReportingViewEvent
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.loginwall.LoginWallFragment
import kotlin.collections.emptyMap

class ContactActivity : NavigatingActivity(), CanHostLoginWall {

    override val loginWallFragmentManager: FragmentManager = supportFragmentManager
    /**
     * Kept so onActivityResult can pass results to the form; it stays null until onCreate assigns
     * it.
     */
    private var contactFormFragment: ContactFormFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The form gets the result before the superclass does; the safe call skips this when no
        // fragment is held.
        contactFormFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contact_activity)

        // A saved state means the fragment manager already restored the added fragment, so adding
        // it again would put a second form in the container.
        if (savedInstanceState == null) {
            val intent = intent
            val expose = intent.expose
            val referrer = intent.referrer
            val trigger = intent.trigger
            contactFormFragment = ContactFormFragment.createInstance(expose, referrer, trigger)

            supportFragmentManager.commit {
                add(R.id.fragment_container, contactFormFragment!!, ContactFormFragment.TAG)
            }
        } else {
            // The same TAG used in add finds the restored instance; the nullable cast yields null
            // if no fragment carries that tag.
            contactFormFragment =
                supportFragmentManager.findFragmentByTag(ContactFormFragment.TAG) as ContactFormFragment?
        }
    }

    override fun showLoginWall(expose: BaseExpose, source: LoginWallSource) =
        LoginWallFragment.show(this, expose, source, false)

    override fun showPlusMemberWall(expose: BaseExpose, source: LoginWallSource) =
        LoginWallFragment.show(this, expose, source, true)

    companion object {

        // Arguments of the contact screen, carried as intent extras
        internal var Intent.referrer by intentExtra<ExposeReferrer>("ContactActivity.bundle.referrer")
        private var Intent.expose by intentExtra<BaseExpose>("ContactActivity.bundle.expose")
        private var Intent.trigger by intentExtra<ContactTrigger>("ContactActivity.bundle.trigger")

        fun startContactDialog(
            context: FragmentActivity,
            expose: BaseExpose,
            reporting: Reporting,
            impressionReferrer: ExposeReferrer,
            impressionTrigger: ContactTrigger,
            requestCode: Int
        ) {
            val intent = Intent(context, ContactActivity::class.java).apply {
                this.expose = expose
                referrer = impressionReferrer
                trigger = impressionTrigger
            }
            // The result returns to the caller's onActivityResult under requestCode, and the event
            // is tracked only after the start call.
            context.startActivityForResult(intent, requestCode)
            val event = ReportingViewEvent("viewcontact", null, null, emptyMap())
                .addParam(ReportingParameter("obj_category"), expose.realEstateType.getReportingParameterName())
                .addParam(ReportingParameter("ga_cd_cxp_referrer"), impressionReferrer.reportingParameterName)
            reporting.trackEvent(event)
        }
    }

}
