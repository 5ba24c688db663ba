package at.is24.mobile.persistence

import android.content.Context

import androidx.room.Room

import at.is24.mobile.log.Logger
import at.is24.mobile.persistence.converters.SearchQueryJsonTransformer

import java.util.concurrent.atomic.AtomicBoolean

/** Whether the migrating database has been instantiated. */
@JvmField
val isInstantiated = AtomicBoolean(false)

fun createMigratingDatabase(context: Context, searchQueryTransformer: SearchQueryJsonTransformer): ScoutDatabase {
    Logger.i("DB-MIGRATE: DATABASE_VERSION 32700")
    // getAndSet checks and sets the flag in one atomic step, so a second creation throws, even one
    // from another thread. The flag is never cleared, so the database is created once per process.
    if (isInstantiated.getAndSet(true)) {
        throw IllegalStateException("ScoutDatabase must only be created once")
    }
    return Room.databaseBuilder(context, ScoutDatabase::class.java, "ImmoScout24.db")
        .addTypeConverter(searchQueryTransformer)
        .addCallback(CreateLegacyTablesCallback())
        .addMigrations(*MIGRATIONS.toTypedArray())
        // On a downgrade Room drops and recreates the tables, so stored data is lost; an upgrade
        // without a matching migration fails instead of wiping the data.
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
}
