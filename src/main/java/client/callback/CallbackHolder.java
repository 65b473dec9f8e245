/*
 * Declares an empty final class that only carries the interface it implements.
 */
package client.callback;

public final class CallbackHolder implements signin.annotation.SdkSignInMarker {}
