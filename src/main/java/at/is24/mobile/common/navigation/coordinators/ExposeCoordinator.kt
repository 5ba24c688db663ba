/*
 * Sends a listing's screens on to other activities and to the system share sheet. Each path casts
 * a navigator to NavigatingActivity and launches from it. Translation and sharing both build a
 * plain-text intent and show it through a chooser with the same title.
 */
package at.is24.mobile.common.navigation.coordinators

import androidx.core.app.ShareCompat
import at.is24.android.R
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.MortgageCalculatorReferrer
import at.is24.mobile.finance.data.UserFinanceData
import at.is24.mobile.finance.navigation.FinanceNavigator
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator

class ExposeCoordinator(
    val navigator: NoNavControllerNavigator
) : FinanceNavigator {

    /**
     * The navigator passed in is used, not the one held by the class. A navigator that is not a
     * NavigatingActivity makes the cast throw ClassCastException.
     */
    override fun navigateToFinanceCalculator(
        navigator: NoNavControllerNavigator,
        expose: BaseExpose?,
        referrer: MortgageCalculatorReferrer,
        data: UserFinanceData?
    ) {
        (navigator as NavigatingActivity).let {
            MortgageCalculatorComposeActivity.start(it, referrer, expose, data)
        }
    }

    fun navigateToTranslation(stringToTranslate: String) {
        val activity = navigator as NavigatingActivity
        // The text is sent to the chosen app unchanged, so translation depends on the app the user
        // picks.
        ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setText(stringToTranslate)
            .setChooserTitle(R.string.sprocket_share_chooser_title)
            .startChooser()
    }

    /**
     * Offers the listing's title and web address to any app accepting plain text, via a chooser.
     */
    fun navigateToShareExpose(expose: BaseExpose) {
        val activity = navigator as NavigatingActivity
        // A missing title falls back to an empty string. The subject is then empty, and the shared
        // text starts with a newline before the web address.
        val title = expose.opt(ExposeCriteria.TITLE, "") as String
        ShareCompat.IntentBuilder(activity)
            .setType("text/plain")
            .setSubject(title)
            .setText("$title\nhttps://www.property-portal.example/expose/${expose.id}")
            .setChooserTitle(R.string.sprocket_share_chooser_title)
            .startChooser()
    }
}
