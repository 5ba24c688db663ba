/*
 * Drives a location picker: it keeps the user's selection as checkable entries, turns debounced
 * text input into search suggestions, and for region picks fetches related locations (children, or
 * siblings under a parent) to show as one tri-state group. init must run first; it sets the
 * locale, the completion callback and the starting selection, posts the first state and starts the
 * query collector. selectLocation, updateCheckedStateForLocation and deleteAllSelections then
 * change selectedLocations and lastSelectedLocationWithRelated, and each change is published as a
 * LocationSearchComposeViewState through viewState. finishSelection merges the checked selection
 * with the checked part of the related group and hands it to the callback. A shared flag marks
 * running requests for a loading indicator.
 */
package at.is24.mobile.locationsearch.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import at.is24.mobile.common.extensions.debounceConsecutive
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.api.GacSearchApi
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.locationsearch.countries.CountriesRepository
import at.is24.mobile.locationsearch.countries.Country
import at.is24.mobile.locationsearch.countries.REMOTE_CONFIG_COUNTRIES_JSON
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.EMPTY
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.ERROR
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.LOADING
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.SELECTION
import at.is24.mobile.locationsearch.ui.LocationSearchComposeViewState.SUGGESTION
import at.is24.mobile.locationsearch.ui.data.CheckableLocationData
import at.is24.mobile.locationsearch.ui.data.ToggleableLocationWithRelated
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.commands.OpenAppOrAppStoreEntryCommand

import com.squareup.moshi.Types

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Request coroutines run in viewModelScope, so they end when the ViewModel is cleared; the
 * selection state lives in plain vars that those coroutines and the UI calls both write.
 */
