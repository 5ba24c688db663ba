/*
 * Fills the home screen's carousel sections from search use cases and exposes each section as a
 * MutableStateFlow of CarouselWidgetState for the view. loadAndObserveData starts three sibling
 * jobs: top properties are loaded once, the latest search drives the last-search and nearby
 * sections, and the first two saved searches fill two slots. Every section goes through
 * executeUseCase, which moves a state to Loading, then to Loaded, null or Error. The nearby
 * section needs nearbyPropertiesHelper to be assigned from outside first and needs coarse location
 * permission. Its location updates are collected in a separate job that each new search replaces.
 */
package at.is24.mobile.home

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.android.R
import at.is24.mobile.carousel.CarouselItemConverter
import at.is24.mobile.carousel.compose.CarouselWidgetState
import at.is24.mobile.common.extensions.debounceConsecutive
import at.is24.mobile.common.extensions.withErrorLogger
import at.is24.mobile.common.reporting.FirebaseReportingEvent
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ReportingEvent
import at.is24.mobile.common.reporting.type.ReportingEventType
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import at.is24.mobile.common.resources.StringResourceLoaderImpl
import at.is24.mobile.common.services.SearchService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.MappedStateFlow
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.domain.search.criteria.SearchCriteria
import at.is24.mobile.home.nearby.NearbyPropertiesHelper
import at.is24.mobile.home.nearby.NearbyUseCase
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.connectivity.ConnectivityObserver
import at.is24.mobile.profile.base.ProfileRepositoryImpl


