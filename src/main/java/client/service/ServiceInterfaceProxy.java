/*
 * Proxies a remote ServiceInterface binder and supplies the interface descriptor that ServiceProxy
 * stores.
 */
package client.service;

import android.os.IBinder;

import common.text.strings.StringDecoder;

public final class ServiceInterfaceProxy extends ServiceProxy implements ServiceInterface {
  public ServiceInterfaceProxy(IBinder remote) {
    super(remote, interfaceDescriptor());
  }

  /**
   * Static so it can run inside the super call, before any instance field exists; the descriptor
   * is decoded anew for each proxy.
   */
  private static String interfaceDescriptor() {
    int value = StringDecoder.opaqueValue();
    return StringDecoder.decodeShifted(
        value * 3 % value != 0
            ? StringDecoder.decodeRotated("", 5)
            : "",
        3);
  }
}
