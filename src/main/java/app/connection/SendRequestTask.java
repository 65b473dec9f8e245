/*
 * Runnable that performs one messenger send on the executor's thread and completes the waiting
 * TaskCompletionSource with the response bundle or the IOException.
 */
package app.connection;

import android.os.Bundle;

import java.io.IOException;

public final class SendRequestTask implements Runnable
{
    public final tasks.TaskCompletionSource completer;
    public final Bundle bundle;
    public final InstanceIdRpcClient owner;
    public SendRequestTask(final InstanceIdRpcClient owner, final Bundle bundle, final tasks.TaskCompletionSource completer) {
        this.owner = owner;
        this.bundle = bundle;
        this.completer = completer;
    }
    
    @Override
    public final void run() {
        final InstanceIdRpcClient owner = this.owner;
        final Bundle bundle = this.bundle;
        final tasks.TaskCompletionSource completer = this.completer;
        try {
            // Only IOException is routed into the task; any other throwable from send propagates
            // out of run to the executor.
            completer.task.setResult(owner.messenger.send(bundle));
        }
        catch (IOException ex) {
            completer.task.setException(ex);
        }
    }
}
