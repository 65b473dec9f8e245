package f.b.s0.output;

/**
 * Settings shared by the property stores.
 */
public class StoreConfig {

	/**
	 * How a store's cipher key is made from its name: PLAIN keeps values in clear where a store allows it
	 * (PlainPropertyStore, the keyed sections, the section router), HASHED derives the key from a hash.
	 */
	public enum KeyMode {
		PLAIN,
		HASHED
	}
}
