/*
 * Shows the result list as a Compose screen and hosts the search form bottom-sheet dialogs that
 * open from it. Injection supplies the image loader, the ads manager and the view model factory.
 * onCreateView collects the view model's flows into state and renders the paged list, a snackbar
 * host and an optional save-search button. onViewCreated must run before any chip dialog opens,
 * because it installs the dialog provider and starts the search. The show override first binds the
 * activity-scoped DialogViewModel to this fragment's search form view model, then opens the sheet
 * in the child fragment manager.
 */
package at.is24.mobile.resultlist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.android.libcompose.scaffold.CosmaScaffold
import at.is24.mobile.lifecycle.HandleUserNotifications
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.android.StatusBarColorStatus.setSystemBarState
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.expose.ListingWidgetConfig
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation.Route.Resultlist
import at.is24.mobile.resultlist.ui.composables.InlineSearchFormState
import at.is24.mobile.resultlist.ui.composables.ResultListContent
import at.is24.mobile.resultlist.ui.composables.SaveSearchButton
import at.is24.mobile.resultlist.ui.viewmodel.ResultListViewModel
import at.is24.mobile.resultlist.ui.viewmodel.InlineFormDialogProvider
import at.is24.mobile.searchform.dialogs.BaseBottomFragment
import at.is24.mobile.searchform.dialogs.DialogViewModel
import at.is24.mobile.searchform.ui.SearchFormSubDialogHost
import com.skydoves.landscapist.glide.LocalGlideRequestManager
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf

class ResultListFragment : DaggerFragment(), SearchFormSubDialogHost {

    @Inject lateinit var imageLoader: GlideImageLoader

    @Inject lateinit var adsManager: CachedAdsManager

    /**
     * The factory lambda runs on first access, so viewModel must not be read before Dagger has set
     * the lateinit factory.
     */
    internal val viewModel: ResultListViewModel by viewModels { factory }

    // shared with the search form dialogs of the hosting activity
    private val dialogViewModel: DialogViewModel by activityViewModels()

    @Inject lateinit var factory: ViewModelFactory

    /**
     * Built at construction with only the fragment reference; it reads viewModel on each callback,
     * so creating it here does not touch the view model early.
     */
    internal val interactions: ResultListFragmentInteractions = ResultListFragmentInteractions(this)

    init {
        Logger.d("new instance of $this")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, once per fragment instance.
        viewModel.initView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // One config object is created per view creation and passed unchanged to every
        // ResultListContent recomposition.
        val listConfig = ListingWidgetConfig(true, true, false, false)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is torn
            // down with the view rather than when the fragment itself is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Lets listing composables further down read the ads manager and both image
                // loaders without receiving them as parameters.
                CompositionLocalProvider(
                    LocalAds provides adsManager,
                    LocalImageLoader provides imageLoader,
                    LocalGlideRequestManager provides imageLoader.glide,
                ) {
                    val pagingFlow = viewModel.resultListPagingFlow.collectAsLazyPagingItems()
                    val resultCount by viewModel.resultCount.collectAsStateWithLifecycle()
                    // Starts as null, and the button below shows only for true, so the save-search
                    // button stays hidden until the flow first emits true.
                    val showSaveSearchButton by viewModel.showSaveSearchButton.collectAsStateWithLifecycle(initialValue = null)
                    val snackbarNotifications = viewModel.snackbarNotifications.collectAsStateWithLifecycle(initialValue = null)
                    // Unlike the lifecycle-aware collectors above, these two collect whenever the
                    // composition is active; the form starts as an empty location list with null
                    // until the first emission.
                    val currentLocations by viewModel.searchFormViewModel.currentLocations.collectAsState(initial = null)
                    val searchFormState by viewModel.searchFormViewModel.state.collectAsState(
                        initial = InlineSearchFormState(persistentListOf(), null),
                    )
                    val snackbarHostState = remember { SnackbarHostState() }
                    // Kept in remember so the same lambda instance is passed to SaveSearchButton
                    // on every recomposition; requireActivity is only evaluated when the button is
                    // clicked.
                    val frozenOnSaveSearchButtonClick by remember {
                        mutableStateOf<() -> Unit>({ viewModel.onSaveSearchButtonClick(requireActivity()) })
                    }
                    HandleUserNotifications(snackbarNotifications.value?.userNotification, snackbarHostState)
                    CosmaTheme {
                        CosmaScaffold(
                            snackbarHost = { SnackbarHost(snackbarHostState) },
                            floatingActionButton = {
                                if (showSaveSearchButton == true) {
                                    SaveSearchButton(onClick = frozenOnSaveSearchButtonClick)
                                }
                            },
                        ) { paddingValues ->
                            ResultListContent(
                                pagingFlow,
                                listConfig,
                                interactions,
                                resultCount,
                                currentLocations,
                                searchFormState,
                                paddingValues,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setSystemBarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("ResultListFragment - onViewCreated - savedInstanceState: $savedInstanceState")
        with(Resultlist) {
            Logger.d("ResultListFragment - onViewCreated - searchquery from arguments: ${arguments?.searchQuery}")
            Logger.d("ResultListFragment - onViewCreated - referrer from arguments: ${arguments?.referrer}")

            // Later chip handlers cast dialogProvider.fragment back to ResultListFragment, so this
            // provider must wrap this fragment.
            viewModel.searchFormViewModel.setInlineFormDialogProvider(InlineFormDialogProvider(this@ResultListFragment))

            // On first creation, the query from the arguments is applied and a load starts. After
            // recreation the query is passed as null so the arguments do not override the restored
            // search, and no reload is triggered here.
            if (savedInstanceState == null) {
                viewModel.prepareWithSearch(arguments?.searchQuery, arguments?.referrer)
                viewModel.reload("onViewCreated")
            } else {
                viewModel.prepareWithSearch(null, arguments?.referrer)
            }
        }
    }

    override fun show(fragment: BaseBottomFragment) {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        // Binds the shared DialogViewModel to this search form before the sheet opens, so the
        // dialog finds the current form state there.
        dialogViewModel.init(viewModel.searchFormViewModel)
        // The sheet's class simple name is used as the fragment tag.
        fragment.show(transaction, fragment::class.simpleName)
    }
}
