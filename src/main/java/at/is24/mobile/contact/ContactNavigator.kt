/*
 * Declares one navigation call that opens a promo fragment for an expose.
 */
package at.is24.mobile.contact

import androidx.fragment.app.FragmentManager
import at.is24.mobile.domain.expose.BaseExpose

interface ContactNavigator {
    fun startPromoFragment(fragmentManager: FragmentManager, expose: BaseExpose, onClose: () -> Unit)
}
