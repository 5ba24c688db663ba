/*
 * Hands out per-expose view listeners that open the fraud dialog for that expose's exposeId when
 * fraud is clicked.
 */
package at.is24.mobile.expose.section.meta

import at.is24.mobile.common.navigation.coordinators.ExposeCoordinator
import at.is24.mobile.common.navigation.coordinators.navigateToFraudDialog
import at.is24.mobile.domain.expose.BaseExpose

class MetaSectionPresenter(private val exposeNavigator: ExposeCoordinator) {

    /**
     * Inner, so each listener reaches the presenter's coordinator.
     */
    inner class ViewListener(private val expose: BaseExpose) : MetaSectionView.Listener {
        override fun onFraudClick() {
            exposeNavigator.navigateToFraudDialog(expose.exposeId)
        }
    }
}
