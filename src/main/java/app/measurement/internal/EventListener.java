/*
 * Declares a single-method callback that receives two strings, a Bundle and a long.
 */
package app.measurement.internal;

import android.os.Bundle;

public interface EventListener {
    void onEvent(String str, String str2, Bundle bundle, long j);
}
