/*
 * Holds a remote binder together with its interface descriptor, as a base for proxies; asBinder
 * hands back the stored binder.
 */
package client.service;

import android.os.IBinder;
import android.os.IInterface;

public class ServiceProxy implements IInterface {
  public final IBinder mRemote;
  public final String mInterfaceDescriptor;

  public ServiceProxy(IBinder remote, String interfaceDescriptor) {
    mRemote = remote;
    mInterfaceDescriptor = interfaceDescriptor;
  }

  @Override
  public IBinder asBinder() {
    return mRemote;
  }
}
