/*
 * Declares an empty public class with no members of its own.
 */
package app.placeholder.reserved;

public class ReservedA {}
