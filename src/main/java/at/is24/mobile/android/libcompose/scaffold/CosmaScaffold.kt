/*
 * Wraps the Material Scaffold, passing through the same slots except the bottom bar, which is
 * always empty, and tags the layout for UI tests. The defaults are a remembered ScaffoldState and
 * the current MaterialTheme background. The content color comes from contentColorFor applied to
 * whichever background is passed.
 */
package at.is24.mobile.android.libcompose.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag

/**
 * This scaffold provides a default set of building blocks for material design layouts.
 * It has a topBar, snackbarHost and floating action button around the content.
 **/
@Composable
fun CosmaScaffold(
  modifier: Modifier = Modifier,
  state: ScaffoldState = rememberScaffoldState(),
  topBar: @Composable () -> Unit = {},
  snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
  floatingActionButton: @Composable () -> Unit = {},
  isFloatingActionButtonDocked: Boolean = false,
  backgroundColor: Color = MaterialTheme.colors.background,
  contentColor: Color = contentColorFor(backgroundColor),
  content: @Composable (PaddingValues) -> Unit,
) {
  // The test tag "tagCosmaScaffold" is added to the caller's modifier, so tests find the scaffold
  // whatever modifier is supplied. The content lambda receives the PaddingValues that Scaffold
  // computes around its bars.
  Scaffold(
    scaffoldState = state,
    topBar = topBar,
    snackbarHost = snackbarHost,
    bottomBar = {},
    floatingActionButton = floatingActionButton,
    isFloatingActionButtonDocked = isFloatingActionButtonDocked,
    backgroundColor = backgroundColor,
    contentColor = contentColor,
    content = content,
    modifier = modifier.testTag("tagCosmaScaffold")
    )
}
