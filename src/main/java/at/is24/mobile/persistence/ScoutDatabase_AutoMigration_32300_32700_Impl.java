/*
 * Moves the schema from 32300 to 32700 by creating the saved_search table. The statement matches
 * the one in ScoutDatabase_Impl.createAllTables, so migrated and newly created databases pass the
 * same schema check.
 */
package at.is24.mobile.persistence;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Database migration from version 32300 to version 32700
 *
 * In this migration we create the table "saved_search"
 */
public final class ScoutDatabase_AutoMigration_32300_32700_Impl extends Migration {
    @Override
    public final void migrate(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_search` (`savedSearchId` TEXT NOT NULL, `search_query` TEXT NOT NULL, `channels` TEXT NOT NULL, `notification_type` TEXT DEFAULT NULL, PRIMARY KEY(`savedSearchId`))");
    }

    public ScoutDatabase_AutoMigration_32300_32700_Impl(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
