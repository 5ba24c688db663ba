/*
 * Composable lambda that ignores its PaddingValues argument and shows CosmaLoadingOverlay with its
 * first argument true and empty inner content.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import at.is24.mobile.android.libcompose.widgets.CosmaLoadingOverlay

internal val Step0LoadingOverlayContent = @Composable { _: PaddingValues ->
    CosmaLoadingOverlay(true, content = Step0LoadingEmptyContent)
}
