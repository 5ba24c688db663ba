/*
 * Wraps a downstream collector and runs one step per value, picked by an integer mode, before
 * forwarding. The step is a cancellation check, the unwrapping of a DataStore State, or a fixed
 * mapping over sets, maps, lists or numbers. Unknown modes forward only non-null values,
 * unchanged. Each mode casts the value to the type it expects, so the upstream flow must emit that
 * type.
 */
package kotlinx.coroutines.flow

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized

import at.is24.mobile.contact.repository.ContactedState
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.search.SavedSearch
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase
import com.tealium.core.persistence.h.b.a as SavedSearchComparator

import kotlinx.collections.immutable.PersistentMap
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * A [FlowCollector] that passes each value on to [collector], after a step chosen by [classId]:
 * mode 0 checks job cancellation before each emission, the other modes map or filter the value.
 */
public class CancellableFlowCollector<in T> public constructor(
    private val collector: FlowCollector<T>,
    private val classId: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (classId) {
            0 -> {
                // Throws CancellationException if the job is cancelled, so no value is delivered
                // after cancellation.
                currentCoroutineContext().ensureActive()
                collector.emit(value)
            }

            // Errors held in the state are rethrown to the caller of emit. Only Data reaches the
            // downstream collector, and UnInitialized fails.
            1 -> (value as State<*>).let { state ->
                when (state) {
                    is ReadException<*> -> throw state.readException
                    is Final<*> -> throw state.finalException
                    is Data<*> -> collector.emit(state.value as T)
                    is UnInitialized -> error("This is a bug in DataStore. Please file a bug at: " +
                            "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }

            2 -> collector.emit((value as Set<String>).map { ExposeId(it) } as T)
        
            // Duplicate expose ids collapse in the set, so two states for the same expose emit one
            // id.
            3 -> collector.emit((value as Set<ContactedState>).map { it.exposeId }.toSet() as T)

            4 -> collector.emit((value as PersistentMap<*, *>).keys as T)
            5 -> collector.emit((value as ContactButtonLogic.ContactButtonsViewState).mailButtonState as T)
            6 -> collector.emit((value as List<SavedSearch>).sortedWith(SavedSearchComparator(6))
                .map { savedSearch -> savedSearch.searchQuery } as T)

            // A missing newHits counts as 0, so hits of 3, null and 2 emit 5.
            7 -> collector.emit((value as List<SavedSearch>).sumOf { it.newHits?.newHits ?: 0 } as T)

            8 -> {
                // Only a positive count yields a prompt: 4 gives Numeric(4), while 0 or -1 gives
                // NoPrompt.
                val promptResult = if ((value as Number).toInt() > 0) SectionPromptUseCase.PromptResult.Numeric(
                    (value as Number).toInt()) else SectionPromptUseCase.PromptResult.NoPrompt
                collector.emit(promptResult as T)
            }

            else -> if (value !== null) {
                // Unknown modes drop null values and pass the rest through unchanged.
                collector.emit(value)
            }
        }
    }
}
