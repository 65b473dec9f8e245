/*
 * Adapter under the name the sign-in client interface uses for the served sign-in callbacks
 * (com.google.android.gms.signin.internal.zae).
 */
package app.api.client;

public interface FormatResult extends com.google.android.gms.signin.internal.zae {
}
