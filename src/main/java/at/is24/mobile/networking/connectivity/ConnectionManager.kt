/*
 * Reports whether a network connection exists or is being established.
 */
package at.is24.mobile.networking.connectivity

public interface ConnectionManager {

    /**
     * @see NetworkInfo#isConnectedOrConnecting()
     */
    public fun isConnectedOrConnecting(): Boolean
}
