package app.command;

import app.command.error.InvalidCommandException;
import app.core3.InterfaceView;
import app.settings2.SettingsStore;

/**
 * Runs the plugin command that a call names: the function number is in entry 109 (the API
 * number, read by the registry, in entry 110). The registry writes the result code to entry 112.
 */
public class CommandDispatcher {
    public InterfaceView view;

    public CommandDispatcher(InterfaceView view) {
        this.view = view;
    }

    public void dispatch() throws InvalidCommandException {
        String action = SettingsStore.getInstance().getValue(109);
        int function;
        try {
            function = Integer.parseInt(action.trim());
        } catch (NumberFormatException e) {
            throw new InvalidCommandException(action);
        }
        CommandRegistry.execute(this.view, function);
    }
}
