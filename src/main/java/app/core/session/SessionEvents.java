package app.core.session;

public interface SessionEvents {
}
