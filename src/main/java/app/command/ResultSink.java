/*
 * Token given to a CallbackListener by CommandRegistry.execute: it carries the output setting
 * indices and, through sendResult, writes a result code to setting 112 and completes the pending
 * action.
 */
package app.command;

import app.archive.AppBootstrap;
import app.dispatch.callback.CallbackToken;
import app.settings2.PendingAction;
import app.settings2.SettingsStore;

import java.util.List;

public final class ResultSink implements CallbackToken {
	/**
	 * May be null, in which case CommandRegistry.writeValues uses settings 290-299.
	 */
	public List<Integer> values;

	public ResultSink(List<Integer> values) {
		this.values = values;
	}

	public final void sendResult(int result) {
		String resultCode = AppBootstrap.padLeftZeros(result + "", 3);
		SettingsStore.getInstance().put(112, resultCode);
		PendingAction.getInstance().complete();
	}
}
