/*
 * Turns location queries into a stream of suggestion states and pushes each state to the
 * registered listeners. Typed text goes through the debouncer, is trimmed and deduplicated, and
 * becomes a LocationInput on a subject. Immediate and restored queries enter that subject
 * directly. The API client resolves each input on a background dispatcher, which yields a loading
 * state and then the results or an error. The latest state is kept in state, and new inputs read
 * their query, selection and locations from it.
 */
package at.is24.mobile.locationsearch

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.search.GeoHierarchies
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.LocationSearchLogger.ERROR
import at.is24.mobile.locationsearch.LocationSearchLogger.INPUT
import at.is24.mobile.locationsearch.LocationSearchUseCase.State.DisplaySuggestions
import at.is24.mobile.locationsearch.LocationSearchUseCase.State.Error
import at.is24.mobile.locationsearch.LocationSearchUseCase.State.LoadingSuggestions
import at.is24.mobile.locationsearch.api.GacSearchApiClient
import at.is24.mobile.log.Logger
import at.is24.mobile.rx.Debouncer
import at.is24.mobile.rx.SchedulingStrategy
import at.is24.mobile.rx.SchedulingStrategyTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

class LocationSearchUseCase constructor(
    private val apiClient: GacSearchApiClient,
    private val schedulingStrategy: SchedulingStrategy,
    private val queryDebouncer: Debouncer<String>,
    private val backgroundDispatchProvider: BackgroundDispatcherProvider
) {

    /**
     * This is the single entry point of the resolving chain: the debounced text chain,
     * autoCompleteImmediately and setInitialState all feed it.
     */
    private val locationInput = PublishSubject.create<LocationInput>()
    internal val listeners = Listeners()
    /**
     * Only the subscriber in init writes this; new inputs and new states read from it.
     */
    var state: State = DEFAULT

    init {
        // switchMap drops the search for an older input as soon as a newer one arrives, so only
        // results for the latest query are shown and results cannot interleave.
        locationInput
            .switchMap { locationInput ->
                Logger.d("resolving input: %s", locationInput)

                if (locationInput.text.isEmpty()) {
                    // An empty text shows no query. After a selection change the current
                    // suggestions stay and the hierarchy is marked unchanged; otherwise the list
                    // is cleared and marked changed.
                    val (locations, hasGeoHierarchyChanged) = if (locationInput.isFromSelectionChange) {
                        state.locations to false
                    } else {
                        emptyList<Location>() to true
                    }
                    Observable.just<State>(
                        DisplaySuggestions(locationInput.selectedLocations, "", locations, hasGeoHierarchyChanged)
                    )
                } else {
                    val selectedLocations = locationInput.selectedLocations
                    val input = locationInput.text
                    // a blank query never yields a response
                    val single: Single<GeoHierarchies> = if (input.isBlank()) {
                        // autoComplete and autoCompleteImmediately trim their text, so a blank,
                        // non-empty text can only come through setInitialState. It then stays in
                        // the loading state until the next input arrives.
                        Single.never()
                    } else {
                        // The request runs on the background dispatcher, and its result or
                        // exception completes the Single.
                        rxSingle(backgroundDispatchProvider.backgroundDispatcher) {
                            apiClient.searchForLocations(input)
                        }
                    }
                    // This is captured now, so an Error keeps the selection that was current when
                    // this input arrived.
                    val previous = state
                    // LoadingSuggestions comes first: it keeps the current selection and locations
                    // and lists the input's selection as pending. The response then follows as
                    // DisplaySuggestions. onErrorReturn turns a failed request into an Error with
                    // no locations, so the outer chain is not terminated and later inputs are
                    // still resolved.
                    single.flatMapObservable {
                        Observable.just<State>(DisplaySuggestions(selectedLocations, input, it.locations, true))
                    }
                        .compose(schedulingStrategy.asTransformer())
                        .startWith(LoadingSuggestions(state.selection, input, state.locations, locationInput.selectedLocations))
                        .onErrorReturn { error ->
                            Logger.e(error, "could not fetch results for query='%s'", input)
                            Error(previous.selection, input, emptyList(), error, locationInput.selectedLocations)
                        }
                }
            }
            .compose(schedulingStrategy.asTransformer())
            .subscribe({
                // State is updated before listeners are notified, so a listener that reads state
                // sees the value it is handed.
                state = it
                it.notify(listeners)
            }, ERROR::invoke)

        // Typing "Wien " and then "Wien" within the timeout emits only once, because both trim to
        // the same text. A text equal to the current state's query is also dropped. Each text that
        // gets through is paired with the current selection.
        queryDebouncer.publishSubject
            .debounce(queryDebouncer.timeoutInMillis, TimeUnit.MILLISECONDS, queryDebouncer.scheduler)
            .map { it.trim() }
            .distinctUntilChanged()
            .filter { it != state.query }
            .doOnNext(INPUT::invoke)
            .map { LocationInput(it, state.selection) }
            .compose(schedulingStrategy.asTransformer())
            .subscribe(locationInput)
    }

    fun setInitialState(state: State?) {
        // A null state is ignored. Otherwise the saved query is resolved again with the saved
        // selection, and state changes only once the chain emits.
        state?.let {
            locationInput.onNext(
                LocationInput(state.query, state.selection)
            )
        }
    }

    fun autoComplete(query: String) {
        // The query is resolved only after the debouncer's timeout passes with no newer query.
        queryDebouncer.publishSubject.onNext(query)
    }

    /**
     * Resolves the query at once, without the debounce (the keyboard's search and done keys).
     */
    fun autoCompleteImmediately(query: String) {
        // This skips the debounce and the check against the current query, so the same query is
        // fetched again.
        locationInput.onNext(LocationInput(query.trim(), state.selection))
    }

    /**
     * A picked suggestion is handed to every listener as the selection.
     */
    fun select(location: Location) = listeners.onSelected(location)

    sealed class State : Parcelable {
        abstract val selection: List<Location>
        abstract val query: String
        abstract val locations: List<Location>

        // Each subtype dispatches itself to its own Listener method, so callers can notify without
        // checking the type.
        abstract fun notify(listener: Listener)

        @Parcelize
        data class LoadingSuggestions(
            override val selection: List<Location>,
            override val query: String,
            override val locations: List<Location>,
            /**
             * The selection we're waiting for.
             */
            val pendingSelection: List<Location>
        ) : State() {
            override fun notify(listener: Listener) = listener.onLoadingSuggestions(this)
        }

        @Parcelize
        data class DisplaySuggestions(
            override val selection: List<Location>,
            override val query: String,
            override val locations: List<Location>,
            val hasGeoHierarchyChanged: Boolean
        ) : State() {
            override fun notify(listener: Listener) = listener.onDisplaySuggestions(this)
        }

        @Parcelize
        data class Error(
            override val selection: List<Location>,
            override val query: String,
            override val locations: List<Location>,
            private val error: @WriteWith<SkippedThrowableParceler> Throwable?,
            /**
             * The selection we're waiting for.
             */
            private val pendingSelection: List<Location>
        ) : State() {
            override fun notify(listener: Listener) = listener.onError(this)
        }
    }

    /**
     * The error is not written to the parcel and is restored as null.
     */
    internal object SkippedThrowableParceler : Parceler<Throwable?> {
        override fun create(parcel: Parcel): Throwable? = null

        /**
         * Writes nothing, matching create, which reads nothing, so the fields after the error stay
         * aligned in the parcel.
         */
        override fun Throwable?.write(parcel: Parcel, flags: Int) = Unit
    }

    /**
     * For an empty text, isFromSelectionChange decides whether the current locations are kept.
     */
    internal data class LocationInput(
        val text: String,
        val selectedLocations: List<Location>,
        val isFromSelectionChange: Boolean
    ) {
        companion object {
            /**
             * Input caused by a text change rather than a selection change.
             */
            operator fun invoke(text: String, selectedLocations: List<Location>) =
                LocationInput(text, selectedLocations, false)
        }
    }

    /**
     * Forwards every callback to all registered listeners.
     */
    internal class Listeners : Listener, CopyOnWriteArraySet<Listener>() {
        override fun onLoadingSuggestions(loadingSuggestions: LoadingSuggestions) {
            // Iterating the copy-on-write set uses a snapshot, so a listener may add or remove
            // listeners during dispatch. A listener added twice is called only once.
            forEach {
                it.onLoadingSuggestions(loadingSuggestions)
            }
        }

        override fun onError(error: Error) {
            forEach {
                it.onError(error)
            }
        }

        override fun onDisplaySuggestions(displaySuggestions: DisplaySuggestions) {
            forEach {
                it.onDisplaySuggestions(displaySuggestions)
            }
        }

        override fun onSelected(selection: Location) {
            forEach {
                it.onSelected(selection)
            }
        }
    }

    interface Listener {

        fun onLoadingSuggestions(state: LoadingSuggestions)
        fun onError(state: Error)
        fun onDisplaySuggestions(state: DisplaySuggestions)
        fun onSelected(selection: Location)
    }

    companion object {
        /**
         * This is the state before any input: no selection, query or locations, with the hierarchy
         * marked changed.
         */
        private val DEFAULT = DisplaySuggestions(emptyList(), "", emptyList(), true)
    }
}

/**
 * The shared scheduling transformer, typed for the chain it is composed into.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : Any> SchedulingStrategy.asTransformer() = SchedulingStrategyTransformer(this) as ObservableTransformer<T, T>
