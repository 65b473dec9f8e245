package app.codes;

import app.Mode;

import android.util.SparseArray;

import common.text.codec.Strings;

import java.util.EnumMap;

/**
 * Maps each {@link Mode} to an integer code (its inverse is also provided).
 */
public final class CodeMapping {

    /**
     * Map built by this class.
     */
    public static EnumMap<Mode, Integer> byType = new EnumMap<>(Mode.class);

    /**
     * Inverse of {@link #byType}.
     */
    public static SparseArray<Mode> byCode = new SparseArray<>();

    /**
     * Builds the mapping when this class is loaded for the first time.
     */
    static {
        byType.put(Mode.PRIMARY, 0);
        byType.put(Mode.SECONDARY, 1);
        byType.put(Mode.TERTIARY, 2);

        for (final Mode mode : byType.keySet()) {
            byCode.append(byType.get(mode), mode);
        }
    }

    /**
     * Returns the code of the given {@code mode}.
     *
     * <p>All {@code Mode}s must have a code, otherwise an exception is thrown.
     */
    public static int codeOf(final Mode mode) {
        final Integer code = byType.get(mode);

        if (code == null) {
            final int seed = Strings.offsetSeed();
            throw new IllegalStateException(Strings.decodeWithOffset(
                seed * 5 % seed != 0 ? Strings.decodeWithOffset("", 123) : "", 2) + mode);
        }

        return code;
    }

    /**
     * Returns the {@code Mode} to which the given {@code code} corresponds; throws
     * an {@link IllegalArgumentException} if it does not correspond to a valid value.
     */
    public static Mode modeOf(final int code) {
        final Mode mode = byCode.get(code);

        if (mode == null) {
            final int seed = Strings.indexSeed();
            throw new IllegalArgumentException(Strings.decodeWithIndex(
                seed * 3 % seed == 0 ? "" : Strings.decodeSlice("", 106, 122), 2) + code);
        }

        return mode;
    }
}
