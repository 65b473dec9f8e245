/*
 * A CommandException subtype built from a message alone, which it passes straight to the parent
 * constructor.
 */
package app.command.error;

public class InvalidCommandException extends CommandException {
	public InvalidCommandException(String string) {
		super(string);
	}
}
