package app.logging.impl;

import app.logging.Logger2;
import app.logging.buffer.BufferedLogger;
import app.logging.buffer.LogEntry;
import app.logging.buffer.LogRecord;
import util.text.codec.StringDecoder;

import java.lang.reflect.Method;
import java.util.Queue;

public class NamedLogger implements Logger2 {

    public final String name;
    public final boolean disabled;

    public Queue<LogEntry> queue;
    public volatile Logger2 delegate;
    public BufferedLogger bufferedDelegate;

    public Method targetMethod;
    public Boolean methodCheckResult;

    /**
     * Accesses the actual delegate logger, which might not have been instantiated yet
     */
    public Logger2 getDelegate() {
        if (delegate != null)
            return delegate;
        if (this.disabled)
            return NoOpLogger.INSTANCE;
        if (bufferedDelegate == null) {
            bufferedDelegate = new BufferedLogger(this, this.queue);
        }
        return bufferedDelegate;
    }

    public NamedLogger(String name, Queue<LogEntry> queue, boolean disabled) {
        this.name = name;
        this.queue = queue;
        this.disabled = disabled;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public boolean isEnabled() {
        return getDelegate().isEnabled();
    }

    @Override
    public void infoPositional(String message, Object... params) {
        getDelegate().infoPositional(message, params);
    }

    @Override
    public void infoInline(String message, Object param1, Object param2) {
        getDelegate().infoInline(message, param1, param2);
    }

    @Override
    public void infoSingle(String message, Object param) {
        getDelegate().infoSingle(message, param);
    }

    @Override
    public void warnPositional(String message, Object... params) {
        getDelegate().warnPositional(message, params);
    }

    @Override
    public void warnInline(String message, Object param1, Object param2) {

        getDelegate().warnInline(message, param1, param2);
    }

    @Override
    public void warnSingle(String message, Object param) {
        getDelegate().warnSingle(message, param);;
    }

    @Override
    public void tracePlain(String message) {
        getDelegate().tracePlain(message);
    }

    @Override
    public void warnPlain(String message) {
        getDelegate().warnPlain(message);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NamedLogger that = (NamedLogger) o;

        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public boolean hasTargetMethod() {
        if (methodCheckResult != null)
            return methodCheckResult;
        Class delegateClass = delegate.getClass();
        try {
            int seed = StringDecoder.offsetSeed();
            targetMethod = delegateClass.getMethod(StringDecoder.decodeWithOffset(seed * 4 % seed != 0 ? StringDecoder.decodeShifted(106, 28, "") : "60#", 4, 101), LogRecord.class);
            methodCheckResult = true;
        } catch (NoSuchMethodException e) {
            // It's ok
            methodCheckResult = false;
        }

        return methodCheckResult;
    }
}
