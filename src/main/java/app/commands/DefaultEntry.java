/*
 * Concrete EntryTable that adds nothing to its parent's behavior.
 */
package app.commands;

public class DefaultEntry extends EntryTable {
}
