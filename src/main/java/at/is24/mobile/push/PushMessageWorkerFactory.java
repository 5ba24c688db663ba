package at.is24.mobile.push;

/**
 * Declares no members, so it serves purely as a type.
 */
public interface PushMessageWorkerFactory {}
