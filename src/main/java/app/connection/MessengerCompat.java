/*
 * Holds a messenger binder as a platform Messenger on SDK 21 and later, or as a MessengerProxy
 * below that, and makes it Parcelable. Equality, hashing and parceling all go through the
 * underlying IBinder, so two instances wrapping the same binder are equal. MessengerCreator
 * rebuilds an instance from the binder that writeToParcel writes. The nested loader maps one fixed
 * class name to this class.
 */
package app.connection;

import android.os.Build;
import android.os.IBinder;
import android.os.Messenger;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.iid.FirebaseInstanceId;

import common.text.decoding.StringDecoder;

public class MessengerCompat implements Parcelable {
  public static final Parcelable.Creator<MessengerCompat> CREATOR = new MessengerCreator();
  public Messenger messenger;
  public MessengerProxy legacy;

  public MessengerCompat(IBinder binder) {
    // The constructor sets exactly one of messenger and legacy; getBinder and writeToParcel use
    // whichever is non-null.
    if (Build.VERSION.SDK_INT >= 21) {
      this.messenger = new Messenger(binder);
    } else {
      this.legacy = new MessengerProxy(binder);
    }

  }

  public int describeContents() {
    return 0;
  }

  public final IBinder getBinder() {
    return this.messenger != null ? this.messenger.getBinder() : this.legacy.asBinder();
  }

  /**
   * Compares the wrapped binders. An argument of another type hits the ClassCastException catch
   * and yields false, just as null does.
   */
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else {
      try {
        return this.getBinder().equals(((MessengerCompat)obj).getBinder());
      } catch (ClassCastException exception) {
        return false;
      }
    }
  }

  /**
   * Hashes the same binder that equals compares, so equal instances share a hash code.
   */
  public int hashCode() {
    return this.getBinder().hashCode();
  }

  /**
   * Writes only the binder and ignores flags; MessengerCreator reads it back with
   * readStrongBinder.
   */
  public void writeToParcel(Parcel out, int flags) {
    if (this.messenger != null) {
      out.writeStrongBinder(this.messenger.getBinder());
    } else {
      out.writeStrongBinder(this.legacy.asBinder());
    }

  }

  /**
   * Returns MessengerCompat.class when the requested name equals one fixed name, without asking
   * the parent loader. Every other name goes through the normal ClassLoader lookup.
   */
  public static final class MessengerClassLoader extends ClassLoader {
    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
      int seed = StringDecoder.swapSeed();
      if (StringDecoder.decodeSwap(seed * 2 % seed != 0 ? StringDecoder.decodeBlock("", 62, 89) : "", 56, 2).equals(name)) {
        if (FirebaseInstanceId.r()) {
          int seed1 = StringDecoder.swapSeed();
          StringDecoder.decodeSwap(seed1 * 4 % seed1 != 0 ? StringDecoder.decodeBlock("", 89, 87) : "", 88, 2);
          int seed2 = StringDecoder.swapSeed();
          StringDecoder.decodeSwap(seed2 * 2 % seed2 != 0 ? StringDecoder.decodeRotate(113, 12, "") : "", 77, 5);
        }
        return MessengerCompat.class;
      }
      return super.loadClass(name, resolve);
    }
  }
}
