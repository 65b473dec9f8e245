package app.core.session.ssl;

import javax.net.ssl.HostnameVerifier;

/**
 * Immutable SSL HostnameVerifier holder.
 */
public class SslVerifierHolder {

    public final HostnameVerifier verifier;

    public SslVerifierHolder(HostnameVerifier verifier) {
        this.verifier = verifier;
    }

}
