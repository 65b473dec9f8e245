package f.b.c0.a.callback;

/** Receives the results that a push provider's service delivers for an account. */
public interface ResultListener {
}
