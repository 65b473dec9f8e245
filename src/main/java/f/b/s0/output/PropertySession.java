/*
 * Sessions can be flushed and report whether they are remote.
 */
package f.b.s0.output;

public interface PropertySession {
	public void flush();
	public boolean isRemote();
}
