package at.is24.mobile.expose.ui.components

import androidx.compose.runtime.Composable

// Emits no content.
val ExposeHeaderWidgetLambda: @Composable () -> Unit = {}
