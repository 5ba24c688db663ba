/*
 * Supplies a checkmark image as content for an AnimatedVisibility, sized from a shared design
 * constant and tagged for UI tests.
 */
package at.is24.mobile.finance.calculator.stepofferingpartners

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import at.is24.android.R

/**
 * Typed as an AnimatedVisibilityScope extension so it can be passed straight to
 * AnimatedVisibility. ContentScale.Inside only shrinks a drawable that is too large and never
 * enlarges it.
 */
internal val checkmarkIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        modifier = Modifier
            .size(StepOffersDesign.CHECKMARK_HEIGHT.dp)
            .testTag("CheckMark"),
        painter = painterResource(id = R.drawable.brand_ic_checkmark),
        contentDescription = "brand_ic_checkmark",
        contentScale = ContentScale.Inside,
    )
}
