package at.is24.mobile.expose.activity.map

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.nav.Navigator

/**
 * Stand-in for the listing map screen: the map SDK (Google Maps) draws nothing without Google Play
 * services, which this host lacks, so the screen shows the listing's address where the map would be.
 */
class ExposeMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val address = intent.expose.exposeAddress
        setContentView(
            TextView(this).apply {
                text = listOfNotNull(
                    listOfNotNull(address.street, address.houseNr).joinToString(" "),
                    listOfNotNull(address.zip, address.city).joinToString(" "),
                    address.quarter,
                ).filter { it.isNotBlank() }.joinToString("\n")
            }
        )
    }

    class MapActivityCommand(val expose: BaseExpose, val referrer: ExposeReferrer) : Navigator.Command {
        override fun navigateFrom(activity: FragmentActivity) {
            val intent = Intent(activity, ExposeMapActivity::class.java)
            intent.expose = expose
            intent.referrer = referrer
            activity.startActivity(intent)
        }
    }

    /** The screen's Dagger module; the stand-in needs no bindings. */
    @dagger.Module
    abstract class DependenciesLookup

    companion object {
        private var Intent.expose by intentExtra<BaseExpose>("expose")
        private var Intent.referrer by intentExtra<ExposeReferrer>("referrer")
    }
}
