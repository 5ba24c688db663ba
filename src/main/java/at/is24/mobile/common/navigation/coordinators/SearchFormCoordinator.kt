/*
 * Holds the search form's navigation dependencies, plus two late-assigned slots: the callback for
 * location results and the launcher that LocationSearchContractRegistration sets.
 */
package at.is24.mobile.common.navigation.coordinators

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import at.is24.mobile.nav.Navigator
import at.is24.mobile.nav.bottomnavigation.BottomNavigationRouter
import com.valmelix.chameleon.Chameleon

class SearchFormCoordinator(
    val navigator: Navigator,
    val navigationRouter: BottomNavigationRouter,
    val chameleon: Chameleon,
) {
    /**
     * Reading either lateinit slot before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: (List<LocationSearchResult>) -> Unit
    lateinit var locationSearchContract: ActivityResultLauncher<IntentSenderRequest>
}
