package at.is24.android.advertisements.models;

/**
 * Base of the fetch states: NotLoaded, Failed, and Success carrying a value.
 */
public abstract class FetchState {}
