/*
 * Picks once, when the class loads, how suppressed exceptions are recorded. A version of 19 or
 * more, read by reflection, selects SuppressAddStrategy. A lower or unreadable version selects
 * NoOpStrategy if a system property is true, and ReferenceStrategy otherwise. Any failure during
 * the choice prints a message naming NoOpStrategy, plus a stack trace, to standard error and falls
 * back to NoOpStrategy.
 */
package throwable.suppression;

import java.io.PrintStream;
import java.lang.reflect.Field;

import util.text.codec.StringDecoder;

public final class StrategyChooser {

    /**
     * Set once in the static block and never null afterwards.
     */
    public static final SuppressionStrategy strategy;

    static {
        SuppressionStrategy tmp;
        Integer version = null;
        try {
            version = readVersion();
            // Null means readVersion failed. For example, 18 or null takes the else branch, while
            // 19 takes SuppressAddStrategy.
            if (version != null && version >= 19) {
                tmp = new SuppressAddStrategy();
            } else {
                int seed = StringDecoder.expandSeed();
                // Boolean.getBoolean returns true only when the named system property exists and
                // equals "true", ignoring case.
                tmp = Boolean.getBoolean(StringDecoder.expand(seed * 3 % seed != 0 ? StringDecoder.expand("", 6, 73) : "", 5, 93))
                        ? new NoOpStrategy() : new ReferenceStrategy();
            }
        } catch (Throwable e) {
            PrintStream err = System.err;
            String name = NoOpStrategy.class.getName();
            // Sized for the class name plus room for the surrounding text.
            StringBuilder builder = new StringBuilder(name.length() + 132);
            int seed = StringDecoder.expandSeed();
            builder.append(StringDecoder.expand(seed * 2 % seed == 0 ? "" : StringDecoder.translate(126, ""), 3, 95))
                    .append(name);
            int suffixSeed = StringDecoder.expandSeed();
            err.println(builder.append(StringDecoder.expand(suffixSeed * 5 % suffixSeed == 0 ? ""
                    : StringDecoder.unmask(48, 37, ""), 2, 103)).toString());
            e.printStackTrace(System.err);
            tmp = new NoOpStrategy();
        }
        strategy = tmp;
        if (version != null) {
            version.intValue();
        }
    }

    /**
     * 通过反射读取版本号
     *
     * @return the version, or null if it could not be read
     */
    public static Integer readVersion() {
        try {
            int seed = StringDecoder.restoreSeed();
            Class<?> versionClass = Class.forName(StringDecoder.restore(seed * 3 % seed == 0 ? "" : StringDecoder.unmask(96, 41, ""), 5));
            int fieldSeed = StringDecoder.restoreSeed();
            Field versionField = versionClass.getField(StringDecoder.restore(fieldSeed * 4 % fieldSeed == 0 ? "" : StringDecoder.reveal(45, 80, ""), 4));
            return (Integer) versionField.get(null);
        } catch (Exception e) {
            int seed = StringDecoder.restoreSeed();
            System.err.println(StringDecoder.restore(seed * 3 % seed == 0 ? "" : StringDecoder.unwrap("", 47, 12), 3));
            e.printStackTrace(System.err);
            return null;
        }
    }

    /**
     * 无操作策略
     */
    public static final class NoOpStrategy extends SuppressionStrategy {
        @Override
        public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        }
    }
}
