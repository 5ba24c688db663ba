/*
 * Checks under Robolectric that a subclass of AutoExpandingBottomSheetDialogFragment opens its
 * bottom sheet in the state it passes to the superclass constructor, with collapsing skipped. An
 * activity is built and set up, then the sheet is shown, and the behavior is read from the shown
 * BottomSheetDialog.
 */
package at.is24.mobile.ui.dialog

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class AutoExpandingBottomSheetDialogFragmentTest {

    class Sheet : AutoExpandingBottomSheetDialogFragment(BottomSheetBehavior.STATE_EXPANDED)

    @Test
    fun sheetOpensInTheStateItsSubclassNames() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        /**
         * The theme is set before setup() runs onCreate, because Material bottom-sheet views need
         * a MaterialComponents theme to inflate.
         */
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()

        val sheet = Sheet()
        /**
         * showNow commits the transaction at once, so requireDialog() below already finds the
         * created dialog.
         */
        sheet.showNow(activity.supportFragmentManager, "sheet")

        val behavior = (sheet.requireDialog() as BottomSheetDialog).behavior
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
        assertTrue(behavior.skipCollapsed)
    }
}
