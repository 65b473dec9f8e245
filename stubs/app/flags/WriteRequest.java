/*
 * Stand-in: the call that hands a log event to the device's log store service. No such service is here and
 * it has no protocol on this machine: run on a client, the call fails with RemoteException (its result is
 * then a failed Status).
 */
package app.flags;

import android.os.RemoteException;

import app.logging.ClearcutLogger;
import app.logging.LogEvent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class WriteRequest extends BaseImplementation.ApiMethodImpl<Status, ClearcutClient> {
    public WriteRequest(LogEvent event, GoogleApiClient client) {
        super(ClearcutLogger.API, client);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }

    @Override
    protected void doExecute(ClearcutClient client) throws RemoteException {
        throw new RemoteException("no log store service");
    }
}
