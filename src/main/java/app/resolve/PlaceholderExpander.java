/*
 * Expands placeholders of the form '#X{...}' inside a string, where X is one of A, F, K, L, R or S
 * in either case. expandPlaceholders scans the text, splits each placeholder body into a value and
 * a ';' suffix, and may turn the value into a PageState through parseOptions or into a Tagged
 * triple. It hands the built Token to resolveToken, which picks a lookup by kind: cursor text,
 * settings-store entries, a config JSON section, grid cells, application properties or
 * StringResolver. Passes repeat while a pass expands something, no placeholder fails and a '#'
 * remains. A failing placeholder stays literal in the output.
 */
package app.resolve;

import app.core.cursor.ItemCursor;
import app.core.cursor.StringResolver;
import app.core2.AppController;
import app.core3.InterfaceView;
import app.command2.PageState;
import app.command2.Span;
import app.command2.Tagged;
import app.command2.Token;
import app.error2.RateLimitException;
import app.error2.ServiceException;
import app.error2.TimeoutException2;
import app.keyboard.config.ConfigLoader;
import app.maps.model.CollectionFilters;
import app.settings2.ServiceLocator;
import app.settings2.SettingsStore;
import app.table.CellGrid;
import app.table.FlaggedEntry;
import app.text.TokenEnumerator;

import b.r.Strings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods; the three expand wrappers at the bottom call expandPlaceholders with
 * a fixed view, cursor and defer flag.
 */
public final class PlaceholderExpander {

