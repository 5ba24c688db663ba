package at.is24.mobile.contact.realtor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Shared lambdas live in one object, so each placeholder slot gets the same instance on every
 * recomposition.
 */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletons {
    // Placeholder shown while the provider image is loading.
    val lambda_1: @Composable BoxScope.(GlideImageState.Loading) -> Unit = {
        ImagePlaceholder(
            content = "loading",
        )
    }

    // Placeholder shown when the provider image could not be loaded.
    val lambda_2: @Composable BoxScope.(GlideImageState.Failure) -> Unit = {
        ImagePlaceholder(
            content = "failure",
        )
    }
}
