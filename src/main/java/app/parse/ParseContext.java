package app.parse;

/** The context of a parse. */
public final class ParseContext {

    /** An area of the parsed text. */
    public static class Area {
    }
}
