/* Adapter: the served identifier service's binder-to-interface step (com.google.android.gms.internal.ads_identifier.zze). */
package app.rpc.flag;

import android.os.IBinder;

import com.google.android.gms.internal.ads_identifier.zze;
import com.google.android.gms.internal.ads_identifier.zzf;

public final class FlagServiceStub {
    public static IFlagService asInterface(IBinder binder) {
        zzf service = zze.zza(binder);
        return service == null ? null : new IFlagService(service);
    }
}
