package app.connection;

import android.os.Bundle;

import java.io.IOException;

public final class SendRequestTask implements Runnable
{
    public final a.e.a.b.m.i completer;
    public final Bundle bundle;
    public final InstanceIdRpcClient owner;
    public SendRequestTask(final InstanceIdRpcClient owner, final Bundle bundle, final a.e.a.b.m.i completer) {
        this.owner = owner;
        this.bundle = bundle;
        this.completer = completer;
    }
    
    @Override
    public final void run() {
        final InstanceIdRpcClient owner = this.owner;
        final Bundle bundle = this.bundle;
        final a.e.a.b.m.i completer = this.completer;
        try {
            completer.a.n(owner.messenger.send(bundle));
        }
        catch (IOException ex) {
            completer.a.m(ex);
        }
    }
}
