package app.connection;

import android.os.Bundle;

import java.io.IOException;

public final class ResultExtractor implements a.e.a.b.m.a_2
{
    public final InstanceIdRpcClient owner;
    public ResultExtractor(InstanceIdRpcClient owner) {
        this.owner =owner;
    }
    @Override
    public final Object then(a.e.a.b.m.h task) {
        return InstanceIdRpcClient.extractToken((Bundle)task.i(IOException.class));
    }
}
