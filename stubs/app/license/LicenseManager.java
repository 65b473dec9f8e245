/*
 * Stand-in for the licence service, which is not part of this program: it ALWAYS refuses.
 * It grants no licence under any address or setting; there is no key and no way around it.
 */
package app.license;

public final class LicenseManager {

    /** The licence engine, set up by configure(). */
    public static Engine engine;

    public static void configure() {
        if (engine == null) {
            engine = new Engine();
        }
    }

    public static final class Engine {

        /** Asks the licence server at the address for a licence: always refused. */
        public void load(String address) {
            throw new SecurityException("licence refused");
        }
    }
}
