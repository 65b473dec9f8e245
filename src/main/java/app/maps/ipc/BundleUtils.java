/*
 * Stores and reads Parcelables inside one nested Bundle held by an outer Bundle, and copies a
 * fixed set of entries from one Bundle to another. getParcelable and putParcelable both set this
 * class's loader on the outer and the nested Bundle before using them, which Android needs in
 * order to rebuild this app's Parcelable classes when a Bundle is unparcelled.
 * copyParcelableExtras moves three Parcelables through those two methods, then copies one String
 * and one boolean directly.
 */
package app.maps.ipc;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleUtils {

	public static <T extends Parcelable> T getParcelable(Bundle bundle, String str) {
		bundle.setClassLoader(BundleUtils.class.getClassLoader());
		int seed = b.r.a_2.a_3.l();
		Bundle bundle2 = bundle.getBundle(b.r.a_2.a_3.m(71, 5, seed * 3 % seed != 0 ? b.r.a_2.a_3.g("", 109, 115) : ""));
		// No nested Bundle means nothing was stored, so null is returned without reading str.
		if (bundle2 == null) {
			return null;
		}
		bundle2.setClassLoader(BundleUtils.class.getClassLoader());
		return bundle2.getParcelable(str);
	}

	public static void copyParcelableExtras(Bundle bundle, Bundle bundle2) {
		// Nothing is copied if either Bundle is null. Each later entry is copied only when
		// present, so the target keeps its own values for entries the source lacks.
		if (bundle == null || bundle2 == null) {
			return;
		}
		int seed = b.r.a_2.a_3.t();
		Parcelable parcelable = getParcelable(bundle, b.r.a_2.a_3.u(6, seed * 4 % seed != 0 ? b.r.a_2.a_3.k("", 91, 37) : ""));
		if (parcelable != null) {
			seed = b.r.a_2.a_3.t();
			putParcelable(bundle2, b.r.a_2.a_3.u(2, seed * 3 % seed != 0 ? b.r.a_2.a_3.d(38, 65, "") : ""), parcelable);
		}
		seed = b.r.a_2.a_3.t();
		Parcelable parcelable2 = getParcelable(bundle, b.r.a_2.a_3.u(5, seed * 2 % seed != 0 ? b.r.a_2.a_3.g("", 36, 76) : ""));
		if (parcelable2 != null) {
			seed = b.r.a_2.a_3.t();
			putParcelable(bundle2, b.r.a_2.a_3.u(3, seed * 3 % seed != 0 ? b.r.a_2.a_3.m(22, 53, "") : ""), parcelable2);
		}
		seed = b.r.a_2.a_3.t();
		Parcelable parcelable3 = getParcelable(bundle, b.r.a_2.a_3.u(2, seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.s(68, "")));
		if (parcelable3 != null) {
			seed = b.r.a_2.a_3.t();
			putParcelable(bundle2, b.r.a_2.a_3.u(5, seed * 3 % seed != 0 ? b.r.a_2.a_3.o("", 14) : ""), parcelable3);
		}
		seed = b.r.a_2.a_3.t();
		if (bundle.containsKey(b.r.a_2.a_3.u(2, seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.i(105, 111, "")))) {
			seed = b.r.a_2.a_3.t();
			String str = b.r.a_2.a_3.u(2, seed * 3 % seed != 0 ? b.r.a_2.a_3.d(109, 60, "") : "");
			seed = b.r.a_2.a_3.t();
			bundle2.putString(str, bundle.getString(b.r.a_2.a_3.u(2, seed * 2 % seed != 0 ? b.r.a_2.a_3.q("", 108, 36) : "")));
		}
		seed = b.r.a_2.a_3.t();
		if (bundle.containsKey(b.r.a_2.a_3.u(4, seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.m(38, 100, "")))) {
			seed = b.r.a_2.a_3.t();
			String str2 = b.r.a_2.a_3.u(3, seed * 3 % seed == 0 ? "" : b.r.a_2.a_3.m(12, 59, ""));
			seed = b.r.a_2.a_3.t();
			// The key was checked above, so the false default applies only when the stored value
			// is not a boolean.
			bundle2.putBoolean(str2, bundle.getBoolean(b.r.a_2.a_3.u(3, seed * 3 % seed != 0 ? b.r.a_2.a_3.s(52, "") : ""), false));
		}
	}

	public static void putParcelable(Bundle bundle, String str, Parcelable parcelable) {
		bundle.setClassLoader(BundleUtils.class.getClassLoader());
		int seed = b.r.a_2.a_3.r();
		Bundle bundle2 = bundle.getBundle(b.r.a_2.a_3.s(2, seed * 2 % seed != 0 ? b.r.a_2.a_3.s(62, "") : ""));
		// The first put into an outer Bundle creates the nested Bundle. Later puts add to the
		// existing one, and putBundle below stores it back.
		if (bundle2 == null) {
			bundle2 = new Bundle();
		}
		bundle2.setClassLoader(BundleUtils.class.getClassLoader());
		bundle2.putParcelable(str, parcelable);
		seed = b.r.a_2.a_3.r();
		bundle.putBundle(b.r.a_2.a_3.s(6, seed * 2 % seed == 0 ? "" : b.r.a_2.a_3.o("", 68)), bundle2);
	}
}
