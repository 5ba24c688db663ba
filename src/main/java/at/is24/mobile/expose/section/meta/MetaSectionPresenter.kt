package at.is24.mobile.expose.section.meta

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.navigation.ExposeNavigator

class MetaSectionPresenter(private val exposeNavigator: ExposeNavigator) {

    /**
     * This is an inner class so each listener uses the presenter's navigator while tied to one
     * expose.
     */
    inner class ViewListener(private val expose: BaseExpose) : MetaSectionView.Listener {
        override fun onFraudClick() {
            exposeNavigator.navigateToFraudDialog(expose)
        }
    }
}
