package app.main.keyboard.config;

import app.core3.InterfaceView;
import f.b.s0.engine.EngineBackend;

/**
 * The engine a plugin registers: runs a request of a type for a view.
 */
public interface DefaultEngineBackend extends EngineBackend {
    void process(InterfaceView ui, String reqType, String taskId, String groupId, String queryPath, int uid, String defaultUrl, float recordType);
}
