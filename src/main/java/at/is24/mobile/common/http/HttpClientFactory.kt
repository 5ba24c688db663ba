package at.is24.mobile.common.http

import javax.net.SocketFactory

object HttpClientFactory {

    /**
     * Wraps the given factory so that every connected socket is tagged for traffic stats.
     */
    fun createSocketFactory(delegate: SocketFactory): SocketFactory = TaggingSocketFactory(delegate)
}
