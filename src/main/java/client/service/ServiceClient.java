/*
 * Connects to a Google Play services service through GmsClient. The constructor passes the fixed
 * number 68, the client settings and both listeners to GmsClient and keeps the legacy options for
 * later requests. Once the connection is made, createServiceInterface turns the returned binder
 * into a ServiceInterface. The service descriptor and start action are decoded from stored strings
 * each time they are asked for.
 */
package client.service;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import common.text.strings.StringDecoder;

public final class ServiceClient extends GmsClient {
  /**
   * Options sent with the get-service request; may be null, in which case an empty Bundle is sent
   * instead.
   */
  public final auth.signin.AuthApi.LegacyOptions extraArgs;

  public ServiceClient(Context context, Looper looper, ClientSettings settings,
      auth.signin.AuthApi.LegacyOptions args, GoogleApiClient.ConnectionCallbacks callbacks,
      GoogleApiClient.OnConnectionFailedListener listener) {
    super(context, looper, 68, settings, callbacks, listener);
    extraArgs = args;
  }

  @Override
  public final IInterface createServiceInterface(IBinder binder) {
    // Stays null when no binder was delivered, so a null binder yields a null service.
    ServiceInterface service = null;
    if (binder != null) {
      int seed = StringDecoder.opaqueSeed();
      IInterface local = binder.queryLocalInterface(StringDecoder.decodeIndexed(3,
          seed * 2 % seed == 0 ? "" : StringDecoder.decodeRange("", 113, 118)));
      // Also taken when queryLocalInterface finds no in-process object (null fails instanceof), so
      // any remote binder ends up wrapped in a ServiceInterfaceProxy.
      if (!(local instanceof ServiceInterface)) {
        return new ServiceInterfaceProxy(binder);
      }
      service = (ServiceInterface) local;
    }
    return service;
  }

  @Override
  public final Bundle getGetServiceRequestExtraArgs() {
    // GmsClient expects a Bundle here, so missing options become an empty one rather than null.
    if (extraArgs == null) {
      return new Bundle();
    }
    return extraArgs.toBundle();
  }

  @Override
  public final int getMinApkVersion() {
    // GmsClient compares the installed Play services version against this minimum before
    // connecting.
    return 12800000;
  }

  @Override
  public final String getServiceDescriptor() {
    int seed = StringDecoder.opaqueSeed();
    return StringDecoder.decodeIndexed(
        5,
        seed * 2 % seed != 0
            ? StringDecoder.decodeIndexed(14, "")
            : "");
  }

  @Override
  public final String getStartServiceAction() {
    int base = StringDecoder.opaqueBase();
    return StringDecoder.decodeOffset(2,
        30,
        base * 2 % base != 0
        ? StringDecoder.decodeShifted("", 58) : "");
  }
}
