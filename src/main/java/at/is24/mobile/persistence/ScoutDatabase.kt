/*
 * Room database that exposes the DAOs for saved searches and their execution records; Room
 * generates the implementation.
 */
package at.is24.mobile.persistence

import androidx.room.RoomDatabase

import at.is24.mobile.persistence.dao.SavedSearchDao
import at.is24.mobile.persistence.dao.SearchExecutionDao

abstract class ScoutDatabase : RoomDatabase() {

    abstract fun savedSearchDao(): SavedSearchDao

    abstract fun searchExecutionDao(): SearchExecutionDao

}
