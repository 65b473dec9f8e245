/*
 * Immutable holder for one name string set at construction.
 */
package app.measurement.internal;

public final class NameHolder {
    public final String name;

    public NameHolder(String name) {
        this.name = name;
    }
}
