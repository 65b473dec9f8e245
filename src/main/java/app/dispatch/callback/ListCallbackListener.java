package app.dispatch.callback;

import java.util.List;

/**
 * An asynchronous plugin command that names the entries it reads and the entries it writes.
 */
public interface ListCallbackListener extends CallbackListener {
    List<Integer> getIds();

    List<Integer> getCodes();
}
