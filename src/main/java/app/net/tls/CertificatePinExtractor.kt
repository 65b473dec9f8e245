/*
 * Reads the peer certificate from a TLS session and returns a ByteBlob, marked valid, that carries
 * the certificate's encoded public key.
 */
package app.net.tls

import app.store.model.ByteBlob
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x500.style.BCStyle
import org.spongycastle.asn1.x500.style.IETFUtils
import java.security.cert.X509Certificate
import javax.net.ssl.SSLSession

class CertificatePinExtractor : TlsPeerResolver {
    override fun resolvePeer(session: SSLSession): ByteBlob {
        val out = ByteBlob()
        out.valid = true
        // Only the first entry is used, which is the peer's own certificate; a session with no
        // certificates would fail here.
        val certificate = session.peerCertificates[0] as X509Certificate
        certificate.notAfter
        certificate.notBefore
        val subjectDN = certificate.subjectDN
        val rdn = X500Name(subjectDN.name).getRDNs(BCStyle.CN)[0]
        val first = rdn.first
        IETFUtils.valueToString(first.value)
        val publicKey = certificate.publicKey
        out.publicKey = publicKey.encoded
        return out
    }
}
