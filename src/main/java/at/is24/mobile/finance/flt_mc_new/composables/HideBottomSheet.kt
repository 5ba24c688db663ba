/*
 * Suspends until the given modal bottom sheet finishes animating hidden.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideBottomSheet(bottomSheetState: ModalBottomSheetState) = bottomSheetState.hide()
