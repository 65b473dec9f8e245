package app.core.session;

public interface SessionListener {
}
