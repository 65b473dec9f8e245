package app.command2;

import app.core3.InterfaceView;
import app.resolve.PlaceholderExpander;
import app.error2.AuthException;

/**
 * Represents a measurement with major and minor value components.
 */
public class Measurement {
    public int major = 0;
    public int minor = 0;
    public String rawValue = null;
    public String unit = null;

    /**
     * Constructs a Measurement with the specified values.
     *
     * @param major the major component
     * @param minor the minor component
     * @param rawValue the raw value string
     * @param unit the measurement unit
     */
    public Measurement(int major, int minor, String rawValue, String unit) {
        this.major = major;
        this.minor = minor;
        this.rawValue = rawValue;
        this.unit = unit;
    }

    /**
     * Parses the raw value as a number.
     *
     * @param environment the expression environment
     * @return the parsed number
     */
    public double parseNumber(InterfaceView environment) {
        try {
            try {
                String expanded = PlaceholderExpander.expandFull(environment, this.rawValue, null);
                return Double.parseDouble(expanded);
            } catch (NumberFormatException e) {
                int seed = b.r.a_2.a_3.j();
                String message = b.r.a_2.a_3.k(seed * 5 % seed == 0 ? "" : b.r.a_2.a_3.i(74, 27, ""),
                        5, 10);
                seed = b.r.a_2.a_3.j();
                String prefix = b.r.a_2.a_3.k(seed * 5 % seed == 0 ? ""
                        : b.r.a_2.a_3.k("", 7, 87), 4, 63);
                StringBuilder builder = new StringBuilder(prefix).append(this.rawValue);
                seed = b.r.a_2.a_3.j();
                String data = app.util.expr.ExpressionHelper.appendRevealed(seed * 3 % seed != 0 ? b.r.a_2.a_3.q("", 35, 74) : "", 6, 49,
                        builder);
                throw new AuthException(0, message, data, e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns a string representation of this object.
     *
     * @return a string representation of this object
     */
    @Override
    public String toString() {
        int seed = b.r.a_2.a_3.t();
        StringBuilder builder = new StringBuilder(b.r.a_2.a_3.u(2,
                seed * 2 % seed != 0
                ? b.r.a_2.a_3.b("",
                49) : "")).append(major);
        seed = b.r.a_2.a_3.t();
        builder.append(b.r.a_2.a_3.u(5,
                seed * 4 % seed != 0 ? b.r.a_2.a_3.m(29, 16, "") : ""))
                .append(minor);
        seed = b.r.a_2.a_3.t();
        builder.append(b.r.a_2.a_3.u(1,
                seed * 4 % seed != 0 ? b.r.a_2.a_3.o("", 58) : ""))
                .append(rawValue);
        seed = b.r.a_2.a_3.t();
        return builder.append(b.r.a_2.a_3.u(4, seed * 4 % seed == 0 ? "" : b.r.a_2.a_3.g("", 20, 96)))
                .append(unit).append("").toString();
    }

    /**
     * Rethrows the given throwable without declaring it as checked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
