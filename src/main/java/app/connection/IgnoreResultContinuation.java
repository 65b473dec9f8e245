package app.connection;

public final class IgnoreResultContinuation implements a.e.a.b.m.a_2
{
    public IgnoreResultContinuation() {
    }
    
    @Override
    public final Object then(final a.e.a.b.m.h task) {
        return null;
    }
}
