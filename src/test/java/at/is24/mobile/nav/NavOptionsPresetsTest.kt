/*
 * Plain JVM test of the navigation presets that are derived from
 * TOP_LEVEL_TO_TOP_LEVEL_SAVE_RESTORE. Both derived presets must pop up to "homescreen". The
 * no-restore preset must still save state and launch single-top, and it must share the base's
 * enter and pop-exit animations. The no-save preset must neither save state nor pop up
 * inclusively.
 */
package at.is24.mobile.nav

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NavOptionsPresetsTest {
    @Test
    fun `derived presets keep pop-up and animations of the base, and change what they set`() {
        // The base preset is used only as the reference for the animation values.
        val base = NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_RESTORE
        val noRestore = NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_SAVE_NO_RESTORE
        assertEquals("homescreen", noRestore.popUpToRoute)
        assertTrue(noRestore.shouldPopUpToSaveState())
        assertTrue(noRestore.shouldLaunchSingleTop())
        assertFalse(noRestore.shouldRestoreState())
        assertEquals(base.enterAnim, noRestore.enterAnim)
        assertEquals(base.popExitAnim, noRestore.popExitAnim)

        val noSave = NavOptionsPresets.TOP_LEVEL_TO_TOP_LEVEL_NO_SAVE_NO_RESTORE
        assertEquals("homescreen", noSave.popUpToRoute)
        assertFalse(noSave.shouldPopUpToSaveState())
        assertFalse(noSave.isPopUpToInclusive())
    }
}
