package at.is24.mobile.nav.bottomnavigation.prompt

import android.view.View

import androidx.core.view.isVisible

import at.is24.mobile.nav.bottomnavigation.BottomNavigation
import at.is24.mobile.nav.bottomnavigation.RouterSection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SectionPromptListener.observeSectionPromptVisibility(
    section: RouterSection,
    visibility: Boolean
) {
    // whenever we have to set the visibility of prompts, this will update the UI
    // the value to hide and show is dependent on the observer invoking this method
    withContext(Dispatchers.Main) {
        // Views may only be changed on the main thread, and callers may be running on a background
        // dispatcher.
        setSectionPromptVisibility(section, visibility)
    }
}

private fun SectionPromptListener.setSectionPromptVisibility(
    section: RouterSection,
    visibility: Boolean
) {
    // Every listener is expected to be a BottomNavigation; any other listener throws
    // ClassCastException here.
    val bottomNavigation = this as BottomNavigation
    // Sections with promptResId 0 have no prompt, so nothing changes for them.
    section.promptResId.takeIf { it > 0 }?.also {
        bottomNavigation.activity.findViewById<View>(it).apply {
            isVisible = visibility
        }
    }
}
