/*
 * Wraps a timestamp and change flags in a two-argument (Composer?, Int) function object that calls
 * EditorialPropertyUpdatedInfoView when invoked.
 */
package at.is24.mobile.contact.editorialproperties

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

@Suppress("FunctionNaming")
class EditorialPropertyUpdatedInfoViewLambda(private val updatedTimeStamp: Double, private val changed: Int) :
    Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, additionalChanged: Int) {
        // The OR always sets the lowest bit of the captured flags, so changed = 6 gives 7. The
        // additionalChanged argument is not used.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        return EditorialPropertyUpdatedInfoView(
            updatedTimeStamp,
            composer,
            updateChangedFlags
        )
    }
}