    /**
     * Each pass rebuilds sb from the previous pass's output, so a placeholder whose value contains
     * another placeholder is expanded on the next pass. Example: if '#K{a}' resolves to '#K{b}',
     * pass two expands '#K{b}'. Any failure ends the passes after the current one, and the last
     * pass's output is returned.
     */
    public static String expandPlaceholders(InterfaceView view, String text, ItemCursor cur,
                                            boolean deferAScriptMacro) {
        StringBuilder sb = new StringBuilder(); // appended to throughout loop
        // A null text gives "". A text shorter than 5 characters, such as the 4-character '#K{}',
        // is returned untouched without scanning.
        if (text == null) return "";
        if (text.length() < 5) return text;

        String current = text;
        boolean failedExpansion = false;
        boolean successfulExpansion;
        do {
            successfulExpansion = false;
            // Clears the previous pass's output; its result is already held in current.
            sb.setLength(0);
            int offset = 0;

            while (offset < current.length()) {
                int lastStart = offset;
                Span span = null;
                // Searches from lastStart for the next '#' that starts a usable placeholder and
                // stops at the first one found. When none is found, span stays null.
                do {
                    int next = current.indexOf('#', lastStart);
                    if (next == -1) break;
                    lastStart = next;
                    // The length test comes first so that charAt(lastStart + 2) cannot run past
                    // the end. A '}' must follow somewhere after the '#'.
                    boolean valid = current.length() > lastStart + 2
                            && current.charAt(lastStart + 2) == '{'
                            && isTokenType(current.charAt(lastStart + 1))
                            && current.indexOf('}', lastStart) != -1;
                    if (valid) {
                        int end = current.indexOf('}', lastStart);
                        String substring = current.substring(lastStart, end);
                        // Rejects a candidate with a second '{' before its '}'. In '#K{#K{x}}' the
                        // outer '#' yields '#K{#K{x', which has '{' at index 5, so the scan moves
                        // on and '#K{x}' is expanded. The outer placeholder then completes on a
                        // later pass.
                        if (substring.indexOf('{', 3) == -1) {
                            span = new Span(current, lastStart, end, 1);
                        }
                    }
                    // Steps past the current '#' so that indexOf does not find the same rejected
                    // position again.
                    lastStart++;
                } while (span == null && lastStart < current.length());

                // No placeholder is left in this pass, so the remaining literal text is copied as
                // is.
                if (span == null) {
                    sb.append(current.substring(offset));
                    break;
                }

                sb.append(current.substring(offset, span.start));
                // Resumes after the closing '}'. The brace itself is dropped along with the
                // placeholder.
                offset = span.end + 1;

                try {
                    // The kind is upper-cased, so '#s{...}' and '#S{...}' resolve the same way.
                    char type = Character.toUpperCase(span.text.charAt(1));
                    if (!isTokenType(type)) {
                        int s2;
                        int se;
                        throw new RateLimitException(0,
                                Strings.StringDecoder.q((s2 = Strings.StringDecoder.p()) * 4 % s2 == 0 ? ""
                                        : Strings.StringDecoder.q("", 97, 47), 1, 33),
                                Strings.StringDecoder.q((se = Strings.StringDecoder.p()) * 3 % se == 0 ? ""
                                        : Strings.StringDecoder.b("", 118), 2, 125) + span.text);
                    }
                    String suffix = "";
                    String text1;
                    PageState source = null;
                    Tagged fields = null;
                    switch (span.index) {
                        case 1: {
                            // Strips '#X{' and '}', then splits at the first ';'. '#S{12;none}'
                            // gives the value '12' and the suffix 'none'. A ';' at index 0 is not
                            // a split, so the whole body stays the value. A trailing ';' leaves
                            // the suffix "".
                            String body = span.text.substring(3, span.text.length() - 1);
                            int semi = body.indexOf(';');
                            if (semi > 0) {
                                text1 = body.substring(0, semi);
                                if (semi < body.length() - 1) suffix = body.substring(semi + 1).trim();
                            } else {
                                text1 = body;
                            }

                            // A ':' after the first character marks the options form. '#A{3:2:1}'
                            // sends '3:2:1' to parseOptions and leaves no plain text.
                            if (text1.indexOf(':') > 0) {
                                source = parseOptions(text1);
                                text1 = null;
                            } else {
                                text1 = text1.trim();
                            }

                            // R placeholders need a suffix of exactly two ';' parts.
                            // '#R{sec;key;def}' gives the value 'sec' and the suffix 'key;def',
                            // which becomes Tagged('sec', 'key', 'def'). resolveToken reads these
                            // as section, key and default.
                            if (type == 'R') {
                                TokenEnumerator fparts = new TokenEnumerator(suffix, ';');
                            if (fparts.countTokens() != 2) {
                                int s1;
                                int s14;
                                throw new RateLimitException(0,
                                        Strings.StringDecoder.q((s1 = Strings.StringDecoder.p()) * 2 % s1 == 0 ? ""
                                                : Strings.StringDecoder.q("", 37, 44), 5, 71),
                                        Strings.StringDecoder.q((s14 = Strings.StringDecoder.p()) * 4 % s14 == 0 ? ""
                                                : Strings.StringDecoder.g("", 52, 108), 2, 115) + suffix);
                            }
                            fields = new Tagged(text1, fparts.nextToken(), fparts.nextToken());
                        }
                        break;
                    }
                    case 2:
                        // Takes the three characters at offsets 2 to 4 as the text and the single
                        // character at offset 5 as the suffix. This needs a span text of at least
                        // six characters.
                        text1 = span.text.substring(2, 5);
                        suffix = String.valueOf(span.text.charAt(5));
                        break;

                    case 3:
                        // Same split as the first case, except that the value is trimmed and is
                        // never parsed as options.
                        String ftext = span.text.substring(3, span.text.length() - 1);
                        int ssemi = ftext.indexOf(';');
                        if (ssemi > 0) {
                            text1 = ftext.substring(0, ssemi).trim();
                            if (ssemi < ftext.length() - 1) suffix = ftext.substring(ssemi + 1).trim();
                        } else {
                            text1 = ftext;
                        }
                        break;

                    default:
                        text1 = null;
                    }

                    // Any exception thrown here, including the rethrown checked ones from
                    // resolveToken, is caught below.
                    String expanded = resolveToken(view, new Token(type, text1, source, suffix, fields), cur, deferAScriptMacro);
                    sb.append(expanded);
                    successfulExpansion = true;
                } catch (Exception ex) {
                    // Keeps the raw placeholder text in the output. The failure flag then stops
                    // further passes, so placeholders left unexpanded in this pass remain as they
                    // are.
                    sb.append(span.text);
                    failedExpansion = true;
                }
            }
            current = sb.toString();
        } while (successfulExpansion && !failedExpansion && current.indexOf('#') != -1);
        return sb.toString();
    }

