package at.is24.mobile.reporting.iterable

/**
 * Dagger module for the Iterable configuration; holds no state of its own.
 */
class IterableModule
