package f.b.c0.a.callback;

/** Receives the status changes and errors that a push provider reports for an account. */
public interface StatusListener {
}
