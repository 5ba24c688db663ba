/*
 * Opens the URL of a tapped document as a web page through the navigator, wrapped in a
 * WebPageCommand.
 */
package at.is24.mobile.expose.section.documents

import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.navigation.ExposeNavigator
import at.is24.mobile.nav.commands.WebPageCommand

class DocumentsSectionPresenter(private val exposeNavigator: ExposeNavigator) {

    inner class ViewListener(expose: BaseExpose) : DocumentsSectionView.Listener {
        /**
         * The injected ExposeNavigator must be an ExposeCoordinator; any other implementation
         * throws ClassCastException on the first tap.
         */
        override fun onDocumentClick(url: String) {
            (exposeNavigator as ExposeCoordinator).navigator.navigate(WebPageCommand(url))
        }
    }
}
