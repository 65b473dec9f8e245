/*
 * Contract for a titled command listener: it reports a title, decides whether a given title is
 * accepted, and can be reset.
 */
package app.command;

public interface CommandCallback {
	public String getTitle();
	public boolean accepts(String title);
	public void reset();
}
