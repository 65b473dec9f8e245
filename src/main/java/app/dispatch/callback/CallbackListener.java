package app.dispatch.callback;

import app.core3.InterfaceView;

import java.util.List;

/**
 * A plugin command that answers later, through the token it is attached to.
 */
public interface CallbackListener extends Countable {
    void report(InterfaceView page, List<String> values, List<String> responses);

    void attach(CallbackToken token);
}
