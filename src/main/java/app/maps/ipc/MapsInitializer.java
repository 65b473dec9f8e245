/*
 * Loads and caches the remote MapCreator. loadMapCreator checks Google Play services and gets the
 * module context through loadRemoteContext. It then loads a class by name from that context's
 * class loader, creates it with instantiate, wraps the resulting binder as a MapCreator and
 * initializes it with the module's resources. Both the context and the creator are kept in static
 * fields, so later calls return the cached creator without repeating the work.
 */
package app.maps.ipc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.lifecycle.delegate.ObjectWrapper;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamite.DynamiteModule;

public class MapsInitializer {
	@SuppressLint("StaticFieldLeak")
	public static Context appContext;
	public static MapCreator remoteMapCreator;

	public static MapCreator loadMapCreator(Context context) throws GooglePlayServicesNotAvailableException {
		Preconditions.checkNotNull(context);
		// Once a creator is cached, the context is only checked for null.
		if (remoteMapCreator != null) {
			return remoteMapCreator;
		}
		int isGooglePlayServicesAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context, 13400000);
		// Any result other than 0, the success status, ends loading with that status in the
		// exception; 13400000 is the minimum version passed to the check.
		if (isGooglePlayServicesAvailable != 0) {
			throw new GooglePlayServicesNotAvailableException(isGooglePlayServicesAvailable);
		}
		int seed = b.r.a_2.a_3.c();
		b.r.a_2.a_3.d(123, 2, seed * 3 % seed != 0 ? b.r.a_2.a_3.u(84, "") : "");
		if (appContext == null) {
			appContext = loadRemoteContext(context);
		}
		ClassLoader classLoader = appContext.getClassLoader();
		seed = b.r.a_2.a_3.c();
		String className = b.r.a_2.a_3.d(89, 4, seed * 4 % seed != 0 ? b.r.a_2.a_3.k("", 97, 52) : "");
		Object instance;
		try {
			// A missing class becomes an IllegalStateException whose message ends in the class
			// name. The new instance is then cast to IBinder.
			instance = instantiate(Preconditions.checkNotNull(classLoader).loadClass(className));
		} catch (ClassNotFoundException e) {
			seed = b.r.a_2.a_3.t();
			throw new IllegalStateException(b.r.a_2.a_3.u(1, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.q("", 85, 13)).concat(String.valueOf(className)));
		}
		IBinder iBinder = (IBinder) instance;
		MapCreator mapCreator;
		if (iBinder == null) {
			mapCreator = null;
		} else {
			seed = b.r.a_2.a_3.c();
			IInterface queryLocalInterface = iBinder.queryLocalInterface(b.r.a_2.a_3.d(81, 2, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.m(2, 100, "")));
			mapCreator = queryLocalInterface instanceof MapCreator ? (MapCreator) queryLocalInterface : new MapCreatorProxy(iBinder);
		}
		// The creator is cached before initialize runs. If initialize throws, the cached creator
		// remains, and later calls return it without initializing again.
		remoteMapCreator = mapCreator;
		try {
			if (appContext == null) {
				appContext = loadRemoteContext(context);
			}
			Resources resources = appContext.getResources();
			// The resources travel in an ObjectWrapper together with the client library's version
			// code. A RemoteException is rethrown unchecked as RuntimeRemoteException.
			mapCreator.initialize(new ObjectWrapper<>(resources), GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		} catch (RemoteException e) {
			throw new RuntimeRemoteException(e);
		}
		return remoteMapCreator;
	}

	public static Context loadRemoteContext(Context context) {
		try {
			DynamiteModule.VersionPolicy versionPolicy = DynamiteModule.PREFER_REMOTE;
			int seed = b.r.a_2.a_3.r();
			// PREFER_REMOTE favours the module version provided by Play services. Any exception
			// here falls back to GooglePlayServicesUtil.getRemoteContext.
			return DynamiteModule.load(context, versionPolicy, b.r.a_2.a_3.s(4, seed * 5 % seed != 0 ? b.r.a_2.a_3.b("", 86) : "")).getModuleContext();
		} catch (Exception e) {
			int seed = b.r.a_2.a_3.r();
			b.r.a_2.a_3.s(3, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.u(44, ""));
			return GooglePlayServicesUtil.getRemoteContext(context);
		}
	}

	public static <T> T instantiate(Class<?> cls) {
		try {
			// Calls the no-argument constructor reflectively. Because the cast to T is unchecked,
			// a wrong T only fails where the caller uses the result.
			return (T) cls.newInstance();
		} catch (InstantiationException e) {
			int seed = b.r.a_2.a_3.l();
			throw new IllegalStateException(b.r.a_2.a_3.m(23, 4, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.o("", 50)).concat(String.valueOf(cls.getName())));
		} catch (IllegalAccessException e2) {
			int seed = b.r.a_2.a_3.l();
			throw new IllegalStateException(b.r.a_2.a_3.m(58, 4, seed * 3 % seed != 0 ? b.r.a_2.a_3.b("", 17) : "").concat(String.valueOf(cls.getName())));
		}
	}
}
