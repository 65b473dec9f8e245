/*
 * Declares an empty final class; it has no fields or methods.
 */
package app.signin;

public final class SignInConfigHelper {
}
