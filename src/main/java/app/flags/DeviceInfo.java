package app.flags;

import android.content.Context;

/**
 * The device a log event comes from. Its fields are not in the first commit and nothing reads them.
 */
public final class DeviceInfo {
    public static DeviceInfo fromContext(Context context) {
        return new DeviceInfo();
    }
}
