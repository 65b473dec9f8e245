/*
 * Holds the application context derived from a given context, and rejects null both for the input
 * and for the application context obtained from it.
 */
package app.measurement.internal;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

@VisibleForTesting
public final class ContextHolder {

    public final Context appContext;

    @VisibleForTesting
    public ContextHolder(Context applicationContext) {
        Preconditions.checkNotNull(applicationContext);
        // The parameter is replaced by its application context, so the second check fails if that
        // lookup returns null.
        applicationContext = applicationContext.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        appContext = applicationContext;
    }
}
