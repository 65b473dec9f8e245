package app.guard;

/**
 * Type of a feature ServiceLocator does not supply.
 */
public interface Condition {
}
