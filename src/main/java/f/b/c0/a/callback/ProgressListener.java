package f.b.c0.a.callback;

/** Receives the progress of a push provider's operation (a token fetch, a sent payload). */
public interface ProgressListener {
}
