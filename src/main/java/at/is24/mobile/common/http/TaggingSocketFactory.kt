/*
 * Wraps another SocketFactory so that every socket it hands out is tagged for Android traffic
 * accounting. The delegate creates the socket, and for the host overloads also connects it; the
 * wrapper only tags the result before returning it.
 */
package at.is24.mobile.common.http

import android.net.TrafficStats
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

internal class TaggingSocketFactory(private val delegate: SocketFactory) : SocketFactory() {

    /**
     * Every overload, including the unconnected one, calls TrafficStats.tagSocket,
     * which applies the calling thread's current stats tag.
     */
    override fun createSocket(): Socket = delegate.createSocket().also(TrafficStats::tagSocket)

    /**
     * Arguments pass through unchanged. If the delegate throws, no socket is tagged and the
     * exception reaches the caller.
     */
    override fun createSocket(host: String, port: Int): Socket =
        delegate.createSocket(host, port).also(TrafficStats::tagSocket)

    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket =
        delegate.createSocket(host, port, localHost, localPort).also(TrafficStats::tagSocket)

    override fun createSocket(host: InetAddress, port: Int): Socket =
        delegate.createSocket(host, port).also(TrafficStats::tagSocket)

    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket =
        delegate.createSocket(address, port, localAddress, localPort).also(TrafficStats::tagSocket)
}