import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal class HomeViewModel(
    private val searchService: SearchService,
    val reporting: Reporting,
    connectivityObserver: ConnectivityObserver,
    private val topPropertiesUseCase: NearbyUseCase,
    private val newOrAllItemsUseCase: NewOrAllItemsUseCase,
    private val nearbyUseCase: NearbyUseCase,
    private val simplePermission: Context,
    private val carouselItemConverter: CarouselItemConverter,
    userProfileRepository: ProfileRepositoryImpl,
    private val navigation: HomeNavigator,
    private val resources: StringResourceLoaderImpl,
    backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

  /**
   * Work is tied to viewModelScope, so it stops when the ViewModel is cleared, and runs on the
   * background dispatcher wrapped by withErrorLogger.
   */
  private val scope = (viewModelScope + backgroundDispatcherProvider.backgroundDispatcher).withErrorLogger("Exception in HomeViewModel")

  /**
   * Holds the running loadAndObserveData job so that a retry cancels the old collectors instead of
   * adding a second set.
   */
  private var observeJob: Job? = null
  /**
   * Holds the running location collector; handleLocationAndNearby cancels it before starting a new
   * one, so only one query's nearby results keep updating.
   */
  private var jobLocation: Job? = null
  /**
   * Must be assigned before loadAndObserveData or the permission prompt. Every reader checks
   * isInitialized and logs instead of throwing.
   */
  lateinit var nearbyPropertiesHelper: NearbyPropertiesHelper

  val isPlusUser = MappedStateFlow(userProfileRepository.userProfile) { it.isPlusMember }

  val networkStatus = connectivityObserver.networkStatus.asLiveData(backgroundDispatcherProvider.backgroundDispatcher)

  /**
   * Only a changed search (its types, locations or attributes) passes through, so a re-emitted
   * identical search does not reload the section.
   */
  private val lastExecutedSearch = searchService.observeLatestSearch()
      .filterNotNull()
      .distinctUntilChanged { old, new -> old.attributesEquals(new) }
      .debounceConsecutive(1000L)

  /**
   * The list comparison is ordered. Swapping two saved searches counts as a change and reloads
   * both slots, while new executions with the same attribute lists are dropped.
   */
  private val savedSearches = searchService.observeSavedSearchExecutions()
      .map { executions -> executions.map { it.searchQuery } }
      .distinctUntilChangedBy { searches -> searches.map { it.attributes } }
      .debounceConsecutive(1000L)

  /**
   * Written only by handleLocationAndNearby, after each permission check.
   */
  val liveNearbyPermissionGranted = MutableStateFlow(false)

  // next two vars are based on savedSearches - and expose them for view
  val liveSavedSearch1Results = MutableStateFlow<CarouselWidgetState?>(null)
  val liveSavedSearch2Results = MutableStateFlow<CarouselWidgetState?>(null)

  /**
   * Unlike the other sections, this one starts in Loading with its title, so it has a state before
   * any load begins.
   */
  val topSearchResultsCarouselState = MutableStateFlow<CarouselWidgetState?>(
      CarouselWidgetState.Loading(resources.getString(R.string.home_section_top_properties), null))

  val lastSearchState = MutableStateFlow<CarouselWidgetState?>(null)

  val nearbyCarouselState = MutableStateFlow<CarouselWidgetState?>(null)

  /**
   * Holds the size of the latest saved-search list, including searches beyond the two shown slots.
   */
  val searchesCount = MutableStateFlow(0)

  /**
   * Shared load step for every section. It writes Loading to state, runs the use case and converts
   * its results into a Loaded state. A failure becomes Error, but only when state is non-null, so
   * a section without a state stays empty.
   */
  private suspend fun executeUseCase(
      useCase: HomeSectionUseCase,
      state: MutableStateFlow<CarouselWidgetState?>,
      query: SearchQuery,
      title: String) {
    Logger.i { "executeUseCase '$title' isLoading = true: $useCase" }
    try {
      // An existing state keeps its own title and query while loading. For example, a Loaded
      // saved-search section reloads under its old title, and the title argument only applies when
      // the state was null.
      state.value = state.value.let {
        if (it != null) {
          CarouselWidgetState.Loading(it.title, it.searchQuery)
        } else {
          CarouselWidgetState.Loading(title, query)
        }
      }

      val result = useCase.execute(query)

      Logger.i { "executeUseCase '$title' done $useCase $query = $result" }
      state.value =
        if (result.totalResultsCount > 0) {
          CarouselWidgetState.Loaded(carouselItems = result.results.map { carouselItemConverter.exposeToCarouselItem(it) }
              .toImmutableList(),
              totalResultsCount = result.totalResultsCount,
              hasNewResults = result.isNewResults,
              title = title,
              searchQuery = query)
        } else {
          null
        }
    } catch (e: CancellationException) {
      // Cancellation from observeJob.cancel, flatMapLatest or transformLatest is rethrown so that
      // it ends the coroutine instead of showing an Error state.
      throw e
    } catch (e: Exception) {
      Logger.e(e) { "Could not execute UseCase '$title' ${useCase::class.java.simpleName}: $e" }

      state.value = state.value.let {
        if (it != null) {
          // Keep title and query of the current state
          CarouselWidgetState.Error(error = e, title = it.title, searchQuery = it.searchQuery ?: query)
        } else {
          // No previous state to show an error for
          null
        }
      }
    }
  }

  /**
   * Loads and connects all data needed for rendering the view.
   * [supervisorScope] keeps one failed job from cancelling the other running jobs.
   **/
  fun loadAndObserveData() {
    // Cancelling first means that calling this twice leaves only the newest set of jobs running.
    observeJob?.cancel()
    observeJob = scope.launch {
      supervisorScope {
        Logger.d { "New ObserveData Job started for HomeViewModel" }

        launch {
          try {
            // Runs once per call with an empty query; later searches do not reload this section.
            executeUseCase(topPropertiesUseCase, topSearchResultsCarouselState, SearchQuery.empty(),
                resources.getString(R.string.home_section_top_properties))
          } catch (e: Exception) {
            Logger.e(e) { "loadAndObserveData failed fo loadTopProperties()" }
          }
        }

        launch {
          try {
            // flowOf's arguments are evaluated while the inner flow is built. The last-search load
            // therefore finishes first, then the nearby setup runs, and a newer search cancels
            // this block if it is still running.
            lastExecutedSearch.flatMapLatest { query ->
              flowOf(
                  executeUseCase(newOrAllItemsUseCase, lastSearchState, query, resources.getString(R.string.home_section_last_search)),
                  handleLocationAndNearby(query),
              )
            }.collect()
          } catch (e: Exception) {
            Logger.e(e) { "loadAndObserveData failed fo lastExecutedSearch" }
          }
        }

        launch {
          try {
            // restarts the saved search jobs whenever a new list arrives
            savedSearches.transformLatest<List<SearchQuery>, Unit> { savedSearches ->
              coroutineScope {
                Logger.d { "savedSearches count = ${savedSearches.size}" }

                // The first query fills slot 1 and the second fills slot 2; any further searches
                // are only counted in searchesCount.
                if (savedSearches.isNotEmpty()) {
                  launch {
                    val savedSearch = savedSearches.first()
                    Logger.d { "savedSearches First SavedSearch = $savedSearch" }
                    executeUseCase(newOrAllItemsUseCase, liveSavedSearch1Results, savedSearch, savedSearch.generatedTitle(resources))
                  }
                }

                if (savedSearches.size > 1) {
                  launch {
                    val savedSearch = savedSearches[1]
                    Logger.d { "savedSearches Second SavedSearch = $savedSearch" }
                    executeUseCase(newOrAllItemsUseCase, liveSavedSearch2Results, savedSearch, savedSearch.generatedTitle(resources))
                  }
                }

                // Set right after the slot loads are launched, so the count updates before their
                // results arrive.
                searchesCount.value = savedSearches.size
              }
            }.collect()
          } catch (e: Exception) {
            Logger.e(e) { "loadAndObserveData failed fo savedSearches" }
          }
        }
      }
    }
  }

  /**
   * Returns without blocking. With permission granted, it starts a job that reloads the nearby
   * section for every location emission; without permission, it only marks the flag false.
   */
  private fun handleLocationAndNearby(searchQuery: SearchQuery) {
    if (!::nearbyPropertiesHelper.isInitialized) {
      Logger.e("invalid state - no nearbyPropertiesHelper")
      return
    }

    // The permission is checked against the injected Context on every call, so a permission
    // granted later is picked up by the next search or by onPermissionGrantedClick.
    if (ContextCompat.checkSelfPermission(simplePermission, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED) {
      liveNearbyPermissionGranted.value = true

      val locationFlow = nearbyPropertiesHelper.locationFlow
          .onEach { coordinates ->
            Logger.d { "new coordinates: $coordinates for $searchQuery" }
            // The nearby query keeps only the search's real-estate and transfer types and adds the
            // coordinates under RADIUS. Locations and other attributes of the search are not
            // carried over.
            val nearbyQuery = SearchQuery().copy(
                realEstateTypes = searchQuery.realEstateTypes,
                transferTypes = searchQuery.transferTypes,
            ).also {
              it.put(SearchCriteria.RADIUS, coordinates)
            }

            executeUseCase(
                nearbyUseCase,
                nearbyCarouselState,
                nearbyQuery,
                resources.getString(R.string.home_section_nearby),
            )
          }

      // Replacing the collector stops location updates from reloading the nearby section with an
      // older search's types.
      jobLocation?.cancel()
      jobLocation = scope.launch {
        locationFlow.collect()
      }
    } else {
      liveNearbyPermissionGranted.value = false
    }
  }

  fun onPermissionGrantedClick() {
    scope.launch {
      // With no latest search, the empty query yields a nearby query with no type restrictions.
      val latestSearch = searchService.getLatestSearch() ?: SearchQuery.empty()
      handleLocationAndNearby(latestSearch)
    }
  }

  fun onSearchClicked() {
    reporting.trackEvent(FirebaseReportingEvent("homescreen_startsearch_clicked"))
    // Runs on viewModelScope's main dispatcher rather than the background scope, so the navigator
    // is called from there.
    viewModelScope.launch {
      val latestSearch = searchService.getLatestSearch()
      Logger.i("got previous search: $latestSearch")
      // A stored search opens its results directly; otherwise the user starts in the search form.
      if (latestSearch != null) {
        navigation.navigateToResults(latestSearch, ResultListReferrer.HOME_SCREEN)
      } else {
        navigation.navigateToFocusedSearchForm()
      }
    }
  }

  fun onRetryClicked() {
    Logger.i("retry clicked")
    // Retry reruns the whole load, including top properties, which only happens inside
    // loadAndObserveData.
    if (::nearbyPropertiesHelper.isInitialized) {
      loadAndObserveData()
    } else {
      Logger.e("No NearbyPropertiesHelper!! Call initialize() first")
    }
  }

  fun startInsertion() {
    reporting.trackEvent(ReportingEvent.createFor(ReportingEventType.HOME_INSERTION_CLICKED))
    navigation.navigateToInsertion()
  }

  /**
   * Shows the location settings dialog when a rationale is due, otherwise asks for the permission.
   */
  fun onAskNearbyPromptPermission() {
    if (!::nearbyPropertiesHelper.isInitialized) {
      Logger.e("No NearbyPropertiesHelper!! Call initialize() first")
      return
    }
    val helper = nearbyPropertiesHelper
    // The rationale check goes through the helper's fragment, so the fragment must still be
    // attached when this is called.
    if (helper.fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
      Logger.d("showPermissionRationaleDialog")
      helper.navigator.showChangeLocationSettingsDialog()
    } else {
      helper.requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
    }
  }
}
