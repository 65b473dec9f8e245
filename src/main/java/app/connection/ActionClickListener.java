package app.connection;

/** A channel to the token service: fetches, deletes and clears instance-id tokens. */
public interface ActionClickListener {
    tasks.Task<Void> sendFlagged(String email, String scope, String name);

    tasks.Task<Void> sendUnflagged(String email, String scope, String name);

    boolean isReady();

    tasks.Task<Void> clear(String email, String subtype);

    tasks.Task<String> fetchToken(String email, String category, String scope, String requester);

    boolean hasState();
}
