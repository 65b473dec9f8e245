package app.flags;

public final class LongFlag extends FlagValue<Long> {
    protected LongFlag() {
        super(null, null, null, null);
    }
}
