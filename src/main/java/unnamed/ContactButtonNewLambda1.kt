/*
 * Shared composable body that shows CosmaLoadingSpinnerSecondary inside an animated visibility
 * block. lambda_1 wraps this single object. The modifier adds 4 of padding to Modifier.Companion,
 * and the scope argument and num are never used.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlin.io.ByteStreamsKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

object ContactButtonNewLambda1 : Lambda<Unit>(3), Function3<AnimatedVisibilityScopeImpl, ComposerImpl?, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScopeImpl, composer: ComposerImpl?, num: Int) {
        ByteStreamsKt.CosmaLoadingSpinnerSecondary(
            OffsetKt.padding_3ABfNKs(
                Modifier.Companion,
                4f
            ),
            composer,
            6,
            0
        )
    }
}
