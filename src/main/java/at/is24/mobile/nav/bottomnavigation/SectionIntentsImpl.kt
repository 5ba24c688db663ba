/*
 * Turns a RouterSection into the Intent for that section's root activity. The exhaustive when
 * needs a branch for every enum value.
 */
package at.is24.mobile.nav.bottomnavigation

import android.content.Context
import android.content.Intent

import at.is24.mobile.home.HomeActivity
import at.is24.mobile.more.ScoutManagerActivity
import at.is24.mobile.offer.OfferActivity
import at.is24.mobile.offer.OfferPage
import at.is24.mobile.savedtabs.SavedTabsActivity

object SectionIntentsImpl {
    @JvmStatic
    fun getSectionRootIntent(section: RouterSection, context: Context): Intent = when (section) {
        // SEARCH shows its prompt without forcing all prompts to show, while SAVED forces its
        // prompt.
        RouterSection.SEARCH -> HomeActivity.newIntent(context, showPrompt = true, forceShowAllPrompts = false)
        RouterSection.SAVED -> SavedTabsActivity.newIntent(context, forceShowPrompt = true)
        RouterSection.OFFER -> OfferActivity.newIntent(context, OfferPage.PRIVATE)
        RouterSection.SCOUTMANAGER -> ScoutManagerActivity.newIntent(context)
    }
}
