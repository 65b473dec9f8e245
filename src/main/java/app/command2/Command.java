package app.command2;

/**
 * Interface which represents a command.
 *
 */
public interface Command {

	/**
	 * Evaluate the command represented by this object.
	 */
	public void run();
}
