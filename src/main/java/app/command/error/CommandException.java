/*
 * Checked exception carrying a message; the two-argument constructor keeps only the message and
 * does not record the given exception as the cause.
 */
package app.command.error;

public class CommandException extends Exception {
	public CommandException(String message) {
		super(message);
	}

	public CommandException(String string, Exception e) {
		super(string);
	}

}
