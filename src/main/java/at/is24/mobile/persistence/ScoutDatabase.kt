package at.is24.mobile.persistence

import androidx.datastore.core.SimpleActor
import androidx.room.RoomDatabase

import com.usercentrics.sdk.UsercentricsBanner

abstract class ScoutDatabase : RoomDatabase() {

    abstract fun savedSearchDao(): UsercentricsBanner

    abstract fun searchExecutionDao(): SimpleActor<*>

}
