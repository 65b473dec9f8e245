/*
 * Declares an interface with no members, usable only as a type tag.
 */
package app.flags;

public interface Marker {}
