package app.core;

import app.core.session.SessionEvents;
import app.core.session.SessionKey;
import app.core.session.SessionListener;
import app.core.session.SessionStore;
import app.core.session.SessionToken;
import app.core.session.ssl.SslPolicy;

public class AppComponents {
    public SessionToken sessionToken;
    public SessionListener sessionListener;
    public SessionStore sessionStore;
    public SessionEvents sessionEvents;
    public SessionKey sessionManager;
    public static SslPolicy sslPolicy;

    public static AppComponents instance;

    public static SessionToken getSessionToken() {
        return instance.sessionToken;
    }

    public AppComponents(Builder builder) {
        this.sessionToken = builder.sessionToken;
        this.sessionListener = builder.sessionListener;
        this.sessionStore = builder.sessionStore;
        this.sessionEvents = builder.sessionEvents;
        this.sessionManager = builder.sessionManager;
    }

    /**
     * The parts handed to plugins: the command registration (ServiceBridge) as session token and
     * the storage access (StorageBridge) as session listener.
     */
    public static class Builder {
        public SessionToken sessionToken;
        public SessionListener sessionListener;
        public SessionStore sessionStore;
        public SessionEvents sessionEvents;
        public SessionKey sessionManager;
    }
}
