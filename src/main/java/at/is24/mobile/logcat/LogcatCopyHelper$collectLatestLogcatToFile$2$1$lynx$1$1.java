/*
 * Declares an empty abstract class with no members and no supertype beyond Object.
 */
package at.is24.mobile.logcat;

public abstract class LogcatCopyHelper$collectLatestLogcatToFile$2$1$lynx$1$1 {
}
