/*
 * Wraps captured arguments in a two-argument function object of (Composer?, Int), so that invoking
 * it calls EditorialInformationAndContact with those values and the composer.
 */
package at.is24.mobile.contact.editorialproperties

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

@Suppress("FunctionNaming", "LambdaParameterEventTrailing")
class EditorialInformationAndContactLambda(
    private val updatedTimestamp: Double,
    private val allowContact: Boolean,
    private val onButtonClicked: () -> Unit
) : Lambda<Unit>(2),
    Function2<Composer?, Int, Unit> {
    /**
     * The incoming changed value is not forwarded; the flags passed on are always
     * updateChangedFlags(1).
     */
    override fun invoke(composer: Composer?, changed: Int) {
        EditorialInformationAndContact(
            updatedTimestamp,
            allowContact,
            onButtonClicked,
            composer,
            updateChangedFlags(1)
        )
    }
}
