package app.flags;

import android.os.IInterface;

/** The callback that the log store service reports a write's status to. */
public interface StatusListener extends IInterface {
}
