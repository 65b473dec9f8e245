/*
 * Static entry point that forwards process calls to ServiceLocator.secretStore, captured when the
 * class initialises. If that store is null, initialisation throws BundleException. process casts
 * the delegate to DefaultEngineBackend and passes every argument through unchanged.
 */
package f.b.s0.engine;

import app.main.keyboard.config.DefaultEngineBackend;
import app.core3.InterfaceView;
import app.settings2.BundleException;
import app.settings2.ServiceLocator;
import lib.text.codec.Strings;

public class EngineFacade {
	public static EngineBackend delegate;

	static {
		if (ServiceLocator.secretStore == null) {
			int guard;
			throw new BundleException(Strings.decode(4,
					(guard = Strings.guardSeed()) * 3 % guard != 0 ? Strings.unmask("", 109) : ""));
		}

		delegate = ServiceLocator.secretStore;
	}

	public static void process(InterfaceView ui, String reqType, String taskId, String groupId, String queryPath, int uid, String defaultUrl, float recordType) {
		((DefaultEngineBackend) delegate).process(ui, reqType, taskId, groupId, queryPath, uid, defaultUrl, recordType);
	}
}