internal class LocationSearchComposeViewModel(
    private val apiClient: GacSearchApiClient,
    val navigator: NoNavControllerNavigator,
    private val countriesRepository: CountriesRepository,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Stays LOADING until init posts a state. postValue delivers on the main thread, and several
     * posts made before delivery collapse to the last one.
     */
    private val _viewState = MutableLiveData<LocationSearchComposeViewState>(LOADING)
    val viewState: LiveData<LocationSearchComposeViewState> = _viewState

    /**
     * Set true while a search or related-locations request runs and false when it ends; the
     * LiveData view passes through debounceConsecutive(200L) and is collected in viewModelScope's
     * context.
     */
    private val _networkRequestRunning = MutableStateFlow(false)
    val networkRequestRunning: LiveData<Boolean> =
        _networkRequestRunning.debounceConsecutive(200L).asLiveData(viewModelScope.coroutineContext)

    /**
     * The query collector started by init; finishSelection cancels it, after which edits to
     * searchQueryInput trigger no searches.
     */
    private var searchQueryJob: Job? = null
    /**
     * Holds at most one related-locations request, because each loadRelatedSuggestions call
     * cancels the previous one first.
     */
    private var relatedLocationsJob: Job? = null

    /**
     * Unchecked entries stay in this list so they can be checked again; only checked ones reach
     * the callback.
     */
    private var selectedLocations: List<CheckableLocationData> = emptyList()

    /**
     * The group built from the last related-locations response. Its checked part is folded into
     * selectedLocations on the next pick and added to the result in finishSelection.
     */
    private var lastSelectedLocationWithRelated: ToggleableLocationWithRelated? = null

    /**
     * Number of checked entries in the related group; compared with the group's size to choose
     * Off, On or Indeterminate.
     */
    var numberOfCheckedRelatedLocations = 0

    /**
     * Read once, when otherCountries is first built, so it must be set before that first read;
     * init sets it before it can build any suggestion state.
     */
    private var isNonGermanLocale = true

    private val otherCountries: List<Location> by lazy {
        // falls back to the bundled country list when the remote config is blank
        val jsonString = countriesRepository.chameleon.get(REMOTE_CONFIG_COUNTRIES_JSON).ifBlank {
            "[\n  {\n    \"countryCode\": \"BE\",\n    \"label\": \"Belgien\",\n    \"labelEn\": \"Belgium\"\n  },\n  {\n    \"countryCode\": \"FR\",\n    \"label\": \"Frankreich\",\n    \"labelEn\": \"France\"\n  },\n  {\n    \"countryCode\": \"GR\",\n    \"label\": \"Griechenland\",\n    \"labelEn\": \"Greece\"\n  },\n  {\n    \"countryCode\": \"IT\",\n    \"label\": \"Italien\",\n    \"labelEn\": \"Italy\"\n  },\n  {\n    \"countryCode\": \"HR\",\n    \"label\": \"Kroatien\",\n    \"labelEn\": \"Croatia\"\n  },\n  {\n    \"countryCode\": \"LU\",\n    \"label\": \"Luxemburg\",\n    \"labelEn\": \"Luxembourg\"\n  },\n  {\n    \"countryCode\": \"NL\",\n    \"label\": \"Niederlande\",\n    \"labelEn\": \"Netherlands\"\n  },\n  {\n    \"countryCode\": \"ES\",\n    \"label\": \"Spanien\",\n    \"labelEn\": \"Spain\"\n  },\n  {\n    \"countryCode\": \"SK\",\n    \"label\": \"Slowakei\",\n    \"labelEn\": \"Slovakia\"\n  },\n  {\n    \"countryCode\": \"SI\",\n    \"label\": \"Slowenien\",\n    \"labelEn\": \"Slovenia\"\n  },\n  {\n    \"countryCode\": \"CH\",\n    \"label\": \"Schweiz\",\n    \"labelEn\": \"Switzerland\"\n  },\n  {\n    \"countryCode\": \"CZ\",\n    \"label\": \"Tschechien\",\n    \"labelEn\": \"Czech Republic\"\n  },\n  {\n    \"countryCode\": \"TR\",\n    \"label\": \"T\u00fcrkei\",\n    \"labelEn\": \"T\u00fcrkiye\"\n  },\n  {\n    \"countryCode\": \"HU\",\n    \"label\": \"Ungarn\",\n    \"labelEn\": \"Hungary\"\n  },\n  {\n    \"countryCode\": \"AE\",\n    \"label\": \"Vereinigte Arabische Emirate\",\n    \"labelEn\": \"United Arab Emirates\"\n  },\n  {\n    \"countryCode\": \"CY\",\n    \"label\": \"Zypern\",\n    \"labelEn\": \"Cyprus\"\n  }\n]"
        }

        // Parses a JSON array of Country with Moshi; nullSafe plus orEmpty turn a JSON null into
        // an empty list, while malformed JSON throws to whichever caller first reads
        // otherCountries.
        countriesRepository.jsonIo.moshi
            .adapter<List<Country>>(Types.newParameterizedType(List::class.java, Country::class.java))
            .nullSafe()
            .fromJson(jsonString)
            .orEmpty()
            .map { country -> country.asLocation(isNonGermanLocale) }
    }

    /**
     * Shown before anything is typed.
     */
    private val initialSuggestions: List<Location> = Location.ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP

    /**
     * A getter so every read reflects the current selection; alreadyHasSelectedLocations is true
     * when any entry exists, checked or not.
     */
    private val viewStateSuggestionDefault: SUGGESTION
        get() = SUGGESTION(
            suggestions = initialSuggestions,
            otherCountries = otherCountries,
            alreadyHasSelectedLocations = selectedLocations.any(),
            isInitialSuggestion = true
        )

    /**
     * Does nothing until init replaces it.
     */
    private var selectionFinishedCallback: (List<Location>) -> Unit = {}

    /**
     * Compose state, so the snapshotFlow in init sees each change; assigning "" after a pick
     * clears the field and, once debounced, reaches the empty-input branch.
     */
    var searchQueryInput by mutableStateOf("")

    /**
     * Set from the UI; it only decides whether an empty query brings back the default suggestions.
     */
    var isSearchInputFocused = false

    /**
     * Picks the first state from the size and kind of the given selection, then starts the search
     * collector. Every given location starts out checked.
     */
    fun init(
        selectedLocations: List<Location>,
        isNonGermanLocale: Boolean,
        selectionFinishedCallback: (List<Location>) -> Unit,
    ) {
        this.isNonGermanLocale = isNonGermanLocale
        this.selectionFinishedCallback = selectionFinishedCallback
        this.selectedLocations = selectedLocations.map { CheckableLocationData(it, true) }
        when {
            // A single region loads its related locations and keeps itself as backup if that
            // fails; a single non-region is shown directly as the selection.
            selectedLocations.size == 1 -> {
                val singleSelection = selectedLocations.first()
                if (singleSelection.isRegionType) {
                    _viewState.postValue(LOADING)
                    loadRelatedSuggestions(singleSelection, singleSelection.id)
                } else {
                    _viewState.postValue(SELECTION(this.selectedLocations))
                }
            }

            else -> {
                // Level1 regions and non-regions fall into nonRegionLocations and count one each.
                // Other regions are grouped by their id minus the last three characters, so two
                // regions whose ids differ only in those characters count once.
                val (regionLocations, nonRegionLocations) = selectedLocations
                    .partition { location -> location.locationLevel != LocationLevel.Level1 && location.isRegionType }
                val isLevelOneRegion = regionLocations
                    // search on result goal is navigating from Level2 locations to Level1,
                    // for that reason the id has to be sliced so that
                    // all locations with the same Level1 location are found
                    .map { it.id.substring(0, it.id.length - 3) }
                    .toSet()
                // Example: two such regions sharing a prefix plus one non-region give 1 + 1 = 2,
                // so the selection is shown as it stands; an empty list gives 0 and the default
                // suggestions.
                val regionsBySelection = isLevelOneRegion.size + nonRegionLocations.size

                _viewState.postValue(
                    when {
                        regionsBySelection == 0 -> viewStateSuggestionDefault

                        regionsBySelection == 1 -> {
                            // With a count of 1 the first entry decides, because every entry
                            // belongs to the same group.
                            val singleSelection = selectedLocations.first()
                            if (singleSelection.isRegionType) {
                                when (singleSelection.locationLevel) {
                                    LocationLevel.Level1, LocationLevel.Level3 -> {
                                        loadRelatedSuggestions(singleSelection, singleSelection.id)
                                        LOADING
                                    }
                                    LocationLevel.Level2 -> {
                                        // The request uses the trimmed prefix rather than the
                                        // Level2 id itself.
                                        val sliceStart = singleSelection.id.substring(0, singleSelection.id.length - 3)
                                        // No backup is passed here, so if the request fails the
                                        // selection is posted as it stands.
                                        loadRelatedSuggestions(null, sliceStart)
                                        LOADING
                                    }
                                }
                            } else {
                                SELECTION(this.selectedLocations)
                            }
                        }

                        else -> SELECTION(this.selectedLocations)
                    }
                )
            }
        }
        searchQueryJob = viewModelScope.launch {
            // snapshotFlow emits on each change of the input; debounce(400L) waits for a typing
            // pause and distinctUntilChanged drops repeats. collectLatest cancels a search still
            // running when a newer query arrives, so only the newest query posts a result.
            snapshotFlow { searchQueryInput }
                .flowOn(backgroundDispatcherProvider.backgroundDispatcher)
                .debounce(400L)
                .distinctUntilChanged()
                .collectLatest { input: String ->
                    if (input.isNotEmpty()) {
                        try {
                            _networkRequestRunning.value = true
                            // Results equal to any selected entry, checked or not, are removed.
                            val resultsWithoutAlreadySelected = apiClient.searchForLocations(input)
                                .locations
                                .filterOutAlreadySelectedLocationsFromSearchResults()

                            // Matches the country label case-insensitively as a substring of the
                            // label, so any input contained in a label keeps that country.
                            val filteredOtherCounties = otherCountries
                                .filter { country -> country.label.contains(input, ignoreCase = true) }

                            withContext(Dispatchers.Main) {
                                when {
                                    // EMPTY only when both lists are empty; otherwise the default
                                    // state is copied, so alreadyHasSelectedLocations still
                                    // follows the selection.
                                    resultsWithoutAlreadySelected.none() && filteredOtherCounties.none() -> {
                                        _viewState.postValue(EMPTY)
                                    }

                                    else -> {
                                        _viewState.postValue(
                                            viewStateSuggestionDefault.copy(
                                                suggestions = resultsWithoutAlreadySelected,
                                                otherCountries = filteredOtherCounties,
                                                isInitialSuggestion = false
                                            )
                                        )
                                    }
                                }
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that a query replaced by collectLatest, or a cleared
                            // scope, is not shown as ERROR.
                            throw e
                        } catch (e: Exception) {
                            Logger.w("LocationSearch exception thrown: $e")
                            withContext(Dispatchers.Main) {
                                _viewState.postValue(ERROR)
                            }
                        } finally {
                            _networkRequestRunning.value = false
                        }
                    } else {
                        // When unfocused, an empty query leaves the current state alone. For
                        // example, the SELECTION posted after a pick stays on screen even though
                        // the pick cleared the field.
                        if (isSearchInputFocused) {
                            withContext(Dispatchers.Main) {
                                _viewState.postValue(viewStateSuggestionDefault)
                            }
                        }
                    }
                }
        }
    }

    /**
     * The result is the checked selected entries, followed by the checked part of the related
     * group if one exists.
     */
    fun finishSelection() {
        val checkedSelectedLocations = selectedLocations
            .filter { location -> location.checked }
            .map { locationData -> locationData.location }
        val relatedLocation = lastSelectedLocationWithRelated
        val allChecked = if (relatedLocation != null) {
            checkedSelectedLocations + getCheckedLocationsFromRelated(relatedLocation).map { it.location }
        } else {
            checkedSelectedLocations
        }
        selectionFinishedCallback(allChecked)
        searchQueryInput = ""
        searchQueryJob?.cancel()
        lastSelectedLocationWithRelated = null
    }

    /** A picked suggestion joins the selection; a region first loads its related locations. */
    fun selectLocation(location: Location) {
        // Before the new pick is added, the checked part of the pending group is folded into the
        // selection so it is kept; unchecked related entries are dropped.
        lastSelectedLocationWithRelated?.let { selectedLocations = selectedLocations + getCheckedLocationsFromRelated(it) }
        lastSelectedLocationWithRelated = null
        selectedLocations = selectedLocations + CheckableLocationData(location, true)
        searchQueryInput = ""
        // A region shows LOADING and then its related group, with the pick as backup; any other
        // pick is shown in SELECTION with the list scrolled to it and no group.
        if (location.isRegionType) {
            _viewState.postValue(LOADING)
            loadRelatedSuggestions(location, location.id)
        } else {
            setLastSelectedAndPostNewSelection(null, location)
        }
    }

    /**
     * Looks first in selectedLocations, by equality; if the location is found there, only that
     * entry changes. Otherwise, toggling the group's head sets every related entry, and toggling
     * one related entry moves the count. Example with 3 related entries and 1 checked: checking
     * another gives 2 and Indeterminate, checking the third gives 3 and On, and unchecking all
     * gives 0 and Off.
     */
    fun updateCheckedStateForLocation(toggled: CheckableLocationData) {
        val location = toggled.location
        val checked = toggled.checked
        var found = false
        selectedLocations = selectedLocations.map { selected ->
            if (selected.location == location) {
                found = true
                selected.copy(checked = checked)
            } else {
                selected
            }
        }
        var lastSelected = lastSelectedLocationWithRelated
        var related: List<CheckableLocationData> = emptyList()
        if (!found && lastSelected != null) {
            val state: ToggleableState
            if (lastSelected.location == location) {
                state = if (checked) ToggleableState.On else ToggleableState.Off
                if (lastSelected.relatedSelectableSuggestions.isNotEmpty()) {
                    // Toggling the head sets the count to all or none and gives every related
                    // entry the same checked value.
                    numberOfCheckedRelatedLocations = if (checked) lastSelected.relatedSelectableSuggestions.size else 0
                    related = lastSelected.relatedSelectableSuggestions.map { it.copy(checked = checked) }
                }
            } else {
                related = lastSelected.relatedSelectableSuggestions.map { suggestion ->
                    if (suggestion.location == location) {
                        numberOfCheckedRelatedLocations += if (checked) 1 else -1
                        suggestion.copy(checked = checked)
                    } else {
                        suggestion
                    }
                }
                // Zero is tested before the size, so a group with no checked entries is Off.
                state = when (numberOfCheckedRelatedLocations) {
                    0 -> ToggleableState.Off
                    lastSelected.relatedSelectableSuggestions.size -> ToggleableState.On
                    else -> ToggleableState.Indeterminate
                }
            }
            lastSelected = lastSelected.copy(toggleableState = state, relatedSelectableSuggestions = related)
        }
        // Posts SELECTION with the group, changed or not, and with no scroll target.
        setLastSelectedAndPostNewSelection(lastSelected, null)
    }

    /**
     * Clears both the selection and the group, then shows the initial suggestions again.
     */
    fun deleteAllSelections() {
        selectedLocations = emptyList()
        lastSelectedLocationWithRelated = null
        _viewState.postValue(viewStateSuggestionDefault)
    }

    fun switchToImmoScoutGermany() {
        // navigator must be a NavigatingActivity for this cast to succeed.
        OpenAppOrAppStoreEntryCommand().navigateFrom(navigator as NavigatingActivity)
    }

    /**
     * On success, the selection is split into entries the response already covers and the rest.
     * The covered entries supply the check states of the new group and leave selectedLocations.
     * The group is built from the children if there are any, otherwise from the siblings under the
     * parent, otherwise from the current location alone, shown as On.
     */
    private fun loadRelatedSuggestions(backupLocation: Location?, regionId: String) {
        relatedLocationsJob?.cancel()
        relatedLocationsJob = viewModelScope.launch {
            try {
                _networkRequestRunning.value = true
                val relatedLocationsResponse = apiClient.getRelatedLocations(regionId)
                val (alreadySelectedSuggestions, selectableSuggestions) = selectedLocations.partition { locationData ->
                    // current selected locations can be:
                    // - the previously selected locations
                    // - level 1, if any sub level location is searched
                    // - level 2, if any level 3 location is searched
                    isLocationAlreadyRepresentedInApiResponse(locationData.location, relatedLocationsResponse)
                }
                val mapRelatedLocations = when {
                    relatedLocationsResponse.children.isNotEmpty() -> {
                        relatedLocationsResponse.toToggleableLocationWithRelatedChildren(alreadySelectedSuggestions)
                    }

                    relatedLocationsResponse.parent != null -> {
                        relatedLocationsResponse
                            .toToggleableLocationWithRelatedSiblings(alreadySelectedSuggestions, regionId)
                    }

                    else -> {
                        ToggleableLocationWithRelated(
                            location = relatedLocationsResponse.current,
                            toggleableState = ToggleableState.On,
                            relatedSelectableSuggestions = emptyList()
                        )
                    }
                }
                // The count starts from the group as built, so later toggles in
                // updateCheckedStateForLocation add to or subtract from the right base.
                numberOfCheckedRelatedLocations = mapRelatedLocations.relatedSelectableSuggestions.count { it.checked }
                // Covered entries now live only in the group; selectLocation and finishSelection
                // add back the checked part.
                selectedLocations = selectableSuggestions
                setLastSelectedAndPostNewSelection(mapRelatedLocations, relatedLocationsResponse.current)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.w("LocationSearch exception thrown: $e")
                // Removes each region whose id starts with the backup's id, or is itself a prefix
                // of it, and then appends the backup as checked. Since selectLocation already
                // added the backup and it matches its own prefix, the backup ends up in the list
                // exactly once.
                if (backupLocation != null) {
                    selectedLocations = selectedLocations
                        .filterNot { check ->
                            // remove locations that are, for example, a level 1 view of a possible level 2 location
                            // in the selection
                            check.location.isRegionType &&
                                (
                                    check.location.id.startsWith(backupLocation.id) ||
                                        backupLocation.id.startsWith(
                                            check.location.id
                                        )
                                    )
                        }
                        .plus(CheckableLocationData(backupLocation, true))
                    withContext(Dispatchers.Main) {
                        setLastSelectedAndPostNewSelection(null, backupLocation)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        setLastSelectedAndPostNewSelection(null, null)
                    }
                }
            } finally {
                // A request cancelled by a newer one leaves the flag to the newer one.
                if (isActive) _networkRequestRunning.value = false
            }
        }
    }

    /**
     * Stores the group so that later toggles and finishSelection see it, then posts SELECTION;
     * location is the list's scroll target, and null means no scroll.
     */
    private fun setLastSelectedAndPostNewSelection(
        mapRelatedLocations: ToggleableLocationWithRelated?,
        location: Location?,
    ) {
        lastSelectedLocationWithRelated = mapRelatedLocations
        _viewState.postValue(
            SELECTION(
                selectedLocations = selectedLocations,
                relatedLocation = mapRelatedLocations,
                locationToScrollTo = location
            )
        )
    }

    /**
     * Compares Location equality against every selected entry, checked or unchecked.
     */
    private fun List<Location>.filterOutAlreadySelectedLocationsFromSearchResults(): List<Location> =
        filter { location ->
            selectedLocations
                .all { check -> check.location != location }
        }

    /**
     * The head is the current location. Each child copies the checked value of a matching covered
     * entry and is unchecked otherwise. The head is Indeterminate when covered entries exist but
     * none equals current, and On otherwise. Example: if only a child was selected, that child is
     * checked and the head is Indeterminate.
     */
    private fun GacSearchApi.RelatedLocationsResponse.toToggleableLocationWithRelatedChildren(
        alreadySelectedSuggestions: List<CheckableLocationData>
    ): ToggleableLocationWithRelated {
        val checked = alreadySelectedSuggestions.any { locationData ->
            locationData.location == current
        }
        return ToggleableLocationWithRelated(
            location = current,
            relatedSelectableSuggestions = children.map { child ->
                val childsCheckedState = alreadySelectedSuggestions.firstOrNull { locationData ->
                    child == locationData.location
                }
                CheckableLocationData(child, childsCheckedState?.checked ?: false)
            },
            toggleableState = if (alreadySelectedSuggestions.any() && !checked) {
                ToggleableState.Indeterminate
            } else {
                ToggleableState.On
            }
        )
    }

    /**
     * The head is the parent and is always Indeterminate. A sibling copies the checked value of a
     * matching covered entry; without one, it is checked only if its id equals the requested
     * regionId, so the location that was picked starts checked and its siblings start unchecked.
     */
    private fun GacSearchApi.RelatedLocationsResponse.toToggleableLocationWithRelatedSiblings(
        alreadySelectedSuggestions: List<CheckableLocationData>,
        regionId: String,
    ): ToggleableLocationWithRelated =
        ToggleableLocationWithRelated(
            location = parent!!, // okay because of when condition
            relatedSelectableSuggestions = siblings.map { child ->
                val siblingCheckedState = alreadySelectedSuggestions.firstOrNull { locationData ->
                    child == locationData.location
                }
                CheckableLocationData(
                    location = child,
                    checked = siblingCheckedState?.checked ?: (child.id == regionId)
                )
            },
            toggleableState = ToggleableState.Indeterminate
        )

    /**
     * Non-regions are never covered. A region is covered when the current id starts with its id
     * (it is the current location or contains it), when it is a child, when it is a sibling and
     * there are no children, or when it is the parent.
     */
    fun isLocationAlreadyRepresentedInApiResponse(
        location: Location,
        relatedLocationsResponse: GacSearchApi.RelatedLocationsResponse
    ): Boolean {
        if (!location.isRegionType) return false
        with(relatedLocationsResponse) {
            val id = location.id
            return current.id.startsWith(id) || children.any { it.id == id } ||
                (children.isEmpty() && siblings.any { it.id == id }) || parent?.id == id
        }
    }

    companion object {
        /**
         * On yields the head alone as one checked entry, Off yields nothing, and Indeterminate
         * yields only the checked related entries. Example: a parent with 2 of 5 siblings checked
         * yields those 2.
         */
        fun getCheckedLocationsFromRelated(lastWithRelated: ToggleableLocationWithRelated): List<CheckableLocationData> =
            when (lastWithRelated.toggleableState) {
                ToggleableState.On -> listOf(CheckableLocationData(lastWithRelated.location, true))
                ToggleableState.Off -> emptyList()
                ToggleableState.Indeterminate -> lastWithRelated.relatedSelectableSuggestions.filter { v -> v.checked }
            }
    }
}
