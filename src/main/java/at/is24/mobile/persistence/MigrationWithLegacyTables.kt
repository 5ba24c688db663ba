/*
 * Room migration from startVersion to endVersion that logs the step, makes sure the legacy tables
 * exist, then runs the optional migrateFunction. Passing null makes it only create the legacy
 * tables.
 */
package at.is24.mobile.persistence

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.LegacyTablesKt.createLegacyTablesIfNotExist

class MigrationWithLegacyTables(
    startVersion: Int,
    endVersion: Int,
    private val migrateFunction: ((database: SupportSQLiteDatabase) -> Unit)?,
) : Migration(startVersion, endVersion) {


    override fun migrate(database: SupportSQLiteDatabase) {
        Logger.i("DB-MIGRATE: migrating database from $startVersion to $endVersion")
        createLegacyTablesIfNotExist(database)
        migrateFunction?.invoke(database)
    }
}
