package app.command2;

/**
 * Represents a page state with pagination and visibility settings.
 */
public class PageState {
    public int start = 0;
    public int end = -1;
    public int step = -1;
    public boolean visible = false;
    public boolean enabled = false;
    public boolean dirty = false;

    /**
     * Constructs a PageState with the specified settings.
     *
     * @param start the start position
     * @param end the end position
     * @param step the step size
     * @param visible whether the state is visible
     * @param enabled whether the state is enabled
     * @param dirty whether the state is dirty
     */
    public PageState(int start, int end, int step, boolean visible, boolean enabled, boolean dirty) {
        this.start = start;
        this.end = end;
        this.step = step;
        this.visible = visible;
        this.enabled = enabled;
        this.dirty = dirty;
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        int seed = b.r.a_2.a_3.a();
        StringBuilder builder = new StringBuilder(b.r.a_2.a_3.b(seed * 3 % seed != 0
                ? b.r.a_2.a_3.u(17, "") : "", 2))
                .append(this.start);
        seed = b.r.a_2.a_3.a();
        builder.append(b.r.a_2.a_3.b(seed * 5 % seed == 0 ? ""
                : b.r.a_2.a_3.u(41, ""), 6)).append(end);
        seed = b.r.a_2.a_3.a();
        return builder.append(b.r.a_2.a_3.b(seed * 5 % seed != 0 ? b.r.a_2.a_3.u(92, "") : "", 5))
                .append(step).append("").toString();
    }
}
