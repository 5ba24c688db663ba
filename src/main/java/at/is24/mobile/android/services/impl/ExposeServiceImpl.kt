package at.is24.mobile.android.services.impl

import android.database.sqlite.SQLiteException
import at.is24.mobile.android.api.shortlist.ShortlistApi
import at.is24.mobile.android.api.shortlist.ShortlistApiClient
import at.is24.mobile.android.data.persistence.ExposeDAOImpl
import at.is24.mobile.common.reporting.Reporting
import at.is24.mobile.common.reporting.ShortlistingSourceType
import at.is24.mobile.common.reporting.TrackingKeys
import at.is24.mobile.common.services.ExposeRepository
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.contact.repository.ContactedExposeRepository
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.coroutines.SafeCoroutineScope
import at.is24.mobile.coroutines.StateFlowMap
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.domain.expose.ShortListItem
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.expose.api.ExposeApiClient
import at.is24.mobile.expose.data.ExposeRepositoryImpl
import at.is24.mobile.expose.reporting.BaseExposeReportingData
import at.is24.mobile.common.CuckooClock
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiException
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.user.UserDataRepository
import at.is24.mobile.util.DateUtil
import java.lang.ref.SoftReference
import java.text.ParseException
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExposeServiceImpl(
    val exposeDAO: ExposeDAOImpl,
    private val exposeApiClient: ExposeApiClient,
    private val exposeRepository: ExposeRepositoryImpl,
    private val reporting: Reporting,
    private val shortlistApiClient: ShortlistApiClient,
    private val userDataRepository: UserDataRepository,
    private val contactedExposeRepositoryProvider: Provider<ContactedExposeRepository>,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
    private val cuckooClock: CuckooClock,
) : ExposeService {

    private val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher) { }
    /**
     * The contacted repository is created through the provider only on first use.
     */
    private val contactedExposeRepository by lazy { contactedExposeRepositoryProvider.get() }

    val favoritesCache = StateFlowMap()
    val exposesRead: MutableStateFlow<List<ExposeIdLastSeen>> = MutableStateFlow(emptyList())
    /**
     * Set once by initExposeService; observeExposeStates drops emissions until this and the
     * contacted repository are both initialized.
     */
    private val metaDataInitialized = AtomicBoolean(false)
    /**
     * Guards internalFavoriteSync against starting a second run while one is in progress.
     */
    private val favoriteSyncRunning = AtomicBoolean(false)


    /**
     * Cleanup of old read markers and expired favorites runs on every call, but the read list and
     * the favorites cache are loaded only on the first call. The flag is set before loading, so a
     * load that fails with an SQLiteException is not retried on later calls.
     */
    override suspend fun initExposeService() {
        // remove outdated read markers and expired favorites
        val lastSeenCutoff = System.currentTimeMillis() - MAX_EXPOSE_VIEWS_CACHE_AGE
        val favoritesCutoff = System.currentTimeMillis() - MAX_EXPOSE_FAVORITES_CACHE_AGE
        try {
            exposeDAO.persistence.delete("expose_read", "timestamp < ?", arrayOf(lastSeenCutoff.toString()))
            // The "expired > 0" clause keeps rows whose expired column is 0, so only favorites
            // with a set expiry older than 30 days are removed.
            exposeDAO.persistence.delete(
                "watchlist",
                "expired < ? AND expired > 0",
                arrayOf(favoritesCutoff.toString())
            )
        } catch (e: SQLiteException) {
            reportDatabaseError(e, "clear up database")
        }

        if (metaDataInitialized.getAndSet(true)) {
            return // already initialized
        }

        try {
            exposesRead.value = exposeDAO.loadExposesRead().map { (exposeId, timestamp) ->
                ExposeIdLastSeen(ExposeId(exposeId), timestamp)
            }
        } catch (e: SQLiteException) {
            reportDatabaseError(e, "InitExposesRead")
        }

        try {
            for (favorite in exposeDAO.loadFavorites()) {
                favoritesCache.set(favorite, favorite.id)
            }
        } catch (e: SQLiteException) {
            reportDatabaseError(e, "InitFavoriteCache")
        }
    }

    /**
     * Removes favorites from shortlist and saves them in the database. If one
     * favorite could not be deleted on the API, it will be marked for deletion in the
     * database. It will be deleted the next time a synchronization is started.
     *
     * @param favoritesToBeRemoved favorites which should be removed
     */
    suspend fun removeFromShortlist(
        favoritesToBeRemoved: List<ShortlistExpose>,
        source: ShortlistingSourceType
    ) {
        val updatedExposes = ArrayList<Expose>()
        val removedIds = ArrayList<String>()

        if (favoritesToBeRemoved.isEmpty()) {
            return
        }

        for (favorite in favoritesToBeRemoved) {
            val exposeId = favorite.id
            var updateInsteadOfDeletion = false

            try {
                // Returning normally counts as deleted on the server, so the row is removed below.
                // Only an ApiException keeps the favorite locally, marked TO_BE_DELETED for
                // deleteMarketFavoritesOnApi on the next sync.
                performFavoriteDeletionOnApi(exposeId, favorite)
                updateInsteadOfDeletion = true
            } catch (e: ApiException) {
                Logger.e(e, "could not delete favorite on server - mark for deletion on next sync")
                favorite.state = ExposePublishingState.TO_BE_DELETED
                exposeDAO.updateFavorite(favorite)
            }

            // The cache entry goes away whatever the API result, so isFavorite turns false at once
            // even for favorites still pending deletion.
            favoritesCache.remove(exposeId)
            removedIds.add(favorite.id)

            // The expose cache then holds a copy without the shortlist data, so later lookups no
            // longer see favorite fields.
            val baseExpose = favorite.downGrade() // get rid of the ShortlistExpose data and return a lightweight copy
            exposeRepository.exposeCache[baseExpose.exposeId] = SoftReference(baseExpose)

            if (updateInsteadOfDeletion) {
                // Only favorites deleted on the server are removed from the database,
                // the others stay marked for deletion
                updatedExposes.add(baseExpose)
            }

            val reportParam = when (source) {
                ShortlistingSourceType.EXPOSE -> BaseExposeReportingData.SAVE_OBJECT_EXPOSE_UNSAVED
                ShortlistingSourceType.RESULTLIST -> BaseExposeReportingData.SAVE_OBJECT_RESULT_UNSAVED
                ShortlistingSourceType.SHORTLIST -> BaseExposeReportingData.SAVE_OBJECT_SHORTLIST_UNSAVED
                ShortlistingSourceType.OTHER -> BaseExposeReportingData.SAVE_OBJECT_OTHER_UNSAVED
            }
            // The page title gets the real estate type's reporting name and a slash put in front
            // of it.
            val event = reportParam.copy(
                pageTitle = favorite.realEstateType.getReportingParameterName() + "/" + reportParam.pageTitle
            )
            event.addParam(
                TrackingKeys.OBJ_SCOUT_ID,
                favorite.id
            )
            reporting.trackEvent(event)
        }

        // Only favorites confirmed as deleted on the server are removed in one batch. Marked ones
        // stay in the table until a later sync deletes them.
        if (updatedExposes.isNotEmpty()) {
            try {
                exposeDAO.deleteFavorites(updatedExposes)
            } catch (e: SQLiteException) {
                reportDatabaseError(e, "")
            }
        }
    }

    /**
     * The server entry is created first so that shortlistEntryId (real, "Dummy" or "not_found") is
     * set before the row is written.
     */
    private suspend fun saveFavoriteSynchronous(expose: ShortlistExpose, source: ShortlistingSourceType) {
        createFavoriteOnlineAndUpdateState(expose)

        val cv = exposeDAO.getContentValues(expose)
        // replace inserts the row or overwrites an existing one for the same favorite.
        exposeDAO.persistence.replace("watchlist", cv)

        favoritesCache.set(expose, expose.id)

        // Only EXPOSE reports as an expose save. SHORTLIST and OTHER are reported as result list
        // saves.
        val baseReportParams = if (source == ShortlistingSourceType.EXPOSE) {
            BaseExposeReportingData.SAVE_OBJECT_EXPOSE_SAVED
        } else {
            BaseExposeReportingData.SAVE_OBJECT_RESULT_SAVED
        }

        val event = baseReportParams
            .copy(pageTitle = expose.realEstateType.getReportingParameterName() + "/" + baseReportParams.pageTitle)
        event.addParam(TrackingKeys.OBJ_SCOUT_ID, expose.id)
        reporting.trackEvent(event)
    }

    /**
     * creates a favorite on the server and updates the local state of the
     * expose depending on the result
     */
    private suspend fun createFavoriteOnlineAndUpdateState(expose: ShortlistExpose) {
        // The sentinel ids drive later syncs. "Dummy" marks a favorite not yet saved on the
        // server, and the sync retries ACTIVE favorites with a null or "Dummy" id. "not_found"
        // favorites are set INACTIVE and are therefore skipped.
        try {
            // Mark this expose as saved on the server
            val shortlistEntryId = shortlistApiClient.createEntry(expose)
            expose.shortlistEntryId = shortlistEntryId
        } catch (e: ApiException) {
            // If the expose is not found in the shortlist API, mark as INACTIVE
            if (ApiException.Reason.NOT_FOUND == e.reason) {
                expose.shortlistEntryId = "not_found"
                expose.state = ExposePublishingState.INACTIVE
            } else {
                expose.shortlistEntryId = "Dummy"
            }
            Logger.e(e, "failed to set shortlist id for local shortlist item")
        } catch (e: Exception) {
            expose.shortlistEntryId = "Dummy"
            Logger.e(e, "failed to save shortlist on server")
        }
    }

    /**
     * The table is cleared first, and if that fails the cache is left as it is, so the two still
     * match.
     */
    override suspend fun deleteAllLocalFavoritesSynchronous() {
        try {
            exposeDAO.persistence.delete("watchlist", null, null)
        } catch (e: Exception) {
            Logger.w(e, "could not delete favorites")
            return
        }

        try {
            for (expose in favoritesCache.flow.value.values) {
                val baseExpose = expose.downGrade()
                exposeRepository.exposeCache[baseExpose.exposeId] = SoftReference(baseExpose)
            }

            // The whole map is replaced in one assignment, so observers see a single change to
            // empty.
            favoritesCache.flow.value = persistentHashMapOf()
        } catch (e: Exception) {
            Logger.w(e, "could not delete favorites")
        }
    }

    override fun hasReadStatus(exposeId: ExposeId): Boolean {
        return exposesRead.value.any {
            it.id == exposeId
        }
    }

    /**
     * Emits whenever contacted ids, favorite keys or read markers change. The emitted value is
     * only a trigger, and callers re-read getExposeState.
     */
    override fun observeExposeStates(): Flow<Any> {
        return merge(
            contactedExposeRepository.currentState
                .map { states -> states.map { it.exposeId } }
                .distinctUntilChanged(),
            favoritesCache.observeKeys().distinctUntilChanged().filterNotNull().distinctUntilChanged(),
            exposesRead
        ).dropWhile {
            // dropWhile only checks this until the first emission passes; after that every change
            // is forwarded, whatever the flags say.
            contactedExposeRepository.isInitialized().not() || metaDataInitialized.get().not()
        }.distinctUntilChanged()
    }

    override fun getExposeState(exposeId: ExposeId) = ExposeState(
        isContacted = contactedExposeRepository.currentState.value.any { it.exposeId == exposeId },
        isFavorite = isFavorite(exposeId),
        isMarkedRead = hasReadStatus(exposeId)
    )

    override suspend fun loadExposeStatistics(exposeId: String) = exposeApiClient.loadExposeStatistics(exposeId)

    /**
     * The shortlisted exposes held in the favorites cache, each with its current state.
     */
    fun getShortListItems(): List<ShortListItem> =
        favoritesCache.flow.value.values.map { expose -> ShortListItem(expose, getExposeState(ExposeId(expose.id))) }

    override fun isFavorite(exposeId: ExposeId) = favoritesCache.flow.value.containsKey(exposeId.value)

    override fun addNotes(expose: Expose, notes: String) {
        favoritesCache.flow.value[expose.id]?.let { favorite ->
            favorite.memo = notes
            scope.launch {
                try {
                    exposeDAO.updateFavorite(favorite)
                } catch (e: SQLiteException) {
                    reportDatabaseError(e, "addNotes")
                }
            }
        }
    }

    /**
     * Both Error and NotFound results map to null.
     */
    override suspend fun getExpose(exposeId: ExposeId): Expose? =
        exposeRepository.getOrLoadExpose(exposeId)
            .let { result ->
                when (result) {
                    is ExposeRepository.Result.ExposeFound -> result.expose
                    else -> null
                }
            }

    /**
     * creates a favorite item in the background and submits the information to the server
     *
     * @param exposeId the id of the expose
     */
    override fun makeFavorite(exposeId: ExposeId, pageSource: ShortlistingSourceType) {
        // Runs in the background without waiting. If the light expose cannot be loaded, nothing is
        // saved and no error is reported.
        scope.launch {
            exposeApiClient.getLightExpose(exposeId)
                .let { result ->
                    when (result) {
                        is ApiResult.Success -> result.value
                        else -> null
                    }
                }
                ?.let { expose ->
                    saveFavoriteSynchronous(ShortlistExpose.createFavorite(expose, System.currentTimeMillis()), pageSource)
                }
        }
    }

    /**
     * remove a favorite item from local persistence
     *
     * @param exposeId   expose id indicating which expose is to be deleted
     */
    override fun deleteFavorite(exposeId: ExposeId, pageSource: ShortlistingSourceType) {
        // Does nothing if the expose is not in the favorites cache. The cache and expose cache are
        // updated before the launch, so the change is visible at once.
        favoritesCache.flow.value[exposeId.value]?.also { favoriteItem ->
            favoritesCache.remove(favoriteItem.id)
            val expose = favoriteItem.downGrade()
            exposeRepository.exposeCache[expose.exposeId] = SoftReference(expose)
            scope.launch {
                // delete the favorite item on the net and in the database
                var updateInsteadOfDeletion = false

                try {
                    performFavoriteDeletionOnApi(favoriteItem.id, favoriteItem)
                    updateInsteadOfDeletion = true
                } catch (e: ApiException) {
                    Logger.e(e, "could not delete favorite on server - mark for deletion on next sync")
                    favoriteItem.state = ExposePublishingState.TO_BE_DELETED
                    exposeDAO.updateFavorite(favoriteItem)
                }

                if (updateInsteadOfDeletion) {
                    try {
                        exposeDAO.deleteFavorites(listOf(favoriteItem))
                    } catch (e: SQLiteException) {
                        reportDatabaseError(e, "")
                    }
                }

                val reportParamValue = when (pageSource) {
                    ShortlistingSourceType.EXPOSE -> BaseExposeReportingData.SAVE_OBJECT_EXPOSE_UNSAVED
                    ShortlistingSourceType.SHORTLIST -> BaseExposeReportingData.SAVE_OBJECT_SHORTLIST_UNSAVED
                    ShortlistingSourceType.RESULTLIST -> BaseExposeReportingData.SAVE_OBJECT_RESULT_UNSAVED
                    ShortlistingSourceType.OTHER -> BaseExposeReportingData.SAVE_OBJECT_OTHER_UNSAVED
                }

                val event = reportParamValue
                    .copy(
                        pageTitle = favoriteItem.realEstateType.getReportingParameterName() +
                                "/" +
                                reportParamValue.pageTitle
                    )
                event.addParam(
                    TrackingKeys.OBJ_SCOUT_ID,
                    favoriteItem.id
                )
                reporting.trackEvent(event)
            }
        }
    }

    override suspend fun internalFavoriteSync() {
        // The finally block clears the flag even when the sync throws, e.g. the rethrown
        // ApiException.
        if (!favoriteSyncRunning.compareAndSet(false, true)) {
            return
        }
        try {
            favoriteSyncRunning.set(true)
            withContext(backgroundDispatcherProvider.backgroundDispatcher) {
                performFavoriteListSynchronization()
            }
        } finally {
            favoriteSyncRunning.set(false)
        }
    }

    private suspend fun performFavoriteListSynchronization() {
        val wrappersToSync = mutableListOf<SyncShortlistItemWrapper>()
        // The local list is loaded once and used by both the server phase and the local phase.
        val tmpLocalList = exposeDAO.loadFavorites()

        if (userDataRepository.isUserLoggedIn()) {
            // If user is logged in we have to synchronize the locally saved favorites
            // with the favorites from the server
            wrappersToSync.addAll(
                try {
                    // An ApiException aborts the whole sync before any local change is made.
                    getFavoriteItemsFromApi(tmpLocalList)
                } catch (e: ApiException) {
                    Logger.e(e, "Could not getFavoriteItemsFromApi even though user seems to be logged in")
                    throw e
                }
            )
        }

        // Next, check which favorites on the server have been deleted locally
        // and which local favorites are not saved on the server

        wrappersToSync.addAll(
            performLocalFavoriteExposeSynchronization(wrappersToSync, tmpLocalList)
        )

        // Now we can do all the updates in the local database

        // store all new favorites in the database
        val newFavorites = getFavoriteItemsByState(wrappersToSync, SynchronizationState.NEW)
        // NEW items are inserted, while ADDED, INACTIVE and UPDATED items overwrite existing rows.
        // The cache is refreshed before each write.
        checkAndSaveFavoriteItems(newFavorites, true)

        // update all favorites that have changed due to updates on the server
        val updatedFavorites = getFavoriteItemsByState(
            wrappersToSync,
            SynchronizationState.ADDED,
            SynchronizationState.INACTIVE,
            SynchronizationState.UPDATED
        )
        checkAndSaveFavoriteItems(updatedFavorites, false)

        // delete favorites which have been deleted on the server from the database
        val favoritesToDelete = getFavoriteItemsByState(wrappersToSync, SynchronizationState.DELETED)

        for (favoriteList in favoritesToDelete) {
            favoritesCache.remove(favoriteList.id)
            val baseExpose = favoriteList.downGrade()
            exposeRepository.exposeCache[baseExpose.exposeId] = SoftReference(baseExpose)
        }

        // Server-deleted favorites leave the caches first and then the table. Pending local
        // deletions are pushed to the server last.
        exposeDAO.deleteFavorites(favoritesToDelete)

        // now delete all favorites on the server that have been marked for deletion locally
        deleteMarketFavoritesOnApi()
    }

    /**
     * start a synchronization of the favorite item list on the api side favorite items not found on the client will be added
     * favorite items not present on the server will create a new entry
     *
     * @param localFavList    list of local favorites
     * @return the synchronized favorite items
     *
     */
    private suspend fun performLocalFavoriteExposeSynchronization(
        items: List<SyncShortlistItemWrapper>,
        localFavList: List<ShortlistExpose>?
    ): MutableList<SyncShortlistItemWrapper> {
        val syncedFavoriteList = mutableListOf<SyncShortlistItemWrapper>()
        val favoritesWithoutShortlistEntryId = mutableListOf<ShortlistExpose>()

        // find all favorite items not yet saved on the server and save them
        val targetIds = items.map { it.favorite.id }
        // A null localFavList means there are no favorites saved locally
        for (favorite in localFavList ?: emptyList()) {
            // Only ACTIVE favorites are considered. Those with a real entry id that the server
            // phase did not already handle are checked against the expose repository. When logged
            // out the server phase is empty, so every such favorite is checked.
            val shortlistEntryId = favorite.shortlistEntryId
            if (favorite.state == ExposePublishingState.ACTIVE) {
                if (shortlistEntryId == null || shortlistEntryId == "Dummy") {
                    // signal there is no server saved counter part for this favorite yet
                    createFavoriteOnlineAndUpdateState(favorite)

                    // we consider this item an updated one
                    syncedFavoriteList.add(SyncShortlistItemWrapper(favorite, SynchronizationState.UPDATED))

                } else if (!targetIds.contains(favorite.id)) {
                    favoritesWithoutShortlistEntryId.add(favorite)
                }
            }
        }

        performFavoriteListStateUpdate(favoritesWithoutShortlistEntryId, syncedFavoriteList)

        return syncedFavoriteList
    }

    private suspend fun performFavoriteListStateUpdate(
        favoritesWithoutShortlistEntryId: MutableList<ShortlistExpose>,
        syncedFavoriteList: MutableList<SyncShortlistItemWrapper>
    ) {
        // check all favorite items if they have been deleted
        for (favorite in favoritesWithoutShortlistEntryId) {
            // On Error the favorite is left unchanged and is checked again on the next sync. On
            // NotFound it becomes INACTIVE.
            val exposeResult = exposeRepository.getOrLoadExpose(favorite.exposeId)
            when (exposeResult) {
                is ExposeRepository.Result.ExposeFound -> {
                    syncedFavoriteList.add(
                        SyncShortlistItemWrapper(
                            favorite.mergeWith(exposeResult.expose),
                            SynchronizationState.UPDATED
                        )
                    )
                }
                is ExposeRepository.Result.Error -> {
                    Logger.e(exposeResult.exception, "could not fetch expose details for ${favorite.id}")
                }
                is ExposeRepository.Result.NotFound -> {
                    Logger.v("Expose '${favorite.id}' was not found online")

                    favorite.state = ExposePublishingState.INACTIVE
                    syncedFavoriteList.add(SyncShortlistItemWrapper(favorite, SynchronizationState.INACTIVE))
                }

            }
        }
    }

    private suspend fun checkAndSaveFavoriteItems(list: List<ShortlistExpose>, isNew: Boolean) {
        if (list.isEmpty()) {
            return
        }

        // refresh favorites cache
        list.forEach { favoritesCache.set(it, it.id) }

        if (isNew) {
            exposeDAO.storeFavorites(list)
        } else {
            exposeDAO.updateFavorites(list)
        }
    }

    /**
     * A "Dummy" id falls back to the expose id, the same value that entries from the shortlist
     * receive as their shortlistEntryId. Null ids are skipped and failed deletes are logged. Both
     * stay marked for the next sync.
     */
    private suspend fun deleteMarketFavoritesOnApi() {
        val deletedIds = ArrayList<ShortlistExpose>()

        val favoritesMarkedForDeletion = exposeDAO.loadFavoritesMarkedForDeletion()

        for (favoriteList in favoritesMarkedForDeletion) {
            var targetId = favoriteList.shortlistEntryId

            // check if we synced the favorite item earlier but did not receive a server response
            if (targetId == "Dummy") {
                targetId = favoriteList.id
            }

            if (targetId == null) continue

            try {
                shortlistApiClient.deleteEntry(targetId)
                deletedIds.add(favoriteList)
            } catch (e: ApiException) {
                Logger.e(e, "could not delete favorite '%s' on server", targetId)
            }
        }

        // remove from database
        if (deletedIds.isNotEmpty()) {
            try {
                exposeDAO.deleteFavorites(deletedIds)
            } catch (e: SQLiteException) {
                reportDatabaseError(e, "")
            }
        }
    }

    /**
     * Despite its name, the returned list holds NEW, UPDATED and DELETED wrappers.
     */
    private suspend fun getFavoriteItemsFromApi(localFavList: List<ShortlistExpose>): MutableList<SyncShortlistItemWrapper> {
        val itemsToBeDeleted = mutableListOf<SyncShortlistItemWrapper>()

        // get all favorites ids from the shortlist API
        // if a locally saved favorite cannot be found in the list anymore,
        // it has to be deleted as it has been deleted on the server
        //1. download all favorites-items from the server
        val favoritesFromApi = shortlistApiClient.loadShortlist()

        // get list of favorites on server for favorites that should be deleted.
        // we need this list to prevent that we add an already deleted favorite again
        val favoritesMarkedForDeletion = exposeDAO.loadFavoritesMarkedForDeletion().map { it.id }

        // add all missing items
        for (favoritesItemsFromApi in favoritesFromApi) {
            // ignore items that are marked for deletion
            if (!favoritesMarkedForDeletion.contains(favoritesItemsFromApi.exposeId)) {
                // Server entries whose expose id is marked for deletion locally are skipped, so a
                // pending delete is not re-added as NEW.
                val expose = localFavList.find { it.id == favoritesItemsFromApi.exposeId }
                addActiveExposeToShortlist(itemsToBeDeleted, expose, favoritesItemsFromApi)
            }
        }

        val apiFavoritesIds = favoritesFromApi.map { it.exposeId }

        // now check which local items are not present on the API
        localFavList.forEach {
            // Local entry ids are compared with server expose ids because the two hold the same
            // value here. Favorites with a null or "Dummy" id are left to the local phase.
            val shortlistEntryId = it.shortlistEntryId
            if ((shortlistEntryId != null) && (shortlistEntryId != "Dummy")
                && !apiFavoritesIds.contains(shortlistEntryId)
            ) {
                itemsToBeDeleted.add(SyncShortlistItemWrapper(it, SynchronizationState.DELETED))
            }
        }

        return itemsToBeDeleted
    }

    /**
     * Resolves the shortlist entry id in order: the item's own id, then the cached copy's id, then
     * the expose id if the server shortlist contains it. If the id is still "Dummy" it only logs
     * and returns without throwing, and a null id calls nothing. Callers then treat both cases as
     * a successful server deletion.
     */
    @Throws(ApiException::class)
    private suspend fun performFavoriteDeletionOnApi(exposeId: String, favoriteItem: ShortlistExpose) {
        var favoriteShortlistId = favoriteItem.shortlistEntryId
        if (favoriteShortlistId == "Dummy") {
            favoritesCache.flow.value[exposeId]?.let { favoriteShortlistId = it.shortlistEntryId }
        }
        if (favoriteShortlistId == "Dummy") {
            val allFavoriteIds = shortlistApiClient.loadShortlistIds()
            if (allFavoriteIds.contains(favoriteItem.id)) {
                favoriteShortlistId = favoriteItem.id
            }
        }
        if (favoriteShortlistId == "Dummy") {
            val iae = IllegalArgumentException("got invalid shortlist id")
            Logger.e(iae, "received dummy shortlist id")

        } else {
            favoriteShortlistId?.let {
                shortlistApiClient.deleteEntry(it)
            }
        }
    }

    /**
     * With a local copy, only a changed entry id is recorded, as UPDATED. Otherwise the expose is
     * loaded: when found it becomes NEW, on error nothing changes until the next sync, and when
     * not found the server entry is deleted with no local change.
     */
    private suspend fun addActiveExposeToShortlist(
        favoritesInDeletionList: MutableList<SyncShortlistItemWrapper>,
        localFavoriteInstance: ShortlistExpose?,
        favoritesItemsFromApi: ShortlistApi.ShortlistEntryDTO
    ) {
        val exposeId = favoritesItemsFromApi.exposeId
        if (localFavoriteInstance != null) {
            if (exposeId != localFavoriteInstance.shortlistEntryId) {
                localFavoriteInstance.shortlistEntryId = exposeId
                favoritesInDeletionList.add(SyncShortlistItemWrapper(localFavoriteInstance, SynchronizationState.UPDATED))
            }
            return
        }

        when (val result = exposeRepository.getOrLoadExpose(ExposeId(exposeId))) {
            is ExposeRepository.Result.ExposeFound -> {
                val expose = result.expose
                val favorite = ShortlistExpose.createFavorite(expose, System.currentTimeMillis())
                // If createdAt is missing or cannot be parsed, the favorite keeps the current time
                // as its creation time.
                if (!favoritesItemsFromApi.createdAt.isNullOrEmpty()) {
                    try {
                        favorite.createdAt = DateUtil.convertIsoDateTimeStringToLongTimestamp(favoritesItemsFromApi.createdAt)
                    } catch (e: ParseException) {
                        Logger.e(
                            e,
                            "could not parse createdAt timestamp '%s' for shortlist entry #%s",
                            favoritesItemsFromApi.createdAt,
                            exposeId
                        )
                    }
                }
                favorite.shortlistEntryId = exposeId
                favoritesInDeletionList.add(SyncShortlistItemWrapper(favorite, SynchronizationState.NEW))
            }
            is ExposeRepository.Result.Error -> {
                // leave the item in the favorites for the next sync
                Logger.e(result.exception, "failed to load expose during sync")
            }
            is ExposeRepository.Result.NotFound -> {
                Logger.i("expose '%s' is not available any more - deleting from shortlist API", exposeId)
                // expose is inactive or deleted -> remove item from Shortlist API
                try {
                    shortlistApiClient.deleteEntry(exposeId)
                } catch (e: ApiException) {
                    Logger.e(e, "Could not delete expose on shortlist API")
                }
            }
        }
    }

    /**
     * Ages in ms: 1000 * 60 * 60 * 24 * 30 = 2,592,000,000 (30 days), and three times that for
     * read markers.
     */
    companion object {
        // exposes which have been seen in the expose details or in the search results. These are stored in the database.
        const val MAX_EXPOSE_VIEWS_CACHE_AGE = 1000L * 60 * 60 * 24 * 30 * 3

        // user has selected favorites. These are stored in the database.
        const val MAX_EXPOSE_FAVORITES_CACHE_AGE = 1000L * 60 * 60 * 24 * 30 // 1 month

        /**
         * Keeps the order of items. Passing no states returns an empty list.
         */
        internal fun getFavoriteItemsByState(
            items: List<SyncShortlistItemWrapper>,
            vararg states: SynchronizationState
        ): List<ShortlistExpose> {
            val result = mutableListOf<ShortlistExpose>()
            items.forEach {
                if (states.contains(it.state)) {
                    result.add(it.favorite)
                }
            }
            return result
        }

        fun reportDatabaseError(e: SQLiteException, context: String) {
            Logger.e(e, "Database error in $context")
        }
    }
}
