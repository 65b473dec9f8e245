/*
 * Declares an empty final class, used as the EmptyConstantState constructor's parameter type.
 */
package drawable.crossfade;

public final class EmptyStateArg {}
