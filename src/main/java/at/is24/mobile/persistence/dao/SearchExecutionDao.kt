package at.is24.mobile.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import at.is24.mobile.domain.persistence.SearchExecutionEntity

import java.time.LocalDateTime

/**
 * Access to the table searchexecution: when each saved search was last run and how many hits it had.
 */
@Dao
interface SearchExecutionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWithTx(searchExecution: SearchExecutionEntity)

    @Query("SELECT * FROM searchexecution WHERE savedSearchId = ? LIMIT 1")
    suspend fun findById(savedSearchId: String): SearchExecutionEntity?

    @Query("DELETE FROM searchexecution WHERE last_execution < ?")
    suspend fun deleteExecutionsOlderThan(before: LocalDateTime): Int
}
