/*
 * Holds one lazily built VerifierChain, wired to the shared settings store and a certificate pin
 * extractor.
 */
package app.bridge4

import app.core.session.ssl.SslPolicy
import app.net.tls.CertificatePinExtractor
import app.net.tls.VerifierChain
import app.settings2.SettingsStore

object VerifierProvider : SslPolicy {
    @JvmField
    val verifier: Lazy<VerifierChain> = lazy {
        VerifierChain(SettingsStore.getInstance(), CertificatePinExtractor())
    }
}
