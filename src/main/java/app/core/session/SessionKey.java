package app.core.session;

public interface SessionKey {

}
