/*
 * Empty class whose instances are passed to the session listener constructors.
 */
package app.session3;

public class SessionHolder {

}
