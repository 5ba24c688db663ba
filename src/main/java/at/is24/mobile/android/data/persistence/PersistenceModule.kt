package at.is24.mobile.android.data.persistence

/**
 * The module of the persistence bindings; its factories build the DAOs themselves.
 */
class PersistenceModule
