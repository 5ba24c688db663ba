/*
 * Sets up navigation arguments through reusable function objects: each companion instance carries
 * a classId, and invoke switches on it to set the argument's type and either its nullability or
 * its default value.
 */
package at.is24.mobile.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Argument setups for the navigation graph, selected by [classId].
 */
class NavGraphArgumentLambda(private val classId: Int) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        // Any classId above 2 falls to else, which repeats case 0, so DEFAULT_STRING_ARGUMENT (3)
        // sets up a non-null string just like STRING_ARGUMENT.
        when (classId) {
            0 -> {
                builder.type = NavType.StringType
                builder.nullable = false
            }
            1 -> {
                builder.type = NavType.IntType
                builder.defaultValue = -1
            }
            2 -> {
                builder.type = NavType.IntType
                // The default is PRIVATE's enum position, so this argument carries an ordinal
                // rather than a name.
                builder.defaultValue = Navigation.Route.Offer.OfferPage.PRIVATE.ordinal
            }
            else -> {
                builder.type = NavType.StringType
                builder.nullable = false
            }
        }
    }

    companion object {
        val STRING_ARGUMENT = NavGraphArgumentLambda(0)
        val INT_ARGUMENT = NavGraphArgumentLambda(1)
        val PRIVATE_OFFER_ARGUMENT = NavGraphArgumentLambda(2)
        val DEFAULT_STRING_ARGUMENT = NavGraphArgumentLambda(3)
    }
}
