/*
 * Declares an abstract Thread subclass that also implements Cloneable, adding no members of its
 * own.
 */
package at.is24.mobile.logcat;

public abstract class Logcat extends Thread implements Cloneable {
}
