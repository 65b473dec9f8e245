/*
 * Runs one command pass over an InterfaceView: the handler copies the incoming Context into the
 * view, the from and to values go into the shared SettingsStore as strings, a CommandDispatcher
 * runs, and the handler turns the view back into a Context.
 */
package app.session3;

import com.dorlevan.lambda.Context;

import app.command.CommandDispatcher;
import app.command.error.CommandException;
import app.core3.InterfaceView;
import app.settings2.SettingsStore;
import app.bridge.tags.ApiTag;

public class SessionStep implements ApiTag {

  public InterfaceView config;
  public ContextSync handler;

  public SessionStep(InterfaceView config, ContextSync handler) {
    this.config = config;
    this.handler = handler;
  }

  public Context execute(Context context, int from, int to) {
    this.handler.applyContext(context, config);
    SettingsStore.getInstance().put(109, String.valueOf(from));
    SettingsStore.getInstance().put(110, String.valueOf(to));
    try {
      CommandDispatcher executable = new CommandDispatcher(config);
      executable.dispatch();
    } catch (CommandException error) {}
    // Reached even when dispatch throws a CommandException.
    return this.handler.buildContext(config);
  }
}
