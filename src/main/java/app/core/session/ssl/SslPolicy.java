package app.core.session.ssl;

public interface SslPolicy {

}
