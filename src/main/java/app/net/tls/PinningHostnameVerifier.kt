/*
 * Checks only the blob the resolver extracts, never the hostname. The settings store decides
 * trust, and a rejected peer throws TlsPeerException instead of returning false.
 */
package app.net.tls

import app.settings2.SettingsStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

class PinningHostnameVerifier(
    val policy: SettingsStore,
    val sessionReader: TlsPeerResolver,
) : HostnameVerifier {

    override fun verify(hostname: String?, session: SSLSession): Boolean {
        val blob = sessionReader.resolvePeer(session)
        val ok = policy.isPeerTrusted(blob)
        if (!ok) {
            throw TlsPeerException()
        }
        return ok
    }
}
