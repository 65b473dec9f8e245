/*
 * Stand-in: the client of the device's log store service (a Play services API, ClearcutLogger.API). The service
 * is not on this machine: its client (ClearcutClient) binds to nothing, so a write never reaches it.
 */
package app.flags;

import android.content.Context;

import app.logging.ClearcutLogger;
import app.logging.LogContext;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public final class StoreClient extends GoogleApi<Api.ApiOptions.NoOptions> implements LogContext {
    public StoreClient(Context context) {
        super(context, ClearcutLogger.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
