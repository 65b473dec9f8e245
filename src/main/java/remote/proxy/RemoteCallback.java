/*
 * Empty interface; its only shown use is as the type of BinderStub's static callback field.
 */
package remote.proxy;

public interface RemoteCallback {
}
