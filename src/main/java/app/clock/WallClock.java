package app.clock;

/**
 * Wall clock, based on {@link System#currentTimeMillis()}.
 */
public class WallClock implements Clock2 {

    @Override
    public long currentMillis() {
        return System.currentTimeMillis();
    }
}
