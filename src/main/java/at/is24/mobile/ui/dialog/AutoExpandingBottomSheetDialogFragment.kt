package at.is24.mobile.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens in [initialState] (a [BottomSheetBehavior] state: 3 expanded, 4
 * collapsed) instead of at its peek height; expanded sheets skip the collapsed state when dragged
 * down. Written from its subclasses' calls.
 */
open class AutoExpandingBottomSheetDialogFragment(private val initialState: Int) : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = initialState
            behavior.skipCollapsed = initialState == BottomSheetBehavior.STATE_EXPANDED
            configureBottomSheetBehavior(behavior)
        }

    open fun configureBottomSheetBehavior(behavior: BottomSheetBehavior<*>) = Unit
}
