/*
 * Adapts a PluginMarker to the ScoredCallback contract with a fixed start of 2 and end of 560, so
 * CommandRegistry.execute picks it when setting 110 holds 2 and the action is 560; scoring
 * converts the page to an app context and returns target.stop's value.
 */
package app.bridge4;

import app.core.plugin.PluginMarker;
import app.core3.InterfaceView;
import app.dispatch.callback.ScoredCallback;
import app.maps.model.CollectionFilters;

import java.util.List;

public class CommandWrapper implements ScoredCallback {
	public final PluginMarker target;

	@Override
	public int getStart() {
		return 2;
	}

	@Override
	public int getEnd() {
		return 560;
	}

	/**
	 * The bridge argument is not kept; only target is stored.
	 */
	public CommandWrapper(ServiceBridge bridge, PluginMarker target) {
		this.target = target;
	}

	@Override
	public int score(InterfaceView page, List<String> values, List<String> responses) {
		return this.target.stop(CollectionFilters.toAppContext(page), values, responses);
	}
}
