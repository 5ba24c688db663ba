/*
 * Dagger factory that returns the SavedTabsActivity from its provider, unchanged, as the bound
 * instance.
 */
package at.is24.mobile.savedtabs

import dagger.internal.Factory

import javax.inject.Provider

class SavedTabsModule_CanHostLoginWallFactory(
    val activityProvider: Provider<SavedTabsActivity>,
) : Factory<SavedTabsActivity> {
    override fun get(): SavedTabsActivity = activityProvider.get()
}
