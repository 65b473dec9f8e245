package app.flags;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/** Hands the status that the log store service reports to the waiting call's result. */
public final class ResultStatusCallback extends StatusCallbackStub {
    public final BaseImplementation.ResultHolder<Status> resultHolder;

    public ResultStatusCallback(BaseImplementation.ResultHolder<Status> resultHolder) {
        this.resultHolder = resultHolder;
    }
}
