package app.core.session;

public interface SessionStore {
}
