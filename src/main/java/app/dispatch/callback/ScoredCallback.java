package app.dispatch.callback;

import app.core3.InterfaceView;

import java.util.List;

/**
 * A plugin command that answers at once with a result code (0: success).
 */
public interface ScoredCallback extends Countable {
    int score(InterfaceView page, List<String> values, List<String> responses);
}
