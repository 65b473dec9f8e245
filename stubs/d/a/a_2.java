/*
 * Adapter: the obfuscated name of javax.inject.Provider (artifact javax.inject:javax.inject), as the
 * app's suppliers implement it.
 */
package d.a;

import javax.inject.Provider;

public interface a_2 extends Provider<Object> {
}
