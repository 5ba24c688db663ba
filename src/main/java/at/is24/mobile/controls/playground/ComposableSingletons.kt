/*
 * Holds blocks of sample composable content as fields of two singleton objects, so each block is
 * built once and can be passed to any composable slot. The first object's lambdas take no receiver
 * and render sample controls, some keeping small local state in remember. The second object's
 * lambdas run with a ColumnScope receiver: two show a text label and three render nothing. The
 * lambdas share no state and need no call order.
 */
package at.is24.mobile.controls.playground

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import at.is24.mobile.android.libcompose.imagegallery.CosmaImageGallery
import at.is24.mobile.android.libcompose.imagegallery.urlsCosmaImageGalleryPreview

@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$ComposeControlsFragmentKt` {

    /**
     * The slider value lives in remembered state that starts at 2 and is written back on each
     * change, so a value picked within 0 to 5 survives recomposition.
     */
    val lambda_1: @Composable () -> Unit = {
        var value by remember { mutableFloatStateOf(2f) }
        CosmaSlider(
            value = value,
            onValueChange = { value = it },
            valueRange = 0f..5f
        )
    }

    val lambda_2: @Composable () -> Unit = {
        CosmaBadge(text = "Badge One")
        CosmaBadge(text = "Badge Two")
        CosmaBadge(text = "Badge Three")
    }

    /**
     * The selection is stored as an index, and the callback maps the chosen item back with
     * indexOf, so picking "two" stores 1. The label lambda shows each item as its own text.
     */
    val lambda_3: @Composable () -> Unit = {
        val availableOptions = listOf("one", "two", "three")
        var selectedIndex by remember { mutableIntStateOf(0) }
        CosmaChipGroup(
            items = availableOptions,
            selectedItem = availableOptions[selectedIndex],
            onSelectedChipsChanged = { x -> selectedIndex = availableOptions.indexOf(x) },
            label = { it }
        )
    }

    val lambda_4: @Composable () -> Unit = {
        CosmaLoadingSpinnerPrimary()
        CosmaLoadingSpinnerSecondary()
    }

    val lambda_5: @Composable () -> Unit = {
        Text("brushed text")
    }

    /**
     * Renders the same text as lambda_5, but as content passed to CosmaBrushedImageText.
     */
    val lambda_6: @Composable () -> Unit = {
        CosmaBrushedImageText {
            Text("brushed text")
        }
    }

    val lambda_7: @Composable () -> Unit = {
        CosmaDivider()
    }

    val lambda_8: @Composable () -> Unit = {
        // 16:9 area for the gallery preview
        Box(
            modifier = Modifier.fillMaxWidth(1f).aspectRatio(16f / 9f),
            contentAlignment = Alignment.TopStart
        ) {
            // The gallery fills the box, so its size follows the box's 16:9 frame.
            CosmaImageGallery(
                urlsCosmaImageGalleryPreview,
                1,
                Modifier.fillMaxSize()
            )
        }
    }

}

/**
 * These lambdas need a ColumnScope receiver, so they can only be invoked inside such a scope.
 */
@Suppress("ktlint:standard:property-naming")
object `ComposableSingletons$CosmaControlsFragmentKt` {

    val lambda_1: @Composable ColumnScope.() -> Unit = {
        Text("Compose")
    }

    val lambda_2: @Composable ColumnScope.() -> Unit = {
        Text("AndroidView")
    }

    // group without content
    val lambda_3: @Composable ColumnScope.() -> Unit = {
    }

    // group without content
    val lambda_4: @Composable ColumnScope.() -> Unit = {
    }

    // group without content
    val lambda_5: @Composable ColumnScope.() -> Unit = {
    }

}
