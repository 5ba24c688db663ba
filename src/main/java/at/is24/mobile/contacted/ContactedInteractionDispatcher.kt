/*
 * Routes expose card interactions from the contacted list. Opening an expose goes to the
 * navigator, tagged with the Contacted referrer and carrying the gallery position and transition
 * elements. Gallery scrolls are dropped, and every other interaction is only logged as an error.
 * The class is also a coroutine scope on the background dispatcher, though invoke itself launches
 * nothing.
 */
package at.is24.mobile.contacted

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.expose.ExposeCardInteraction
import at.is24.mobile.expose.ExposeCardInteractionListener
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.navigation.ExposeCardNavigator
import at.is24.mobile.log.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class ContactedInteractionDispatcher(
    private val navigator: ExposeCardNavigator,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ExposeCardInteractionListener,
    CoroutineScope {

    /**
     * The scope's context is only the provider's background dispatcher, with no job attached, so
     * launched work has no parent job to cancel it.
     */
    override val coroutineContext: CoroutineDispatcher = backgroundDispatcherProvider.backgroundDispatcher

    override fun invoke(interaction: ExposeCardInteraction) {
        when (interaction) {
            is ExposeCardInteraction.OpenExpose ->
                navigator.navigateToExpose(
                    interaction.expose,
                    ExposeReferrer.Contacted,
                    interaction.galleryItemPosition,
                    interaction.transitionElements,
                )

            is ExposeCardInteraction.ExposeGalleryScrolled -> {
                // ignored
            }

            else -> {
                // Unhandled interactions are logged by their simple class name rather than thrown.
                Logger.e("${interaction::class.simpleName} not implemented")
            }
        }
    }
}
