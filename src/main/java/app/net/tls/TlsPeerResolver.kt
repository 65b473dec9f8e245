package app.net.tls

import app.store.model.ByteBlob
import javax.net.ssl.SSLSession

/**
 * Reads what a pinning check needs from the peer of a TLS session.
 */
interface TlsPeerResolver {
    fun resolvePeer(session: SSLSession): ByteBlob
}