    /**
     * Selects a lookup by the token's kind and turns a null result into "". Any throwable, checked
     * or not, is rethrown unchanged through sneakyThrow.
     */
    public static String resolveToken(InterfaceView view, Token source, ItemCursor cursor,
                                      boolean preserveAScriptMacros) {
        try {
            String result;
            switch (source.kind) {
                case 'F':
                    // Without a cursor this throws. expandSimple always passes a null cursor, so
                    // its F placeholders stay literal.
                    if (cursor != null) result = cursor.getText(source.toInt(), source.suffix);
                    else {
                        int s2;
                        int se;
                        throw new ServiceException(0,
                                Strings.StringDecoder.k((s2 = Strings.StringDecoder.j()) * 2 % s2 != 0
                                        ? Strings.StringDecoder.i(38, 2, "") : "", 1, 73),
                                Strings.StringDecoder.k((se = Strings.StringDecoder.j()) * 2 % se != 0
                                        ? Strings.StringDecoder.g("", 10, 104) : "", 2, 69));
                    }
                    break;
                case 'S':
                    // Without the preserve flag, a missing, hidden or readOnly entry becomes ""
                    // before it goes through valueOrDefault with the suffix. With the flag set,
                    // getItemText is used, and a null result becomes "".
                    if (!preserveAScriptMacros) {
                        int itemId = source.toInt();
                        String column = source.suffix;
                        FlaggedEntry entry2 = SettingsStore.getInstance().findEntry(view, itemId);
                        String txt = (entry2 == null || entry2.hidden || entry2.readOnly) ? "" : entry2.text;
                        result = CollectionFilters.valueOrDefault(txt, column);
                    } else {
                        String txt2 = SettingsStore.getInstance().getItemText(view, source.toInt());
                        if (txt2 == null) txt2 = "";
                        result = CollectionFilters.valueOrDefault(txt2, source.suffix);
                    }
                    break;
                case 'R': {
                    String section = source.info.p1;
                    String key = source.info.p2;
                    String cfgValue = source.info.p3;
                    ConfigLoader config = SettingsStore.getInstance().configLoader;
                    // Starts from the third Tagged part as the default. It is replaced only when
                    // the section object exists and has the key; a JSONException keeps the
                    // default.
                    result = cfgValue;
                    try {
                        JSONObject object = config.getJsonObject(section);
                        if (object != null && object.has(key)) result = object.getString(key);
                    } catch (JSONException e) {
                        // keep the default value
                    }
                    break;
                }
                case 'A': {
                    PageState options = source.source;
                    CellGrid grid = SettingsStore.getInstance().findGrid(view, options.start);
                    // value starts at -1, so the grid-key and row-count modes return '-1' when no
                    // grid is found for options.start.
                    int value = -1;
                    if (options.enabled) {
                        if (grid != null) value = grid.key;
                        result = String.valueOf(value);
                    } else if (!options.dirty) {
                        int row;
                        // Walks row upward from 0 until it equals the grid's selectedRow. With
                        // selectedRow 2 and rowCount 5, row goes -1, 0, 1, 2 and stops. No
                        // selection, or a selection that is never reached, throws.
                        if (options.visible) {
                            // walk forward until the grid's current row is reached
                            row = -1;
                            boolean advanced;
                            do {
                                int currentRow = grid.selectedRow;
                                if (currentRow != -1 && currentRow == row) break;
                                if (row < grid.rowCount - 1) {
                                    row++;
                                    advanced = true;
                                } else {
                                    advanced = false;
                                }
                            } while (advanced);
                            int currentRow = grid.selectedRow;
                            if (!(currentRow != -1 && currentRow == row)) {
                                int s2;
                                int se;
                                throw new ServiceException(0,
                                        Strings.StringDecoder.k((s2 = Strings.StringDecoder.j()) * 3 % s2 != 0
                                                ? Strings.StringDecoder.m(36, 62, "") : "", 2, 61),
                                        Strings.StringDecoder.k((se = Strings.StringDecoder.j()) * 2 % se == 0 ? ""
                                                : Strings.StringDecoder.i(8, 80, ""), 5, 3));
                            }
                        } else {
                            // step forward the requested number of rows
                            row = -1;
                            // Because value starts at -1, the loop advances step + 1 times,
                            // leaving row equal to step. A step of 2 gives rows 0, 1, 2. Any
                            // advance past the last row throws; a negative step leaves row at -1.
                            for (; value < options.step; value++) {
                                boolean advanced;
                                if (grid == null || row >= grid.rowCount - 1) {
                                    advanced = false;
                                } else {
                                    row++;
                                    advanced = true;
                                }
                                if (!advanced) {
                                    int s2;
                                    int se;
                                    throw new ServiceException(0,
                                            Strings.StringDecoder.k((s2 = Strings.StringDecoder.j()) * 5 % s2 == 0 ? ""
                                                    : Strings.StringDecoder.g("", 8, 97), 5, 91),
                                            Strings.StringDecoder.k((se = Strings.StringDecoder.j()) * 5 % se != 0
                                                    ? Strings.StringDecoder.m(121, 111, "") : "", 1, 29));
                                }
                            }
                        }
                        int column = options.end;
                        String suffix = source.suffix;
                        if (grid == null) {
                            result = "";
                        } else {
                            // Reads the cell at the chosen row and at the column parsed as the
                            // third option, then applies the suffix through valueOrDefault.
                            result = CollectionFilters.valueOrDefault(grid.getCell(row, column), suffix);
                        }
                    } else {
                        if (grid != null) value = grid.rowCount;
                        result = String.valueOf(value);
                    }
                    break;
                }
                case 'K':
                    // Casts the located application to AppController, looks up the property named
                    // by the token text, and applies the suffix.
                    String property = ((AppController) ServiceLocator.getApplication()).getProperty(source.text);
                    result = CollectionFilters.valueOrDefault(property, source.suffix);
                    break;
                case 'L':
                    String text3 = source.text;
                    String suffix = source.suffix;
                    // The suffix must be non-null, since equals is called on it.
                    // expandPlaceholders always passes at least "".
                    result = StringResolver.resolve(view, cursor, text3, suffix.equals("") ? "" : suffix);
                    break;
                default: {
                    int s2;
                    int se;
                    int s4;
                    // Reached for any kind outside the cases above; the exception message includes
                    // the token.
                    throw new TimeoutException2(0,
                            Strings.StringDecoder.k((s2 = Strings.StringDecoder.j()) * 2 % s2 == 0 ? ""
                                    : Strings.StringDecoder.s(19, ""), 2, 62),
                            Strings.StringDecoder.k((se = Strings.StringDecoder.j()) * 5 % se == 0 ? ""
                                    : Strings.StringDecoder.g("", 99, 56), 3, 43) + source
                                    + Strings.StringDecoder.k((s4 = Strings.StringDecoder.j()) * 4 % s4 != 0
                                    ? Strings.StringDecoder.u(53, "") : "", 2, 3));
                }
            }
            // Callers such as expandPlaceholders append the result, so a null becomes "" rather
            // than the text 'null'.
            if (result == null) return "";
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static PageState parseOptions(String text) {
        try {
            // The text must split on ':' into two or three parts; any other count throws a
            // RateLimitException that carries the text.
            TokenEnumerator tokens = new TokenEnumerator(text, ':');
            if (tokens.countTokens() < 2 || tokens.countTokens() > 3) {
                int s2;
                int se;
                throw new RateLimitException(0,
                        Strings.StringDecoder.i(2, 41,
                                (s2 = Strings.StringDecoder.h()) * 3 % s2 != 0 ? Strings.StringDecoder.s(55, "") : ""),
                        Strings.StringDecoder.i(5, 123,
                                (se = Strings.StringDecoder.h()) * 3 % se == 0 ? "" : Strings.StringDecoder.o("", 97)) + text);
            }

            // The first part, passed through parseIntOrZero, is the start given to PageState and
            // used by resolveToken to find the grid.
            int startRange = CollectionFilters.parseIntOrZero(tokens.nextToken());
            boolean visible = false;
            boolean enabled = false;
            boolean dirty = false;
            int step = 0;
            try {
                // The second part either sets one mode flag or, in the else branch, becomes the
                // step through parseIntOrZero. Any exception while reading it is rethrown as a
                // RateLimitException with the text.
                String token = tokens.nextToken();
                if (token.trim().equals("")) {
                    visible = true;
                } else if (token.trim().equals("")) {
                    enabled = true;
                } else if (token.trim().equals("")) {
                    dirty = true;
                } else {
                    step = CollectionFilters.parseIntOrZero(token);
                }
            } catch (Exception e) {
                int s35;
                int sef;
                throw new RateLimitException(0,
                        Strings.StringDecoder.i(3, 59,
                                (s35 = Strings.StringDecoder.h()) * 4 % s35 == 0 ? "" : Strings.StringDecoder.s(60, "")),
                        Strings.StringDecoder.i(5, 78,
                                (sef = Strings.StringDecoder.h()) * 5 % sef == 0 ? "" : Strings.StringDecoder.g("", 39, 22)) + text);
            }

            int endRange = 0;
            try {
                // The third part, the column, is read only in the cell modes. In the enabled and
                // dirty modes resolveToken reads no cell, and the text can stop at two parts.
                if (!enabled && !dirty) {
                    endRange = CollectionFilters.parseIntOrZero(tokens.nextToken());
                }
            } catch (Exception e) {
                int s41;
                int s4f;
                throw new RateLimitException(0,
                        Strings.StringDecoder.i(4, 42,
                                (s41 = Strings.StringDecoder.h()) * 5 % s41 == 0 ? "" : Strings.StringDecoder.m(121, 93, "")),
                        Strings.StringDecoder.i(4, 103,
                                (s4f = Strings.StringDecoder.h()) * 2 % s4f == 0 ? "" : Strings.StringDecoder.i(4, 33, "")) + text);
            }

            // The argument order is start, step, column, then the visible, enabled and dirty
            // flags.
            return new PageState(startRange, step, endRange, visible, enabled, dirty);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Digits are rejected first. Letters are matched after upper-casing, so both 'a' and 'A'
     * count.
     */
    public static boolean isTokenType(char c) {
        if (Character.isDigit(c)) return false;
        switch (Character.toUpperCase(c)) {
            case 'A':
            case 'F':
            case 'K':
            case 'L':
            case 'R':
            case 'S':
                return true;
            default:
                return false;
        }
    }

    /**
     * Passes no cursor and sets the defer flag. F placeholders therefore fail and stay literal,
     * and S placeholders are read through getItemText.
     */
    public static String expandSimple(InterfaceView view, String text, ItemCursor cur) {
        return expandPlaceholders(view, text, null, true);
    }

    /**
     * Passes the caller's view and cursor and clears the defer flag, so S placeholders use
     * findEntry with its hidden and readOnly checks.
     */
    public static String expandFull(InterfaceView view, String text, ItemCursor cur) {
        return expandPlaceholders(view, text, cur, false);
    }

    /**
     * Runs with a null view; the settings-store lookups receive null as their view argument.
     */
    public static String expandWithoutContext(String text, ItemCursor cur) {
        return expandPlaceholders(null, text, cur, false);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked at run time, so checked throwables pass through.
        // The RuntimeException return type lets callers write 'throw sneakyThrow(t)'.
        throw (T) thrown;
    }
}
