package app.measurement.internal;

import support.text.Strings;

/**
 * A {@link Runnable} that passes the package name to the remote client, or logs an error when
 * there is no client.
 *
 */
public final
class PackageNameRefresher implements Runnable {

  public final AppContext service;

  public final EventLogger owner;

  public PackageNameRefresher(AppContext service, EventLogger owner) {
    this.service = service;
    this.owner = owner;
  }

  @Override
  public final void run() {
    if (this.service.remoteClient == null) {
      int guard;
      owner.error.log(Strings.StringDecoder.decodeScrambled((guard = Strings.StringDecoder.scrambledCheck()) * 2 % guard == 0 ? "" : Strings.StringDecoder.decodeSalted(109, ""), 4));
      return;
    }
    RemoteServiceClient client = service.remoteClient;
    if (client.app == null) {
      throw null;
    }
    client.bindPackage(client.app.context.getPackageName());
  }
}
