package app.core;

import app.core.session.SessionEvents;
import app.core.session.SessionKey;
import app.core.session.SessionListener;
import app.core.session.SessionStore;
import app.core.session.SessionToken;
import app.core.session.ssl.SslPolicy;

public class AppComponents {
    public SessionToken sessionTimer;
    public SessionListener listener;
    public SessionStore sessionStore;
    public SessionEvents sessionEvents;
    public SessionKey sessionManager;
    public SslPolicy sslVerifier;

    public static AppComponents instance;

    public static SessionToken getSessionTimer() {
        return instance.sessionTimer;
    }

    public AppComponents(Builder builder) {
    }

    public static class Builder {
    }
}
