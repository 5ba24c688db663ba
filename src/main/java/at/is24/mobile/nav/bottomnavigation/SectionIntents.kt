package at.is24.mobile.nav.bottomnavigation

import android.content.Context
import android.content.Intent

/**
 * An interface defining the contract for retrieving intents associated with specific [RouterSection].
 */
interface SectionIntents {

    /**
     * Returns an Intent of an activity that is contained in the provided RouterSection.
     *
     * @param section The RouterSection for which the intent is retrieved.
     * @param context The Android context.
     *
     * @return The Intent of an activity that is contained in the RouterSection.
     */
    fun getSectionRootIntent(section: RouterSection, context: Context): Intent
}
