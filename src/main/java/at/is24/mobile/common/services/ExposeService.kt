/*
 * Declares access to listings, their favourite and read state, notes and statistics, and favourite
 * sync. The two state observers are default methods built only on observeExposeStates and
 * getExposeState, so an implementation supplies the change stream and the state lookup and gets
 * both observers for free.
 */
package at.is24.mobile.common.services

import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.expose.ExposeStatisticsData
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asObservable

/**
 * Listings and their favourite/read state, as ExposeServiceImpl provides them.
 */
interface ExposeService {
  suspend fun initExposeService()

  suspend fun deleteAllLocalFavoritesSynchronous()

  fun getExposeState(exposeId: ExposeId): ExposeState

  fun isFavorite(exposeId: ExposeId): Boolean

  fun hasReadStatus(exposeId: ExposeId): Boolean

  suspend fun getExpose(exposeId: ExposeId): Expose?

  fun makeFavorite(exposeId: ExposeId, pageSource: ShortlistingSourceType)

  fun deleteFavorite(exposeId: ExposeId, pageSource: ShortlistingSourceType)

  /** Stores the notes with the listing's favourite; a listing that is no favourite keeps none. */
  fun addNotes(expose: Expose, notes: String)

  /**
   * The default methods below ignore the emitted values and use each one only as a cue to read the
   * state again.
   */
  fun observeExposeStates(): Flow<Any>

  /**
   * onStart emits Unit first, so a collector gets the current state at once; each later signal
   * reads getExposeState again for this id.
   */
  fun observeExposeState(exposeId: ExposeId): Flow<ExposeState> =
    observeExposeStates().onStart { emit(Unit) }.map { getExposeState(exposeId) }

  /**
   * asObservable bridges the coroutine Flow to RxJava 2, with each state reduced to its isFavorite
   * flag.
   */
  fun observeFavoriteState(exposeId: ExposeId): Observable<Boolean> =
    observeExposeState(exposeId).map { it.isFavorite }.asObservable()

  suspend fun internalFavoriteSync()

  suspend fun loadExposeStatistics(exposeId: String): ExposeStatisticsData
}
