package app.parse;

import java.util.List;

/** The parse state's groups of entries. */
public final class ActionClickListener {

    /** A group of parsed entries. */
    public static class EntryGroup {
        public List<Object> items;
    }
}
