/*
 * Continuation that passes the Bundle result of a finished request task to
 * InstanceIdRpcClient.extractToken and returns the token string it yields.
 */
package app.connection;

import android.os.Bundle;

import java.io.IOException;

public final class ResultExtractor implements tasks.Continuation
{
    public final InstanceIdRpcClient owner;
    public ResultExtractor(InstanceIdRpcClient owner) {
        this.owner =owner;
    }
    @Override
    public final Object then(tasks.Task task) {
        return InstanceIdRpcClient.extractToken((Bundle)task.getResult(IOException.class));
    }
}
