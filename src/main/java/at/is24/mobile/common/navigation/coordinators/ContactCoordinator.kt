/*
 * Implements contact navigation by showing the finance promo dialog for an expose.
 */
package at.is24.mobile.common.navigation.coordinators

import android.os.Bundle

import androidx.fragment.app.FragmentManager

import at.is24.mobile.contact.ContactNavigator
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.finance.promo.FinancePromoFragment

class ContactCoordinator : ContactNavigator {

    override fun startPromoFragment(
        supportFragmentManager: FragmentManager,
        expose: BaseExpose?,
        afterClose: (() -> Unit)?,
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        val dialogFragment = FinancePromoFragment()
        // The expose, which may be null, goes in as the ARG_EXPOSE argument, so the fragment can
        // read it again after it is recreated.
        with(Bundle()) {
            putParcelable("ARG_EXPOSE", expose)
            dialogFragment.arguments = this
        }
        // show commits the transaction itself, tagged with the fragment's simple class name.
        dialogFragment.show(transaction, FinancePromoFragment::class.simpleName)
        // The close callback is set right after show, while the commit is still pending.
        dialogFragment.afterClose = afterClose
    }
}
