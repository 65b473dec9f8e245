/*
 * Adapter under the name the ads identifier client uses for the served identifier service interface
 * (play-services-ads-identifier's com.google.android.gms.internal.ads_identifier.zzf): getLabel hands on to
 * its id read, setEnabled to its limit-tracking read.
 */
package app.rpc.flag;

import android.os.RemoteException;

import com.google.android.gms.internal.ads_identifier.zzf;

public final class IFlagService {
    public final zzf service;

    public IFlagService(zzf service) {
        this.service = service;
    }

    public String getLabel() throws RemoteException {
        return service.zzc();
    }

    public boolean setEnabled(boolean enabled) throws RemoteException {
        return service.zze(enabled);
    }
}
