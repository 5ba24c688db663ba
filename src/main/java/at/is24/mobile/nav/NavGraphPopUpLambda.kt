package at.is24.mobile.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

/**
 * Either a non-null string argument setup or a pop-up that neither includes
 * the target nor saves state, selected by [classId].
 */
class NavGraphPopUpLambda(private val classId: Int) : (Any?) -> Unit {

    /**
     * classId decides the cast: 0 needs a NavArgumentBuilder and any other value a PopUpToBuilder;
     * a mismatch throws ClassCastException.
     */
    override fun invoke(receiver: Any?) {
        when (classId) {
            0 -> {
                val builder = receiver as NavArgumentBuilder
                builder.type = NavType.StringType
                builder.nullable = false
            }
            else -> {
                val builder = receiver as PopUpToBuilder
                builder.inclusive = false
                builder.saveState = false
            }
        }
    }

    companion object {
        val STRING_ARGUMENT = NavGraphPopUpLambda(0)
        val POP_UP_TO = NavGraphPopUpLambda(1)
    }
}
