/*
 * Interface with no members; ExposeDisplayProxy keeps one in its listener field until release().
 */
package at.is24.mobile.expose.activity;

public interface ExposeDisplayProxy$Listener {
}
