package app.logging.buffer;

import app.logging.Logger2;
import app.logging.impl.NamedLogger;
import org.slf4j.event.Level;

import java.util.Queue;

public class BufferedLogger implements Logger2 {
    public NamedLogger owner;
    public String name;
    public Queue<LogEntry> queue;

    public BufferedLogger(NamedLogger owner, Queue<LogEntry> queue) {
        this.owner = owner;
        this.name = owner.name;
        this.queue = queue;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void infoPositional(String message, Object... params) {
        enqueue(Level.INFO, message, params, null);
    }

    @Override
    public void infoInline(String message, Object param1, Object param2) {
        enqueue(Level.INFO, message, new Object[]{param1, param2}, null);
    }

    @Override
    public void infoSingle(String message, Object param) {
        enqueue(Level.INFO, message, new Object[]{param}, null);
    }

    @Override
    public void warnPositional(String message, Object... params) {
        enqueue(Level.WARN, message, params, null);
    }

    @Override
    public void warnInline(String message, Object param1, Object param2) {
        enqueue(Level.WARN, message, new Object[]{param1, param2}, null);
    }

    @Override
    public void warnSingle(String message, Object param) {
        enqueue(Level.WARN, message, new Object[]{param}, null);
    }

    @Override
    public void tracePlain(String message) {
        enqueue(Level.TRACE, message, null, null);
    }

    @Override
    public void warnPlain(String message) {
        enqueue(Level.WARN, message, null, null);
    }

    public final void enqueue(Level level, String message, Object[] args, Throwable throwable) {
        LogEntry entry = new LogEntry();
        entry.timeStamp = System.currentTimeMillis();
        entry.level = level;
        entry.owner = this.owner;
        entry.message = message;
        entry.args = args;
        entry.throwable = throwable;
        entry.threadName = Thread.currentThread().getName();
        queue.add(entry);
    }
}
