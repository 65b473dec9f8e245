package app.net.tls

import app.core.session.ssl.SslVerifierHolder
import app.core2.AppController
import app.settings2.SettingsStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// Hostname verifier that accepts a host when one of its pinning verifiers does
class VerifierChain(settings: SettingsStore, resolver: TlsPeerResolver) : HostnameVerifier {

    val verifiers = mutableListOf<SslVerifierHolder>()

    init {
        val env = settings.environmentProvider as AppController
        if (env.certificatePin() != "") {
            val pinning = PinningHostnameVerifier(
                policy = settings,
                sessionReader = resolver,
            )
            verifiers.add(SslVerifierHolder(pinning))
        }
    }

    override fun verify(hostname: String, session: SSLSession): Boolean {
        // No verifiers configured: fall back to the platform's hostname check
        if (verifiers.isEmpty()) return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
        return verifiers.any { it.verifier.verify(hostname, session) }
    }
}
