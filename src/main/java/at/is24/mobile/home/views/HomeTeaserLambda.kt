/*
 * Stores the arguments of one HomeTeaser call so that invoking this object with a composer repeats
 * that call with the same values.
 */
package at.is24.mobile.home.views

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Updater
import kotlin.jvm.internal.Lambda

// Restart lambda that re-runs HomeTeaser when its recompose scope is invalidated.
class HomeTeaserLambda(
    val title: String,
    val body: String,
    val imageResId: Int,
    val contentDescription: String,
    val buttonLabel: String,
    val imageHeight: Float,
    val onButtonClick: () -> Unit,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<ComposerImpl, Int, Unit> {

    /**
     * The Int argument is ignored; only the stored changed and default values reach the call.
     */
    override fun invoke(
        composer: ComposerImpl,
        unused: Int
    ) {
        // Sets the lowest bit of the stored changed flags before updateChangedFlags converts them
        // for the repeated call.
        val updateChangedFlags = Updater.updateChangedFlags(this.changed or 1)
        HomeTeaser_PfoAEA0(
            title,
            body,
            imageResId,
            contentDescription,
            buttonLabel,
            imageHeight,
            onButtonClick,
            composer,
            updateChangedFlags,
            default
        )
    }
}
