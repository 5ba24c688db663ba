/*
 * Gives one FlowCollector several unrelated behaviours, chosen by classId on every emit call:
 * forwarding while recording downstream failures, ripple interaction handling, rebuilding expose
 * state maps, set membership checks, mapping preferences to session data, stopping at the first
 * match, and running an action before forwarding. The three fields are cast to a different type in
 * each branch, so the constructor arguments must fit the branch that classId selects. A mismatch
 * fails with a ClassCastException only when emit runs.
 */
package kotlinx.coroutines.flow

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.ui.node.invalidateDraw
import androidx.datastore.preferences.core.MutablePreferences

import at.is24.mobile.android.services.impl.ExposeServiceImpl
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.reporting.tcf.Vendor

import com.adcolony.sdk.v as StateLayer
import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.ProcessDetailsProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector whose [emit] behaviour is selected by [classId].
 */
internal class CollectorAdapter(
    @JvmField val collector: Any,
    @JvmField val classId: Int,
    @JvmField val fromDownstream: Any
) : FlowCollector<Any?> {

    /**
     * Fixes classId to 6. The predicate goes in collector and the holder for the matching value
     * goes in fromDownstream.
     */
    constructor(predicate: suspend (Any?) -> Boolean, result: Ref.ObjectRef<Any?>) : this(predicate, 6, result)

    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> try {
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(value)
            } catch (caughtException: Throwable) {
                // Remembers exceptions thrown downstream so that they are not treated as upstream failures
                @Suppress("UNCHECKED_CAST")
                (fromDownstream as Ref.ObjectRef<Throwable?>).element = caughtException

                // Recording alone would swallow the failure, so it is rethrown and still
                // propagates.
                throw caughtException
            }

            1 -> {
                val interaction = value as Interaction
                val node = collector as AndroidRippleNode
                // Press interactions are handled at once only after the node has a valid size.
                // Before that they are queued in pendingInteractions.
                if (interaction is PressInteraction) {
                    if (node.hasValidSize) {
                        node.handlePressInteraction(interaction)
                    } else {
                        node.pendingInteractions.add(interaction)
                    }
                } else {
                    var stateLayer = node.stateLayer
                    // The state layer is created on the first non-press interaction. Draw is
                    // invalidated so the new layer gets drawn.
                    if (stateLayer == null) {
                        stateLayer = StateLayer(node.rippleAlpha, node.bounded)
                        node.invalidateDraw()
                        node.stateLayer = stateLayer
                    }
                    stateLayer.`handleInteraction$material_ripple`(interaction, fromDownstream as CoroutineScope)
                }
            }

            2 -> {
                val exposeService = fromDownstream as ExposeServiceImpl
                // The emitted value is ignored. Each emission rebuilds a snapshot from the three
                // current sources.
                val favoriteIds = exposeService.favoritesCache.flow.value.keys.map { ExposeId(it) }
                val contactedIds = exposeService.contactedExposeRepository.currentState.value.map { it.exposeId }
                val readIds = exposeService.exposesRead.value.map { it.id }.toSet()
                // associateWith keeps one entry per id even when the id appears in several
                // sources. For example, an id that is favorited and read but not contacted maps to
                // ExposeState(false, true, true).
                val states = (favoriteIds + readIds + contactedIds).associateWith { id ->
                    ExposeState(contactedIds.contains(id), favoriteIds.contains(id), readIds.contains(id))
                }
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(states)
            }

            // Emits true when the set holds the raw value wrapped by the ExposeId in
            // fromDownstream.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit((value as Set<*>).contains((fromDownstream as ExposeId).value))
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit((value as Set<*>).contains(fromDownstream as Vendor))
            }

            5 -> {
                val preferences = value as MutablePreferences
                // Indexing Preferences returns null for an absent key, so data can hold a null
                // session id.
                val data = FirebaseSessionsData(preferences[ProcessDetailsProvider.SESSION_ID])
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(data)
            }

            6 -> {
                // Stops collection at the first value matching the predicate
                @Suppress("UNCHECKED_CAST")
                if ((collector as suspend (Any?) -> Boolean)(value)) {
                    // The match is stored before the abort so it is available once collection
                    // ends. Values that do not match are dropped.
                    @Suppress("UNCHECKED_CAST")
                    (fromDownstream as Ref.ObjectRef<Any?>).element = value
                    throw AbortFlowException(this)
                }
            }

            else -> {
                // The side action sees each value before it is forwarded. If the action throws,
                // the value is not emitted.
                @Suppress("UNCHECKED_CAST")
                (fromDownstream as suspend (Any?) -> Unit)(value)
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
