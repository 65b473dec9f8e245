package app.logging.impl;

import util.text.codec.StringDecoder;

public class NoOpLogger extends LoggerBase {

    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public String getName() {
        int seed = StringDecoder.keySeed();
        return StringDecoder.decodeWithKey(seed * 3 % seed != 0 ? StringDecoder.decodeByIndex(122, "") : "", 50, 5);
    }

    @Override
    public final void infoPositional(String message, Object... params) {}

    @Override
    public final void infoInline(String message, Object param1, Object param2) {}

    @Override
    public final void infoSingle(String message, Object param) {}

    @Override
    public final void warnPositional(String message, Object... params) {}

    @Override
    public final void warnInline(String message, Object param1, Object param2) {}

    @Override
    public final void warnSingle(String message, Object param) {}

    @Override
    public final void tracePlain(String message) {}

    @Override
    public final void warnPlain(String message) {}
}
