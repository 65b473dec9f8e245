/*
 * Wraps a local object as a binder stub so it can be passed as a RemoteCreator, and recovers it
 * again. unwrap returns the value directly for an ObjectWrapper. For any other binder it reflects
 * over the binder's class and reads its only non-synthetic field, throwing
 * IllegalArgumentException when there is not exactly one such field.
 */
package app.lifecycle.delegate;

import android.os.IBinder;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.reflect.Field;

import util.strings.Strings;

@KeepForSdk
public final class ObjectWrapper<T> extends RemoteCreator.Stub {

    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    /**
     * Returns the wrapped object, or the value of the single non-synthetic field of the binder.
     */
    @KeepForSdk
    public static <T> T unwrap(RemoteCreator remoteCreator) {
        // Fast path: no reflection is needed when the argument is itself a wrapper.
        if (remoteCreator instanceof ObjectWrapper) {
            return ((ObjectWrapper<T>) remoteCreator).value;
        }
        IBinder iBinder = remoteCreator.asBinder();
        Field[] declaredFields = iBinder.getClass().getDeclaredFields();
        Object obj = null;
        // i counts non-synthetic fields and obj keeps the last one seen. Two plain fields and one
        // synthetic field give i = 2, which leads to the final else branch.
        int i = 0;
        for (Field field : declaredFields) {
            if (!field.isSynthetic()) {
                i++;
                obj = field;
            }
        }
        if (i == 1) {
            Field field2 = (Field) obj;
            if (!field2.isAccessible()) {
                field2.setAccessible(true);
                try {
                    return (T) field2.get(iBinder);
                } catch (NullPointerException e) {
                    int key = Strings.StringDecoder.commonKey();
                    throw new IllegalArgumentException(Strings.StringDecoder.decode(32,4,key * 3 % key == 0?"":Strings.StringDecoder.decodeWord(114,"")), e);
                } catch (IllegalAccessException e2) {
                    int key = Strings.StringDecoder.commonKey();
                    throw new IllegalArgumentException(Strings.StringDecoder.decode(99,5, key * 3 % key == 0?"":Strings.StringDecoder.decodeLabel(28,99,"")), e2);
                }
            } else {
                int key = Strings.StringDecoder.commonKey();
                throw new IllegalArgumentException(Strings.StringDecoder.decode(2,4, key * 2 % key != 0?Strings.StringDecoder.decode(4,40,""):""));
            }
        } else {
            // The message is followed by the total declared field count, synthetic fields
            // included.
            StringBuilder sb = new StringBuilder(64);
            int key = Strings.StringDecoder.commonKey();
            sb.append(Strings.StringDecoder.decode(45,2, key * 5 % key != 0?Strings.StringDecoder.decodeText("",29,99):""));
            sb.append(declaredFields.length);
            throw new IllegalArgumentException(sb.toString());
        }
    }
}
