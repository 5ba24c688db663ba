/*
 * Single-method callback for card interactions, callable as listener(interaction).
 */
package at.is24.mobile.expose

fun interface ExposeCardInteractionListener {

    operator fun invoke(interaction: ExposeCardInteraction)
}
