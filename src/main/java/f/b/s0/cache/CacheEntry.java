/*
 * Keeps only the path; the expression and default value are dropped.
 */
package f.b.s0.cache;

public class CacheEntry {
	public String path;

	public CacheEntry(String expression, String path, String defaultValue) {
		this.path = path;
	}
}
