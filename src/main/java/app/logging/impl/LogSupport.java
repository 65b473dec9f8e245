package app.logging.impl;

import util.text.codec.StringDecoder;

public final class LogSupport {
    public static boolean probeAttempted;
    public static CallerProbe callerProbe;

    public static final class CallerProbe extends SecurityManager {
        @Override
        public Class<?>[] getClassContext() {
            return super.getClassContext();
        }
    }

    /**
     * Returns the class that called the logging system.
     */
    public static Class<?> getCallerClass() {

        if (callerProbe == null) {
            if (probeAttempted) {
                return null;
            } else {
                try {
                    callerProbe = new CallerProbe();
                } catch (SecurityException e) {
                    // nop
                }
                probeAttempted = true;
            }
            if (callerProbe == null) {
                return null;
            }
        }
        final Class<?>[] context = callerProbe.getClassContext();
        final String loggingPackage = LogSupport.class.getName();
        int i = 0;
        for (; i < context.length; i++) {
            if (loggingPackage.equals(context[i].getName())) {
                break;
            }
        }
        // The caller sits two frames above the first frame of this class
        if (i < context.length && i + 2 < context.length) {
            return context[i + 2];
        }
        int seed = StringDecoder.indexSeed();
        throw new IllegalStateException(StringDecoder.decodeByIndex(2, seed * 4 % seed != 0 ? StringDecoder.decodeWithOffset("", 24, 66) : ""));
    }

    /**
     * Prints the specified literal, a second line and the stack trace of the throwable on the
     * standard error stream.
     */
    public static final void printThrowable(final String literal, final Throwable t) {
        System.err.println(literal);
        int seed = StringDecoder.maskSeed();
        System.err.println(StringDecoder.decodeMasked(50, 1, seed * 2 % seed == 0 ? "" : StringDecoder.decodeMixed(91, 6, "")));
        t.printStackTrace();
    }

    /**
     * Prints the specified literal, preceded by a prefix, on the standard error stream.
     */
    public static final void printLine(final String literal) {
        int seed = StringDecoder.shiftSeed();
        final String PREFIX = StringDecoder.decodeShifted(45, 1, seed * 5 % seed == 0 ? "" : StringDecoder.decodeShifted(105, 44, ""));
        System.err.println(PREFIX + literal);
    }

    /**
     * Return the value of the system property for the specified key.
     * <p>
     * Accesses to system properties may be restricted by security policies and result in
     * {@link SecurityException}. <code>null</code> will be returned in those cases.
     * </p>
     * The key must not be <code>null</code>; otherwise {@link IllegalArgumentException}
     * will be thrown.
     */
    public static String getSystemProperty(final String key) {
        if (key == null) {
            int seed = StringDecoder.offsetSeed();
            throw new IllegalArgumentException(StringDecoder.decodeWithOffset(seed * 5 % seed == 0 ? "" : StringDecoder.decodeSimple("", 67), 5, 1));
        }
        String result;
        try {
            result = System.getProperty(key);
        } catch (SecurityException e) {
            result = null;
        }
        return result;
    }

}
