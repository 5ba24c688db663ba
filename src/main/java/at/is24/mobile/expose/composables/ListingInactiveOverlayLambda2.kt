/*
 * Re-runs one of three composables from the arguments it captured, as a (Composer, Int) lambda
 * that Compose can call again. In invoke, classId picks the target: 0 calls
 * ListingInactiveOverlay, 1 calls SelectionHandleIcon and any other value calls
 * TextFieldSelectionHandle. Each call gets the stored values cast to that target's types and the
 * stored changed mask with bit 1 set, passed through updateChangedFlags.
 */
package at.is24.mobile.expose.composables

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.ResolvedTextDirection
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import okio._Platform
import retrofit2.KotlinExtensions
import unnamed.ContactButtonNewKt
import unnamed.DividerKt

class ListingInactiveOverlayLambda2 private constructor(
    private val classId: Int,
    private val showSimilarButton: Boolean,
    private val onShowSimilarClicked: Any?,
    private val onDeleteClicked: Any?,
    private val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    constructor(
        showSimilarButton: Boolean,
        onShowSimilarClicked: Any?,
        onDeleteClicked: Any?,
        changed: Int,
        classId: Int
    ) : this(classId, showSimilarButton, onShowSimilarClicked, onDeleteClicked, changed)

     override fun invoke(composer: Composer, changedParam: Int) {
        when (classId) {
            0 -> KotlinExtensions.ListingInactiveOverlay(showSimilarButton, onShowSimilarClicked as () -> Unit, onDeleteClicked as () -> Unit, composer, _Platform.updateChangedFlags(changed or 1))
            // Here onDeleteClicked must hold a Modifier and onShowSimilarClicked a click callback,
            // or the cast throws ClassCastException.
            1 -> ContactButtonNewKt.SelectionHandleIcon(onDeleteClicked as Modifier, onShowSimilarClicked as () -> Unit, showSimilarButton, composer, _Platform.updateChangedFlags(changed or 1))
            else -> DividerKt.TextFieldSelectionHandle(showSimilarButton, onShowSimilarClicked as ResolvedTextDirection, onDeleteClicked as TextFieldSelectionManager, composer, _Platform.updateChangedFlags(changed or 1))
        }
     }

    /**
     * Fixes classId at 1 and puts modifier, onClick and enabled into the slots that case 1 reads.
     */
    constructor(modifier: Modifier, onClick: () -> Unit, enabled: Boolean, changed: Int) : this(1, enabled, onClick, modifier, changed)
}
