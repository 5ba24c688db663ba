package at.is24.mobile.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import at.is24.mobile.domain.persistence.SavedSearchEntity

/**
 * Access to the table saved_search, the local copy of the user's saved searches.
 */
@Dao
interface SavedSearchDao {
    @Query("SELECT * FROM saved_search")
    fun loadSavedSearchQueries(): List<SavedSearchEntity>

    @Query("DELETE FROM saved_search")
    fun clearSearchQueries()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(newSearches: List<SavedSearchEntity>)

    /**
     * Clears the stored searches, then inserts every element of newSearches as one transaction.
     */
    @Transaction
    fun clearSavedSearchesAndSetNew(newSearches: List<SavedSearchEntity>) {
        clearSearchQueries()
        insertAll(newSearches)
    }
}
