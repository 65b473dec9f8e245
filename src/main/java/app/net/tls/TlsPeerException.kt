package app.net.tls

import javax.net.ssl.SSLException

/**
 * Thrown when the server's certificate does not match the pinned key.
 */
class TlsPeerException : SSLException(null as String?)
