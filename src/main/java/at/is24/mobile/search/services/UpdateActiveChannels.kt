/*
 * Updating active channels only re-runs syncCache, passing false to it.
 */
package at.is24.mobile.search.services

internal suspend fun SearchServiceImpl.updateActiveChannelsBody() {
    syncCache(false)
}
