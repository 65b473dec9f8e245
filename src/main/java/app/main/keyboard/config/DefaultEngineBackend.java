package app.main.keyboard.config;

import app.core3.InterfaceView;
import f.b.s0.engine.EngineBackend;

/**
 * The engine that runs a request of a type for a view. The app installs this one at start; a
 * plugin that brings an engine registers a subclass in its place. This one has no engine behind
 * it, so a request sent to it is not run.
 */
public class DefaultEngineBackend implements EngineBackend {
    public void process(InterfaceView ui, String reqType, String taskId, String groupId, String queryPath, int uid, String defaultUrl, float recordType) {
    }
}
