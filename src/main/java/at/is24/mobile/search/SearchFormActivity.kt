/*
 * Hosts the search form screen: on a fresh start it places a SearchFormFragment in the content
 * container, and it turns back presses into a dismiss event for the injected dispatcher instead of
 * finishing. Intent extension properties carry an optional query and two flags. createIntent
 * writes these from a SearchFormInput. NavigationCommand builds that input and starts this
 * activity for a result.
 */
package at.is24.mobile.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import at.is24.android.R
import at.is24.mobile.common.navigation.coordinators.SearchFormCoordinator
import at.is24.mobile.common.extensions.intentExtraOrDefault
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.nav.Navigator
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.search.databinding.SearchFormActivityBinding
import at.is24.mobile.search.dispatching.SearchFormDismissReceiver
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.dispatching.SearchFormInteractionEvent
import com.valmelix.chameleon.Chameleon
import javax.inject.Inject

class SearchFormActivity : NavigatingActivity(), SearchFormDismissReceiver {

    /**
     * Read lazily by the viewModels delegate, so it must be assigned before viewModel is first
     * accessed.
     */
    lateinit var factory: ViewModelProvider.Factory

    @Inject
    lateinit var searchFormNavigator: SearchFormCoordinator

    @Inject lateinit var dispatcher: SearchFormDispatcher

    private val viewModel: SearchFormViewModel by viewModels(factoryProducer = ::factory)
    private val binding: SearchFormActivityBinding by viewBinding()

    override fun onBackPressed() {
        // super is not called, so the activity stays open unless whatever handles
        // DismissFormClicked closes it.
        dispatcher(SearchFormInteractionEvent.DismissFormClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would add a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.content, SearchFormFragment())
            }
        }
    }

    override fun onPreCreate() {
        searchFormNavigator.launchLocationSearch()
    }

    companion object {
        /**
         * An absent extra reads as null. The key is a fixed literal rather than built from this
         * class name, so any reader must use the same string.
         */
        internal var Intent.searchQuery: SearchQuery? by intentExtraOrNull("at.is24.mobile.search.SearchActivity.searchquery")
        /**
         * An absent extra reads as false.
         */
        var Intent.isFromAdjustSearch: Boolean by intentExtraOrDefault(
            false,
            "${SearchFormActivity::class.qualifiedName}.isAdjustSearch",
        )
        var Intent.startResultListInsteadOfFinish: Boolean by intentExtraOrDefault(
            false,
            "${SearchFormActivity::class.qualifiedName}.isStartResult",
        )

        fun createIntent(context: Context, input: SearchFormInput): Intent =
            Intent(context, SearchFormActivity::class.java).apply {
                searchQuery = input.searchQuery
                isFromAdjustSearch = input.isSearchUpdate
                startResultListInsteadOfFinish = input.startResultList
            }
    }

    class NavigationCommand(
        private val searchQuery: SearchQuery?,
        private val isSearchUpdate: Boolean,
        private val chameleon: Chameleon,
    ) : Navigator.Command {
        /**
         * Always false, so intents built by this command always carry
         * startResultListInsteadOfFinish = false.
         */
        private val startResultList = false
        override fun navigateFrom(activity: FragmentActivity) {
            val input = SearchFormInput(searchQuery, isSearchUpdate, startResultList)
            // request code under which the search form result comes back
            activity.startActivityForResult(createIntent(activity, input), 20001)
        }

        /**
         * Value equality over all four values, so two commands with the same query, flags and
         * chameleon compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigationCommand) return false
            if (searchQuery != other.searchQuery) return false
            if (isSearchUpdate != other.isSearchUpdate) return false
            if (startResultList != other.startResultList) return false
            return chameleon == other.chameleon
        }

        override fun hashCode(): Int {
            // A null query contributes 0. For example, a null query with isSearchUpdate = false
            // gives 0, then 1237 (false's hash), then 1237*31+1237 = 39584, and finally 39584*31 +
            // chameleon's hash.
            var result = searchQuery?.hashCode() ?: 0
            result = result * 31 + isSearchUpdate.hashCode()
            result = result * 31 + startResultList.hashCode()
            return result * 31 + chameleon.hashCode()
        }

        override fun toString(): String =
            "NavigationCommand(searchQuery=$searchQuery, isSearchUpdate=$isSearchUpdate, " +
                "startResultList=$startResultList, chameleon=$chameleon)"
    }
}
