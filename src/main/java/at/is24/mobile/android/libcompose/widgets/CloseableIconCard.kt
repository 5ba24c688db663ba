/*
 * Builds Compose cards with a coloured left stripe, a header row holding an icon, a title and a
 * close icon, and caller-supplied content underneath. The error and success variants fix the icon
 * and colour and pass everything else to CloseableIconCard. That card keeps its own visibility in
 * a remembered transition state. Tapping the close icon sets that state to hidden, which runs a
 * vertical shrink animation, and then calls onClose.
 */
package at.is24.mobile.android.libcompose.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CloseableAlertBoxDesign.ICON_HEIGHT
import at.is24.mobile.android.libcompose.widgets.CloseableAlertBoxDesign.ICON_MARGIN
import at.is24.mobile.android.libcompose.widgets.CloseableAlertBoxDesign.PADDING

/**
 * Error variant that uses the danger triangle icon and CosmaColors.Danger for both the stripe and
 * the icon tint.
 */
@Composable
fun CloseableErrorCard(
    @StringRes titleResId: Int,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    CloseableIconCard(
        titleResId = titleResId,
        icon = R.drawable.brand_ic_danger_triangle,
        modifier = modifier,
        color = CosmaColors.Danger,
        onClose = onClose,
        content = content
    )
}

/**
 * A null color leaves the stripe transparent and tints the leading icon Charcoal; both onClose and
 * content are left to the caller.
 */
@Composable
fun CloseableIconCard(
    @StringRes titleResId: Int,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
    color: Color? = null,
    onClose: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Starting at true shows the card at once, with no enter animation. The state is remembered,
    // so once closed the card stays hidden while this call stays in composition; nothing here sets
    // it back to true.
    val state = remember { MutableTransitionState(initialState = true) }
    AnimatedVisibility(
        visibleState = state,
        exit = shrinkVertically()
    ) {
        // Flat card: a 1dp light-gray border and zero elevation instead of a shadow.
        Card(
            modifier = modifier,
            border = BorderStroke(width = 1.dp, color = CosmaColors.LightGray),
            elevation = 0.dp,
        ) {
            // IntrinsicSize.Max gives the row a fixed height equal to its tallest child, the
            // column, so the stripe's fillMaxHeight spans the whole card height.
            Row(
                Modifier.height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The 8dp stripe is always laid out. With a null color it turns transparent but
                // still takes its width, so content lines up the same in every variant.
                Spacer(
                    Modifier
                        .width(8.dp)
                        .fillMaxHeight()
                        .background(color ?: Color.Transparent)
                )

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Header row with 8dp above and below and 8dp at the end, so the close icon
                    // does not touch the card edge.
                    Row(
                        Modifier
                            .padding(
                                horizontal = 0.dp,
                                vertical = 8.dp
                            )
                            .padding(end = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A square ICON_HEIGHT icon with ICON_MARGIN around it, tinted with the
                        // card colour, or Charcoal when none is given.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = "card_alert_icon",
                            modifier = Modifier
                                .padding(ICON_MARGIN.dp)
                                .height(ICON_HEIGHT.dp)
                                .width(ICON_HEIGHT.dp)
                                .align(Alignment.CenterVertically),
                            tint = color ?: CosmaColors.Charcoal,
                        )

                        // weight(1f) gives the title all width left over after both icons, which
                        // pushes the close icon to the row's end.
                        Text(
                            text = stringResource(titleResId),
                            modifier = Modifier.weight(1f),
                            style = CosmaFonts.H3_BOLD,
                        )


                        // Only the height is fixed here; the width is left to the icon's own
                        // measurement. The click target includes the ICON_MARGIN padding, because
                        // clickable comes after padding.
                        Icon(
                            painter = painterResource(R.drawable.brand_close_charcoal),
                            contentDescription = "brand_close_charcoal",
                            modifier = Modifier
                                .padding(ICON_MARGIN.dp)
                                .height(ICON_HEIGHT.dp)
                                .clickable {
                                    // A false target starts the shrinkVertically exit animation.
                                    state.targetState = false
                                    // onClose runs at once, before the exit animation has
                                    // finished.
                                    onClose()
                                }
                        )
                    }

                    // Content is inset by PADDING at the start, 4dp at the end and 16dp at the
                    // bottom.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = PADDING.dp,
                                end = 4.dp,
                                bottom = 16.dp
                            ),
                        contentAlignment = Alignment.TopStart
                    ) {
                        content()
                    }
                }
            }
        }
    }
}

/**
 * Success variant that uses the check-circle icon and CosmaColors.CaribbeanGreen for both the
 * stripe and the icon tint.
 */
@Composable
fun CloseableSuccessCard(
    @StringRes titleResId: Int,
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    CloseableIconCard(
        titleResId = titleResId,
        icon = R.drawable.brand_ic_check_circled,
        modifier = modifier,
        color = CosmaColors.CaribbeanGreen,
        onClose = onClose,
        content = content
    )
}
