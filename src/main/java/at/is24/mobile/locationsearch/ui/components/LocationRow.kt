/*
 * Two empty composable lambdas for slots that must render nothing.
 */
package at.is24.mobile.locationsearch.ui.components

import androidx.compose.runtime.Composable

// Empty composable content
internal val emptyContent1: @Composable () -> Unit = {}

internal val emptyContent2: @Composable () -> Unit = {}
