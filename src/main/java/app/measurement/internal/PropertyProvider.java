/*
 * Lookup of a string property within a named scope; ConfigStore answers it per app id.
 */
package app.measurement.internal;

public interface PropertyProvider {
    String getProperty(String str, String str2);
}
