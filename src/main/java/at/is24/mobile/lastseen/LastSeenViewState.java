package at.is24.mobile.lastseen;

/**
 * Subclasses such as LastSeenViewState$Empty stand for each view state; this class declares no
 * members.
 */
public abstract class LastSeenViewState {
}
