package app.core.session;

public interface SessionToken {

}
