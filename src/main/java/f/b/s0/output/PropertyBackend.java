/*
 * Batch storage contract: parallel key and value vectors for store, a key vector for fetch.
 */
package f.b.s0.output;

import java.util.Vector;

public interface PropertyBackend {

	public void store(Vector keys, Vector values);
	public void flush();
	public Vector getIds();
	public Vector fetch(Vector properties);
	public void add(Vector items);
}
