/*
 * Decides, for each audience id, which of its numbered filters match the events and user
 * properties of one upload batch, and writes the merged outcome back to storage. evaluateFilters
 * drives the work: it restores each id's earlier result and evaluated bitsets, runs
 * evaluateEventFilter for the filters tied to each event's name and evaluatePropertyFilter for
 * those tied to each property, then serializes one state per id. Both evaluators reduce every
 * clause to compareNumber, evaluateStringFilter or compareNumericString, and these return null
 * instead of a boolean when a filter cannot be applied. A null marks the whole id as skipped, so
 * it is left out of the returned array and is not written. When isZetaFlagEnabled holds for the
 * app, match timestamps are also gathered through addTimestamp, putMaxTimestamp and
 * toTimestampArray.
 */
package app.measurement.internal;

import app.collect.internal.CodedOutputStream;
import app.collect.internal.EventFilter;
import app.collect.internal.EventProperty;
import app.collect.internal.EventMessage;
import app.collect.internal.FilterClause;
import app.collect.internal.FilterResult;
import app.collect.internal.LongArrayMessage;
import app.collect.internal.NumericFilter;
import app.collect.internal.PackedLongMessage;
import app.collect.internal.PropertyFilter;
import app.collect.internal.ScalarFieldsMessage;
import app.collect.internal.StringFilter;
import app.collect.internal.TimestampPair;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import static app.strings.internal.ResourceStrings.decipher;
import static app.strings.internal.ResourceStrings.decode;
import static app.strings.internal.ResourceStrings.decrypt;
import static app.strings.internal.ResourceStrings.nonce;
import static app.strings.internal.ResourceStrings.recover;
import static app.strings.internal.ResourceStrings.restore;
import static app.strings.internal.ResourceStrings.reveal;
import static app.strings.internal.ResourceStrings.salt;
import static app.strings.internal.ResourceStrings.seed;
import static app.strings.internal.ResourceStrings.unmask;
import static app.strings.internal.ResourceStrings.unpack;
import static app.strings.internal.ResourceStrings.unscramble;
import static app.strings.internal.ResourceStrings.unwrap;

/**
 * Evaluates event and user property filters and stores their results.
 */
public final class EventFilterEvaluator extends StartableComponent {

    /**
     * The superclass receives the controller; this class declares no fields, so every evaluation
     * works only on its arguments and on what the inherited getters reach.
     */
    public EventFilterEvaluator(final UploadController appMeasurement) {
        super(appMeasurement);
    }

    @Override
    public final boolean onStart() {
        return false;
    }



    // associate the event to timestamp
    public static void addTimestamp(final Map<Integer, List<Long>> timestampMap, final int id, final long val) {
        // Lists are created on first use, so an id appears in the map only after its first
        // timestamp; repeated calls append, keeping duplicates and arrival order, and
        // evaluateFilters sorts the lists before writing them.
        List<Long> list = timestampMap.get(id);
        if (list == null) {
            list = new ArrayList<>();
            timestampMap.put(id, list);
        }
        // Integer division by 1000 truncates, so 1999 becomes 1 and 2000 becomes 2; remainders are
        // dropped, not rounded.
        list.add(val / 1000);
    }



    /**
     * Keeps the latest timestamp, in seconds, stored for the id.
     */
    public static void putMaxTimestamp(final Map<Integer, Long> timestampMap, final int id, final long val) {
        Long max = timestampMap.get(id);
        // The comparison uses the value after division, so 5200 and 5900 both reduce to 5 and the
        // second does not replace the first; an id with no entry is always filled.
        long t = val / 1000;
        if (max == null || t > max) {
            timestampMap.put(id, t);
        }
    }



    // convert map to timestamp array
    public static TimestampPair[] toTimestampArray(final Map<Integer, Long> timestampMap) {
        // A null map yields null rather than an empty array, so no entries are written for an id
        // that has no map.
        if (timestampMap == null) {
            return null;
        }

        // One pair per key, in the map's key iteration order; the array is filled exactly because
        // size() and the key set agree.
        final TimestampPair[] timestampPairs = new TimestampPair[timestampMap.size()];
        int index = 0;
        for (final Integer timestampId : timestampMap.keySet()) {
            final TimestampPair pair = new TimestampPair();
            pair.id = timestampId;
            pair.timestamp = timestampMap.get(timestampId);
            timestampPairs[index++] = pair;
        }
        return timestampPairs;
    }



    /**
     * Apply inner logic of the evaluation of a message with respect to a filter. In case the
     * filter can be consistently evaluated, return the boolean success indicator.
     *
     * If it is determined that this filter cannot be applied to the message, evaluate to null.
     * @param filter         the filter definition
     * @param eventName           event name
     * @param parameters   actual parameters of the event
     * @param timestampMillis value checked against the count filter of the filter
     */
    public final Boolean evaluateEventFilter(final EventFilter filter,
                                             final String eventName,
                                             final EventProperty[] parameters,
                                             final long timestampMillis) {
        int key;
        // Check the count filter before the parameter filters.
        if (filter.countFilter != null) {
        // The count filter is compared with timestampMillis, which evaluateFilters fills with the
        // per-name counter from the SessionRecord, not a clock time; null means the comparison
        // cannot be made and the whole filter becomes undecided.
        Boolean delayIsPresent = compareLong(timestampMillis, filter.countFilter);

            if (delayIsPresent == null) {
                return null;
            } else if (!delayIsPresent) {
                return Boolean.FALSE;
            }
        }

        // First pass: every clause must name a parameter, and the collected names limit which
        // event parameters are copied below, so parameters no clause mentions never reach the type
        // checks.
        final Set<String> parameterNames = new HashSet<>();

        for (final FilterClause paramFilter : filter.clauses) {
            // An unnamed clause makes the filter undecidable at once, before any parameter is
            // inspected.
            if (TextUtils.isEmpty(paramFilter.paramName)) {
                getLogger().warning.logArgs1(decode((key = seed()) * 3 % key != 0 ? reveal("", 98, 94) : "", 3), getLogFormatter().eventNameToString(eventName));
                return null;
            }
            parameterNames.add(paramFilter.paramName);
        }

        // Maps each named parameter to its single value; if the event repeats a name, the later
        // parameter overwrites the earlier one.
        final SimpleArrayMap<String, Object> parameterMap =
                new ArrayMap<>();
        for (final EventProperty param : parameters) {
            if (parameterNames.contains(param.name)) {
                // Value precedence is intValue, then doubleValue, then stringValue, so a parameter
                // carrying both an int and a string is matched as a number.
                Object value = param.intValue;
                if (value == null) {
                    value = param.doubleValue;
                }
                if (value == null) {
                    value = param.stringValue;
                }
                // A named parameter with none of the three values makes the result null instead of
                // false.
                if (value == null) {
                    getLogger().warning.logArgs2(decode(
                            (key = seed()) * 5 % key == 0 ? "" : unwrap(62, 124, ""),
                            3), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(param.name));
                    return null;
                }
                parameterMap.put(param.name, value);
            }
        }


        // Second pass: clauses combine with AND, so the first failing clause returns FALSE and any
        // undecidable clause returns null.
        for (final FilterClause paramFilter : filter.clauses) {
            // complement inverts a clause; a null complement counts as false.
            boolean valueIsPresent = Boolean.TRUE.equals(paramFilter.complement);
            final String paramName = paramFilter.paramName;

            if (TextUtils.isEmpty(paramName)) {
                getLogger().warning.logArgs1(decode(
                        (key = seed()) * 2 % key != 0 ? unscramble("", 14) : "",
                        4), getLogFormatter().eventNameToString(eventName));
                return null;
            }

            final Object parameterValue = parameterMap.get(paramName);

            // A Long value needs a numberFilter; without one the clause cannot be evaluated.
            if (parameterValue instanceof Long) {
                if (paramFilter.numberFilter == null) {
                    getLogger().warning.logArgs2(decode(
                            (key = seed()) * 3 % key == 0 ? "" : decrypt(14, ""),
                            4), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                    return null;
                }

                Boolean longIsPresent = compareLong((Long) parameterValue, paramFilter.numberFilter);
                if (longIsPresent == null) {
                    return null;
                }
                // (!r) ^ complement is true exactly when r equals complement, so a clause passes
                // only when r differs from complement: r true with complement false passes, r true
                // with complement true fails.
                if (!longIsPresent ^ valueIsPresent) {
                    return Boolean.FALSE;
                }
            } else if (parameterValue instanceof Double) {
                if (paramFilter.numberFilter == null) {
                    getLogger().warning.logArgs2(decode(
                            (key = seed()) * 5 % key == 0 ? "" : unmask(27, ""),
                            2), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                    return null;
                }

                final double parValue = (Double) parameterValue;
                final NumericFilter filterParam = paramFilter.numberFilter;
                // Math.ulp gives the spacing of doubles around this value and is passed as the
                // tolerance compareNumber uses for equality only; for 1.0 it is about 2.2e-16.
                final double mp = Math.ulp(parValue);

                Boolean doubleIsPresent = null;
                try {
                    // new BigDecimal(double) throws NumberFormatException for NaN or an infinity;
                    // the catch leaves the result null, so such values make the filter undecided.
                    doubleIsPresent = compareNumber(new BigDecimal(parValue), filterParam, mp);
                } catch (final NumberFormatException ignored) {
                }

                if (doubleIsPresent == null) {
                    return null;
                }
                if (!doubleIsPresent ^ valueIsPresent) {
                    return Boolean.FALSE;
                }
            } else if (parameterValue instanceof String) {
                Boolean stringIsPresent;

                // A string parameter prefers the stringFilter; only without one is it compared
                // numerically, and with neither filter the clause is undecidable.
                if (paramFilter.stringFilter != null) {
                    stringIsPresent = evaluateStringFilter((String) parameterValue, paramFilter.stringFilter);
                } else if (paramFilter.numberFilter == null) {
                    getLogger().warning.logArgs2(decode(
                            (key = seed()) * 4 % key == 0 ? "" : decode("", 58),
                            3), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                    return null;
                } else {
                    String s = (String) parameterValue;

                    // The string must pass ProtoCodec.isValidName before being compared as a
                    // number; compareNumericString checks the same again.
                    if (!ProtoCodec.isValidName(s)) {
                        getLogger().warning.logArgs2(decode(
                                (key = seed()) * 4 % key != 0 ? unscramble("", 100) : "",
                                4), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                        return null;
                    }

                    stringIsPresent = compareNumericString(s, paramFilter.numberFilter);
                }

                if (stringIsPresent == null) {
                    return null;
                }
                if (!stringIsPresent ^ valueIsPresent) {
                    return Boolean.FALSE;
                }
            } else {
                // Reached when the named parameter was absent from the event or held a value that
                // is none of Long, Double or String.
                EventLogger verboseLogger = getLogger();

                // A missing parameter is a definite non-match and returns FALSE before complement
                // is considered, while any other value type is undecidable.
                if (parameterValue == null) {
                    verboseLogger.verbose.logArgs2(decode(
                            (key = seed()) * 4 % key != 0 ? decode("", 14) : "",
                            5), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                    return Boolean.FALSE;
                }

                verboseLogger.warning.logArgs2(decode(
                        (key = seed()) * 5 % key != 0 ? unscramble("", 35) : "",
                        3), getLogFormatter().eventNameToString(eventName), getLogFormatter().paramNameToString(paramName));
                return null;
            }
        }

        // TRUE only after every clause passed, so a filter with no clauses and a passing or absent
        // count filter evaluates TRUE.
        return Boolean.TRUE;
    }






    /**
     * Evaluates a message filter
     * @param filter         the filter definition
     * @param parameters  the message
     */
    public final Boolean evaluatePropertyFilter(final PropertyFilter filter,
                                                final ScalarFieldsMessage parameters) {
        // A property filter has a single clause; without one, the shared log call at the end
        // reports it and null is returned.
        final FilterClause filterParams = filter.clause;
        MessageTask defaultLogger;
        String s;
        int key;

        if (filterParams == null) {
            defaultLogger = getLogger().warning;
            s = decipher(49, 4, (key = salt()) * 4 % key == 0 ? "" : unpack(72, 57, ""));
        } else {
            // complement works as in evaluateEventFilter and is applied through invertIfPresent.
            boolean valueIsPresent = Boolean.TRUE.equals(filterParams.complement);

            // The property's fields are tried in the order count, score, description; the first
            // non-null one decides the comparison and later fields are ignored.
            if (parameters.count != null) {
                if (filterParams.numberFilter != null) {
                    Boolean longIsPresent = compareLong(parameters.count, filterParams.numberFilter);
                    // invertIfPresent keeps an undecided null and otherwise XORs with complement,
                    // so true with complement true gives false.
                    return invertIfPresent(longIsPresent, valueIsPresent);
                }
                // A count without a numberFilter falls through to the shared warning and null.
                defaultLogger = getLogger().warning;
                s = decipher(96, 3, (key = salt()) * 4 % key != 0 ? reveal("", 124, 124) : "");
            } else if (parameters.score != null) {
                if (filterParams.numberFilter != null) {
                    double dbl = parameters.score;
                    NumericFilter d = filterParams.numberFilter;
                    // As for event parameters, the ulp of the score is the equality tolerance.
                    final double mp = Math.ulp(dbl);

                    Boolean doubleIsPresent = null;
                    try {
                        // A NaN or infinite score leaves doubleIsPresent null through the caught
                        // NumberFormatException.
                        doubleIsPresent = compareNumber(new BigDecimal(dbl), d, mp);
                    } catch (final NumberFormatException ignored) {
                    }

                    return invertIfPresent(doubleIsPresent, valueIsPresent);
                }
                defaultLogger = getLogger().warning;
                s = decipher(120, 2, (key = salt()) * 2 % key != 0 ? unpack(40, 96, "") : "");
            } else if (parameters.description != null) {
                Boolean stringIsPresent;

                // A text value prefers the stringFilter and is compared numerically only when just
                // a numberFilter is present.
                if (filterParams.stringFilter != null) {
                    stringIsPresent = evaluateStringFilter(parameters.description, filterParams.stringFilter);
                } else if (filterParams.numberFilter == null) {
                    getLogger().warning.logArgs1(decipher(39, 2, (key = salt()) * 2 % key == 0 ? "" : restore("", 122, 1)), getLogFormatter().sanitizeUserPropertyName(parameters.name));
                    return null;
                } else {
                    // The value must pass ProtoCodec.isValidName; otherwise the property name and
                    // the value are logged and the filter is undecided.
                    if (!ProtoCodec.isValidName(parameters.description)) {
                        getLogger().warning.logArgs2(decipher(126, 5, (key = salt()) * 2 % key != 0 ? recover("", 14, 80) : ""), getLogFormatter().sanitizeUserPropertyName(parameters.name), parameters.description);
                        return null;
                    }

                    stringIsPresent = compareNumericString(parameters.description, filterParams.numberFilter);
                }

                return invertIfPresent(stringIsPresent, valueIsPresent);
            } else {
                // No count, score or description is set, so there is nothing to compare and the
                // filter is undecided.
                defaultLogger = getLogger().warning;
                s = decipher(33, 6, (key = salt()) * 3 % key != 0 ? recover("", 26, 17) : "");
            }
        }

        // Every branch that assigned s and defaultLogger ends here; branches that return early log
        // their own message or none.
        defaultLogger.logArgs1(s, getLogFormatter().sanitizeUserPropertyName(parameters.name));
        return null;
    }



    // returns the invert of result if present, otherwise null
    @VisibleForTesting
    public static Boolean invertIfPresent(final Boolean result, final boolean invert) {
        // null passes through so callers can tell an undecidable filter from a false one;
        // otherwise the result is result ^ invert, so (false, true) gives true.
        if (result == null) {
            return null;
        }
        return result ^ invert;
    }



    /**
     * Compares bigDecimal with a numeric filter whose comparands are strings: type 1 tests less
     * than comparand, 2 greater than, 3 equality, 4 min <= value <= max; epsilon matters only for
     * type 3, and null means the filter is incomplete, malformed or of another type.
     */
    @VisibleForTesting
    public static Boolean compareNumber(final BigDecimal bigDecimal,
                                        final NumericFilter filterNumber,
                                        final double epsilon) {
        int comparisonType;
        BigDecimal compareParam;    // comparison parameter other than between
        BigDecimal compareParam1;
        BigDecimal compareParam2;

        Preconditions.checkNotNull(filterNumber);

        // Type null or 0 is undecided; any other unknown type gets through the checks below and
        // ends in the final null.
        if (filterNumber.comparisonType == null ||
                filterNumber.comparisonType == 0) {
            return null;
        }

        // Range filters need both bounds; every other type needs the single comparand.
        if (filterNumber.comparisonType == 4) {
            if (filterNumber.minComparand == null ||
                    filterNumber.maxComparand == null) {
                return null;
            }
        } else {
            if (filterNumber.comparand == null) {
                return null;
            }
        }

        comparisonType = filterNumber.comparisonType;
        compareParam = null;
        compareParam1 = null;
        compareParam2 = null;

        // Comparand strings must pass ProtoCodec.isValidName before parsing, and a string
        // BigDecimal still rejects yields null through the catch.
        if (filterNumber.comparisonType == 4) {
            if (!ProtoCodec.isValidName(filterNumber.minComparand) ||
                    !ProtoCodec.isValidName(filterNumber.maxComparand)) {
                return null;
            }
        } else if (!ProtoCodec.isValidName(filterNumber.comparand)) {
            return null;
        }

        try {
            if (filterNumber.comparisonType == 4) {
                compareParam1 = new BigDecimal(filterNumber.minComparand);
                compareParam2 = new BigDecimal(filterNumber.maxComparand);
            } else {
                compareParam = new BigDecimal(filterNumber.comparand);
            }
        } catch (final NumberFormatException e) {
            return null;
        }

        if (comparisonType == 4) {
            if (compareParam1 == null) {
                return null;
            }
        } else if (compareParam == null) {
            return null;
        }

        if (comparisonType == 1) {
            // BigDecimal.compareTo returns -1, 0 or 1 and ignores scale, so 2.0 and 2.00 count as
            // equal, and 1.5 against comparand 2 gives -1, so the result is true.
            return bigDecimal.compareTo(compareParam) == -1;
        } else if (comparisonType == 2) {
            return bigDecimal.compareTo(compareParam) == 1;
        } else if (comparisonType == 3) {
            // Equality within twice the epsilon when one is given
            if (epsilon != 0.0) {
                // With a tolerance both ends are strict around comparand ± 2·epsilon: comparand 10
                // with epsilon 0.5 accepts values in the open interval (9, 11), so 9 and 11
                // themselves fail.
                return bigDecimal.compareTo(compareParam.subtract(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) == 1
                        && bigDecimal.compareTo(compareParam.add(new BigDecimal(epsilon).multiply(new BigDecimal(2)))) == -1;
            } else {
                // Callers passing 0.0, the long and numeric-string paths, get exact equality.
                return bigDecimal.compareTo(compareParam) == 0;
            }
        } else if (comparisonType == 4) {
            // Both range bounds are inclusive, so min 1 and max 5 accept 1 and 5; a min greater
            // than max accepts nothing.
            return bigDecimal.compareTo(compareParam1) != -1
                    && bigDecimal.compareTo(compareParam2) != 1;
        }

        // Reached for any comparisonType other than 1 to 4.
        return null;
    }

    public final Boolean compareNumericString(final String paramValue, final NumericFilter filter) {
        // The parameter string is parsed as a BigDecimal and compared with no tolerance; a string
        // failing ProtoCodec.isValidName or not parsable as a decimal, such as "1,5", gives null.
        if (!ProtoCodec.isValidName(paramValue)) {
            return null;
        }

        try {
            return compareNumber(new BigDecimal(paramValue), filter, 0.0);
        } catch (final NumberFormatException e) {
            return null;
        }
    }

    public final Boolean compareLong(final long parValue, final NumericFilter filterParam) {
        try {
            // A long converts to BigDecimal exactly, so large counts keep every digit and equality
            // is exact.
            return compareNumber(new BigDecimal(parValue), filterParam, 0.0);
        } catch (final NumberFormatException e) {
            return null;
        }
    }

    /**
     * Normalizes a string filter and hands it to matchString; null means the value is missing or
     * the filter lacks what its matchType needs.
     */
    @VisibleForTesting
    public final Boolean evaluateStringFilter(final String parValue, final StringFilter stringFilter) {
        Preconditions.checkNotNull(stringFilter);
        if (parValue == null) {
            return null;
        }

        // matchType null or 0 is undecided; type 6 is a membership test against expressionList,
        // and every other type uses the single expression.
        if (stringFilter.matchType == null ||
                stringFilter.matchType == 0) {
            return null;
        }

        if (stringFilter.matchType == 6) {
            if (stringFilter.expressionList == null ||
                    stringFilter.expressionList.length == 0) {
                return null;
            }
        } else {
            if (stringFilter.expression == null) {
                return null;
            }
        }

        int matchType = stringFilter.matchType;
        // caseSensitive counts as false when unset, so matching is case-insensitive unless it is
        // enabled.
        final boolean caseSensitivity = stringFilter.caseSensitive != null && stringFilter.caseSensitive;
        // For case-insensitive matching the expression is uppercased with the fixed
        // Locale.ENGLISH, so the result does not depend on the device locale; the regex type keeps
        // its text and uses pattern flags, and type 6 uses the list instead.
        final String value = caseSensitivity || matchType == 1 || matchType == 6 ? stringFilter.expression :
                stringFilter.expression.toUpperCase(Locale.ENGLISH);
        final List<String> prices_;
        if (stringFilter.expressionList == null) {
            prices_ = null;
        } else if (caseSensitivity) {
            // Case-sensitive lists are used as given; otherwise each entry is uppercased into a
            // new list so it compares with the uppercased input in matchString.
            prices_ = Arrays.asList(stringFilter.expressionList);
        } else {
            prices_ = new ArrayList<>();
            for (final String expression : stringFilter.expressionList) {
                prices_.add(expression.toUpperCase(Locale.ENGLISH));
            }
        }
        // For type 1 the unchanged expression is also passed as the regex pattern; for other types
        // that argument is null.
        return matchString(parValue, matchType,
                caseSensitivity, value, prices_, matchType == 1 ?
                        value : null);
    }



    public final Boolean matchString(final String currentValue,
                                     final int matchType,
                                     final boolean isCaseSensitive,
                                     final String matchValue,
                                     final List<String> matchValues,
                                     final String savedPattern) {
        // The same completeness checks as in evaluateStringFilter, since matchString is public and
        // can be called directly.
        if (matchType == 6) {
            if (matchValues == null ||
                    matchValues.size() == 0) {
                return null;
            }
        } else if (matchValue == null) {
            return null;
        }

        // The input is uppercased for every case-insensitive type except regex, matching how
        // evaluateStringFilter prepared its values: with expression "abc" and type 2, input
        // "AbCdef" tests "ABCDEF".startsWith("ABC") and matches.
        final String string = isCaseSensitive || matchType == 1 ?
                currentValue :
                currentValue.toUpperCase(Locale.ENGLISH);

        switch (matchType) {
            case 1:
                // CASE_INSENSITIVE together with UNICODE_CASE folds case beyond ASCII; the pattern
                // is compiled on every call.
                int flags = isCaseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;

                try {
                    // matches() requires the whole input to match, so pattern "ab" rejects "abc".
                    return Pattern.compile(savedPattern, flags).matcher(string).matches();
                } catch (final PatternSyntaxException e) {
                    MessageTask logger = getLogger().warning;
                    int key = nonce();
                    String s = decrypt(3, key * 5 % key != 0 ? unpack(75, 20, "") : "");
                    logger.logArgs1(s, savedPattern);
                    return null;
                }
            case 2:
                return string.startsWith(matchValue);
            case 3:
                return string.endsWith(matchValue);
            case 4:
                return string.contains(matchValue);
            case 5:
                return string.equals(matchValue);
            case 6:
                // Membership is exact on the whole value: "abc" finds list entry "ABC" only in
                // case-insensitive mode.
                return matchValues.contains(string);
            default:
                // Unknown match types are undecided.
                return null;
        }
    }



    /**
     * Evaluates the stored filter results together with the given events and user properties
     * and stores the new results.
     */
    public final FilterResult[] evaluateFilters(final String appointId, final EventMessage[] events,
                                                final ScalarFieldsMessage[] scalarFields) {
        // appointId must be non-empty; it scopes every store read and write below.
        Preconditions.checkNotEmpty(appointId);

        // skippedIds collects audience ids whose evaluation produced null; they are not evaluated
        // further and are left out of the output and of storage.
        final Set<Integer> skippedIds = new HashSet<>();
        // Per audience id: results holds the FilterResult, resultBitsets has a bit per filter that
        // matched, and currentBitsets has a bit per filter that was evaluated at all.
        final SimpleArrayMap<Integer, FilterResult> results = new ArrayMap<>();
        final ArrayMap<Integer, BitSet> resultBitsets = new ArrayMap<>();
        final SimpleArrayMap<Integer, BitSet> currentBitsets = new ArrayMap<>();
        // When tracking timestamps, timestampMap keeps the latest time per filter and
        // timestampAllMap every time per filter, both keyed by audience id.
        SimpleArrayMap<Integer, Map<Integer, Long>> timestampMap = new ArrayMap<>();
        SimpleArrayMap<Integer, Map<Integer, List<Long>>> timestampAllMap = new ArrayMap<>();
        // Timestamp tracking is decided once per call, so every id in this batch follows the same
        // path.
        boolean wantsTimestamps = getStore().isZetaFlagEnabled(appointId);
        ContentValues contentValues;
        int key;

        // Earlier results per audience id are restored first, so this batch extends them rather
        // than starting over.
        Map<Integer, PackedLongMessage> filterStates = getStats3().loadEntryMap(appointId);
        if (filterStates != null) {

            // Restore the previously stored filter results.
            for (final int id : filterStates.keySet()) {
                final PackedLongMessage filterState = filterStates.get(id);
                BitSet filterResults = resultBitsets.get(id);
                BitSet filterCurrent = currentBitsets.get(id);
                ArrayMap<Integer, Long> timestamps = null;
                // Stored latest timestamps are reloaded, skipping pairs whose id is null.
                if (wantsTimestamps) {
                    timestamps = new ArrayMap<>();
                    if (filterState != null) {
                        final TimestampPair[] pairs = filterState.entries;
                        if (pairs != null) {
                            for (final TimestampPair pair : pairs) {
                                if (pair.id != null) {
                                    timestamps.put(pair.id, pair.timestamp);
                                }
                            }
                        }
                    }
                    timestampMap.put(id, timestamps);
                }

                if (filterResults == null) {
                    filterResults = new BitSet();
                    resultBitsets.put(id, filterResults);

                    filterCurrent = new BitSet();
                    currentBitsets.put(id, filterCurrent);
                }

                // Bits are scanned across every 64-bit word of ids; a filter counts as evaluated
                // when its bit is in ids and as true only when it is also set in values, so ids
                // 0b110 with values 0b010 restore filter 1 as true and filter 2 as false.
                for (int bit = 0; bit < filterState.ids.length * 64; bit++) {
                    boolean evaluatedTrue = false;
                    if (ProtoCodec.isBitSet(filterState.ids, bit)) {
                        getLogger().getVerbose().logArgs2(decrypt(5, (key = nonce()) * 5 % key == 0 ? "" : recover("", 101, 73)), id, bit);

                        filterCurrent.set(bit);
                        if (ProtoCodec.isBitSet(filterState.values, bit)) {
                            filterResults.set(bit);
                            evaluatedTrue = true;
                        }
                    }

                    // Stored timestamps are kept only for filters restored as true; the others are
                    // removed.
                    if (timestamps != null && !evaluatedTrue) {
                        timestamps.remove(bit);
                    }
                }

                FilterResult result = new FilterResult();
                results.put(id, result);
                // isNew FALSE and previousState mark a result carried over from storage; ids first
                // seen in this call get isNew TRUE further down.
                result.isNew = Boolean.FALSE;
                result.previousState = filterState;
                result.state = new PackedLongMessage();
                result.state.values = ProtoCodec.toLongArray(filterResults);
                result.state.ids = ProtoCodec.toLongArray(filterCurrent);
                if (wantsTimestamps) {
                    result.state.entries = toTimestampArray(timestamps);
                    // A fresh all-timestamps map for a restored id collects only the times found
                    // in this batch.
                    timestampAllMap.put(id, new ArrayMap<>());
                }
            }
        }



        // Events are processed in array order, and the cached stored event below depends on that
        // order.
        if (events != null) {
            ArrayMap<String, Map<Integer, List<EventFilter>>>
                    enqueueCache = new ArrayMap<>();
            // The cached stored event, its creation-time field and its remaining count carry over
            // between iterations, so consecutive events referring to the same stored event share
            // one lookup.
            EventMessage enqueuedEvent = null;
            Long enqueuedCreationTime = null;
            Long enqueuedBatchToGo = 0L;
            for (final EventMessage event : events) {
                String eventName = event.name;
                EventProperty[] parameters = event.properties;

                // Merge the parameters of a stored event into the event
                if (getStore().isFlagEnabled(appointId, FlagRegistry.boolFlagB0)) {
                    Long registeredCreationTime = (Long) getConfig().getFieldValue(event,
                            decrypt(1, (key = nonce()) * 2 % key != 0 ? unmask(101, "") : ""));
                    final boolean descriptorExists = registeredCreationTime != null;
                    // An event that has the creation-time field and a specific name refers back to
                    // a stored event; its real name is read from another field.
                    final boolean isGroup = descriptorExists && eventName.equals(
                            decrypt(5, (key = nonce()) * 2 % key == 0 ? "" : decrypt(32, "")));

                    if (isGroup) {
                        eventName = (String) getConfig().getFieldValue(event,
                                decrypt(3, (key = nonce()) * 2 % key != 0 ? recover("", 101, 76) : ""));
                        // Without a real name the event is logged and skipped entirely: no counter
                        // update and no filter evaluation.
                        if (TextUtils.isEmpty(eventName)) {
                            getLogger().getError().logArgs1(decrypt(2, (key = nonce()) * 2 % key != 0 ? decipher(19, 93, "") : ""), registeredCreationTime);
                            continue;
                        }

                        // The store is queried only when no stored event is cached or the cached
                        // one has a different creation time.
                        if (enqueuedEvent == null ||
                                enqueuedCreationTime == null ||
                                registeredCreationTime.longValue() != enqueuedCreationTime.longValue()) {
                            Pair<EventMessage, Long> raw =
                                    getStats3().queryEntryWithTimestamp(appointId, registeredCreationTime);
                            // If the stored event cannot be found, the current event is skipped.
                            if (raw == null ||
                                    raw.first == null) {
                                getLogger().getError().logArgs2(decrypt(2, (key = nonce()) * 5 % key == 0 ? "" : recover("", 54, 29)), eventName, registeredCreationTime);
                                continue;
                            }

                            enqueuedEvent = raw.first;
                            // raw.second is the stored remaining count and replaces the cached
                            // count.
                            enqueuedBatchToGo = raw.second;
                            enqueuedCreationTime = (Long) getConfig().getFieldValue(enqueuedEvent,
                                    decrypt(5, (key = nonce()) * 4 % key == 0 ? "" : recover("", 45, 104)));
                        }

                        // Count down the remaining uses of the stored event
                        enqueuedBatchToGo--;
                        // After the decrement, a count at or below zero runs a statement bound to
                        // appointId in the store, and otherwise the stored record is rewritten
                        // with the lower count; a stored count of 3 leaves 2 after the first
                        // referring event. A SQLite failure is only logged.
                        final EventStore db = getStats3();
                        if (enqueuedBatchToGo <= 0) {
                            db.assertOnPriorityWorker();
                            db.getLogger().getVerbose().logArgs1(decrypt(5, (key = nonce()) * 3 % key != 0 ? unscramble("", 81) : ""), appointId);
                            try {
                                db.openWritableDatabase().execSQL(
                                        decrypt(3, (key = nonce()) * 5 % key == 0 ?
                                                "" : decode("", 72)), new String[]{appointId});
                            } catch (final SQLiteException sqlError) {
                                db.getLogger().getError().logArgs1(decrypt(5, (key = nonce()) * 2 % key != 0 ?
                                        decipher(11, 114, "") : ""), sqlError);
                            }
                        } else {
                            db.insertEventRecord(appointId, registeredCreationTime, enqueuedBatchToGo, enqueuedEvent);
                        }

                        // Stored parameters the current event lacks come first, then all current
                        // parameters: stored {a, b} and current {b, c} give [a, b, c] with the
                        // current b kept; the worst-case array is trimmed to what was filled.
                        final EventProperty[] newParams = new EventProperty[enqueuedEvent.properties.length + parameters.length];
                        int outIndex = 0;
                        for (final EventProperty oldEvent : enqueuedEvent.properties) {
                            if (getConfig().findField(event, oldEvent.name) == null) {
                                newParams[outIndex++] = oldEvent;
                            }
                        }
                        // If the stored event adds nothing, a warning is logged and the current
                        // parameters are used unchanged.
                        if (outIndex > 0) {
                            for (final EventProperty newParam : parameters) {
                                newParams[outIndex++] = newParam;
                            }
                            parameters = newParams.length == outIndex ?
                                    newParams : Arrays.copyOf(newParams, outIndex);
                        } else {
                            getLogger().getWarning().logArgs1(decrypt(
                                    2, (key = nonce()) * 4 % key != 0 ? decode("", 54) : ""), eventName);
                        }
                    } else if (descriptorExists) {
                        // An event with the creation-time field but not the referring name becomes
                        // the new cached stored event, and its own count field, with null taken as
                        // 0, decides whether it is saved.
                        enqueuedEvent = event;
                        enqueuedCreationTime = registeredCreationTime;
                        enqueuedBatchToGo = (Long) getConfig().getFieldValue(
                                event, decrypt(
                                        3, (key = nonce()) * 5 % key != 0 ? reveal("", 1, 80) : ""));
                        enqueuedBatchToGo = enqueuedBatchToGo == null ? 0L : enqueuedBatchToGo;

                        // A count of zero or less is only logged; the event is still evaluated
                        // below.
                        if (enqueuedBatchToGo <= 0) {
                            getLogger().getWarning().logArgs1(
                                    decrypt(5, (key = nonce()) * 3 % key == 0 ?
                                            "" : decipher(85, 36, "")), eventName);
                        } else {
                            getStats3().insertEventRecord(appointId, registeredCreationTime, enqueuedBatchToGo, event);
                        }
                    }
                }

                // Evaluate all update filters associated with the event.

                SessionRecord ras = getStats3().findEntry(appointId, event.name);
                // The per-name record is looked up by event.name as received, while the filters
                // below use eventName, which differs for referring events; a missing record starts
                // with both counters at 1, and an existing one has creationTime and lastOpenTime
                // raised by 1, so 4 becomes 5.
                if (ras == null) {
                    getLogger().getWarning().logArgs2(decrypt(5, (key = nonce()) * 4 % key == 0 ?
                            "" : recover("", 100, 32)), EventLogger.wrapText(appointId), getLogFormatter().eventNameToString(eventName));

                    ras = new SessionRecord(appointId, event.name, 1L, 1L, event.timestamp, 0L, null, null, null, null);
                } else {
                    long c = ras.creationTime + 1;
                    long t = ras.lastOpenTime + 1;

                    ras = new SessionRecord(ras.appId, ras.origin, c, t,
                            ras.firstOpenTime, ras.sessionLength, ras.sessionCount,
                            ras.lastEventTime, ras.engagementTime, ras.measurementEnabled);
                }

                // The record is saved before any filter is evaluated.
                getStats3().saveRecord(ras);

                // creationTime, the counter just raised, is what evaluateEventFilter compares with
                // each count filter: with no record yet the first event passes 1 and the next
                // passes 2.
                long eventTime = ras.creationTime;

                // The filters for the name are loaded once and cached; a name with none caches an
                // empty map, so the store is not asked again.
                Map<Integer, List<EventFilter>> delayedFilterEventSequences = enqueueCache.get(eventName);
                if (delayedFilterEventSequences == null) {
                    delayedFilterEventSequences = getStats3().loadRawEvents(appointId, eventName);
                    if (delayedFilterEventSequences == null) {
                        delayedFilterEventSequences = new ArrayMap<>();
                    }
                    enqueueCache.put(eventName, delayedFilterEventSequences);
                }

                // Filters are grouped by audience id; an id that became undecided earlier in the
                // call, through any event or property, is not evaluated again.
                for (final int id : delayedFilterEventSequences.keySet()) {
                    // Skip filters that failed to evaluate.
                    if (skippedIds.contains(id)) {
                        getLogger().getVerbose().logArgs1(decrypt(6, (key = nonce()) * 5 % key != 0 ? decrypt(57, "") : ""), id);
                        continue;
                    }

                    FilterResult filterResult = results.get(id);
                    BitSet filterResults = resultBitsets.get(id);
                    BitSet filterCurrent = currentBitsets.get(id);
                    Map<Integer, Long> timestampCurrent = null;
                    Map<Integer, List<Long>> timestampAll = null;
                    if (wantsTimestamps) {
                        timestampCurrent = timestampMap.get(id);
                        timestampAll = timestampAllMap.get(id);
                    }
                    // First sighting of an id in this call: fresh bitsets and, when tracking,
                    // fresh timestamp maps, marked isNew TRUE.
                    if (filterResult == null) {
                        filterResult = new FilterResult();
                        results.put(id, filterResult);
                        filterResult.isNew = Boolean.TRUE;
                        filterResults = new BitSet();
                        resultBitsets.put(id, filterResults);
                        filterCurrent = new BitSet();
                        currentBitsets.put(id, filterCurrent);
                        if (wantsTimestamps) {
                            ArrayMap<Integer, Long> timestampsCheck =
                                    new ArrayMap<>();
                            timestampMap.put(id, timestampsCheck);
                            timestampCurrent = timestampsCheck;
                            timestampAll =
                                    new ArrayMap<>();
                            timestampAllMap.put(id, timestampAll);
                        }
                    }

                    for (final EventFilter filter : delayedFilterEventSequences.get(id)) {
                        // Detailed filter dumps are built only when verbose logging, level 2, is
                        // enabled.
                        if (getLogger().isLoggable(2)) {
                            getLogger().getVerbose().logArgs3(decrypt(4, (key = nonce()) * 3 % key != 0 ? unscramble("", 117) : ""), id, filter
                                            .id,
                                    getLogFormatter().eventNameToString(filter.eventName));
                            getLogger().getVerbose().logArgs1(decrypt(2, (key = nonce()) * 2 % key == 0 ? "" : unpack(91, 39, "")), getConfig().formatBatch(filter));
                        }

                        // A filter with no id or an id above 256 is skipped with a warning, while
                        // the other filters of the same audience id still run.
                        if (filter.id == null ||
                                filter.id > 256) {
                            getLogger().getWarning().logArgs2(decrypt(2, (key = nonce()) * 2 % key == 0 ? "" : unmask(60, "")), EventLogger.wrapText(appointId), String.valueOf(filter.id));
                            continue;
                        }

                        // With timestamp tracking, a filter already true is evaluated again if it
                        // records timestamps, so every matching event can add its time.
                        if (wantsTimestamps) {
                            boolean wantsDelayedTimestamp = filter.trackLatestTimestamp != null && filter.trackLatestTimestamp;
                            boolean wantsNowTimestamp = filter.trackAllTimestamps != null && filter.trackAllTimestamps;
                            boolean alreadyProcessed = filterResults.get(filter.id);

                            if (alreadyProcessed &&
                                    !wantsDelayedTimestamp &&
                                    !wantsNowTimestamp) {
                                MessageTask verbose = getLogger().getVerbose();
                                verbose.logArgs2(decrypt(3, (key = nonce()) * 5 % key == 0 ? "" : reveal("", 78, 2)), id, filter.id);
                                continue;
                            }

                            Boolean result = evaluateEventFilter(filter, eventName, parameters, eventTime);

                            getLogger().getVerbose().logArgs1(decrypt(3, (key = nonce()) * 5 % key == 0 ? "" : unmask(38, "")), result == null ? decrypt(4, (key = nonce()) * 4 % key == 0 ? "" : recover("", 117, 43)) : result);

                            // Null marks the whole id undecided; the remaining filters of the id
                            // still run in this loop, but the id is dropped at the end.
                            if (result == null) {
                                skippedIds.add(id);
                            } else {
                                filterCurrent.set(filter.id);
                                // A false result never clears a bit set earlier, so a filter stays
                                // true once any event matched it, in this call or before.
                                if (result) {
                                    filterResults.set(filter.id);
                                    // trackAllTimestamps takes precedence over
                                    // trackLatestTimestamp when both are set; events without a
                                    // timestamp record none.
                                    if ((wantsDelayedTimestamp || wantsNowTimestamp)
                                            && event.timestamp != null) {
                                        if (wantsNowTimestamp) {
                                            addTimestamp(timestampAll, filter.id, event.timestamp);
                                        } else {
                                            putMaxTimestamp(timestampCurrent, filter.id, event.timestamp);
                                        }
                                    }
                                }
                            }
                            continue;
                        }

                        // Without timestamp tracking, a filter already true is not evaluated
                        // again.
                        if (filterResults.get(filter.id)) {
                            getLogger().getVerbose().logArgs2(decrypt(5, (key = nonce()) * 4 % key != 0 ? decipher(73, 55, "") : ""), id, filter.id);
                            // Filter already evaluated true so we don't have to reevaluate.
                            continue;
                        }

                        Boolean maybeEvaluated = evaluateEventFilter(filter, eventName, parameters, eventTime);
                        getLogger().getVerbose().logArgs1(decrypt(5, (key = nonce()) * 2 % key == 0 ? "" : decipher(119, 74, "")), maybeEvaluated == null ? decrypt(4, (key = nonce()) * 4 % key == 0 ? "" : unwrap(99, 43, "")) : maybeEvaluated);

                        // Same outcome rules as the tracking path: null marks the id undecided,
                        // and otherwise the filter is marked evaluated and set only on true.
                        if (maybeEvaluated == null) {
                            skippedIds.add(id);
                        } else {
                            filterCurrent.set(filter.id);
                            if (maybeEvaluated) {
                                filterResults.set(filter.id);
                            }
                        }
                    }
                }
            }
        }

        // Verify property filters
        if (scalarFields != null) {
            // valueFloat caches the property filters per property name, as enqueueCache does for
            // event names.
            SimpleArrayMap<String, Map<Integer, List<PropertyFilter>>> valueFloat = new ArrayMap<>();

            for (final ScalarFieldsMessage property : scalarFields) {
                Map<Integer, List<PropertyFilter>>
                        delayedPropertyFilterSequences = valueFloat.get(property.name);
                if (delayedPropertyFilterSequences == null) {
                    delayedPropertyFilterSequences = getStats3().loadRawUserProperties(appointId, property.name);
                    if (delayedPropertyFilterSequences == null) {
                        delayedPropertyFilterSequences = new ArrayMap<>();
                    }
                    valueFloat.put(property.name, delayedPropertyFilterSequences);
                }
                // Ids marked undecided by events or earlier properties are skipped here too.
                for (final int id : delayedPropertyFilterSequences.keySet()) {
                    // Skip filters that failed to evaluate.
                    if (skippedIds.contains(id)) {
                        getLogger().getVerbose().logArgs1(decrypt(5, (key = nonce()) * 5 % key == 0 ? "" : unwrap(7, 103, "")), id);
                        continue;
                    }

                    FilterResult filterResult = results.get(id);
                    BitSet filterResults = resultBitsets.get(id);
                    BitSet filterCurrent = currentBitsets.get(id);
                    Map<Integer, Long> timestampCurrent = null;
                    Map<Integer, List<Long>> timestampAll = null;
                    if (wantsTimestamps) {
                        timestampCurrent = timestampMap.get(id);
                        timestampAll = timestampAllMap.get(id);
                    }
                    // An id first reached through a property gets the same fresh state as one
                    // first reached through an event.
                    if (filterResult == null) {
                        filterResult = new FilterResult();
                        results.put(id, filterResult);
                        filterResult.isNew = Boolean.TRUE;
                        filterResults = new BitSet();
                        resultBitsets.put(id, filterResults);
                        filterCurrent = new BitSet();
                        currentBitsets.put(id, filterCurrent);
                        if (wantsTimestamps) {
                            ArrayMap<Integer, Long> timestampsCheck = new ArrayMap<>();
                            timestampMap.put(id, timestampsCheck);
                            timestampCurrent = timestampsCheck;
                            timestampAll =
                                    new ArrayMap<>();
                            timestampAllMap.put(id, timestampAll);
                        }
                    }

                    for (final PropertyFilter filter : delayedPropertyFilterSequences.get(id)) {
                        if (getLogger().isLoggable(2)) {
                            getLogger().getVerbose().logArgs3(decrypt(2, (key = nonce()) * 3 % key != 0 ? decrypt(87, "") : ""), id, filter
                                            .id,
                                    getLogFormatter().sanitizeUserPropertyName(filter.propertyName));
                            getLogger().getVerbose().logArgs1(decrypt(2, (key = nonce()) * 5 % key == 0 ? "" : decipher(101, 125, "")), getConfig().formatEvent(filter));
                        }


                        // Here an invalid filter id marks the whole audience id undecided and
                        // stops its remaining filters, unlike the event path.
                        if (filter.id == null ||
                                filter.id > 256) {
                            getLogger().getWarning().logArgs2(decrypt(4, (key = nonce()) * 2 % key != 0 ? restore("", 79, 76) : ""), EventLogger.wrapText(appointId), String.valueOf(filter.id));
                            skippedIds.add(id);
                            break;
                        }

                        Boolean matchResult;
                        if (wantsTimestamps) {
                            boolean wantsDelayedTimestamp = filter.trackLatestTimestamp != null && filter.trackLatestTimestamp;
                            boolean wantsNowTimestamp = filter.trackAllTimestamps != null && filter.trackAllTimestamps;
                            boolean alreadyProcessed = filterResults.get(filter.id);

                            // A filter already true is evaluated again only if it records
                            // timestamps.
                            if (alreadyProcessed &&
                                    !wantsDelayedTimestamp &&
                                    !wantsNowTimestamp) {
                                getLogger().getVerbose().logArgs2(decrypt(3, (key = nonce()) * 3 % key != 0 ? unwrap(66, 22, "") : ""), id, filter.id);
                                continue;
                            }

                            matchResult = evaluatePropertyFilter(filter, property);
                            getLogger().getVerbose().logArgs1(decrypt(4, (key = nonce()) * 2 % key != 0 ? decrypt(125, "") : ""),
                                    matchResult == null ? decrypt(3, (key = nonce()) * 2 % key != 0 ? decipher(81, 83, "") : "") : matchResult);

                            if (matchResult == null) {
                                skippedIds.add(id);
                                continue;
                            }

                            filterCurrent.set(filter.id);
                            // On this path a false result clears the bit, so a property that no
                            // longer matches can turn a filter back to false, unlike the event
                            // path and the non-tracking path.
                            filterResults.set(filter.id, matchResult);

                            // property.id is the value handed on as the timestamp and is divided
                            // by 1000 in the helpers.
                            if (matchResult &&
                                    (wantsDelayedTimestamp || wantsNowTimestamp) &&
                                    property.id != null) {
                                if (wantsNowTimestamp) {
                                    addTimestamp(timestampAll, filter.id, property.id);
                                } else {
                                    putMaxTimestamp(timestampCurrent, filter.id, property.id);
                                }
                            }
                            continue;
                        }

                        // Without tracking, a filter already true stays true and is not evaluated
                        // again.
                        if (filterResults.get(filter.id)) {
                            getLogger().getVerbose().logArgs2(decrypt(4, (key = nonce()) * 3 % key == 0 ? "" : unscramble("", 10)), id, filter.id);
                            continue;
                        }

                        matchResult = evaluatePropertyFilter(filter, property);
                        getLogger().getVerbose().logArgs1(decrypt(4, (key = nonce()) * 2 % key != 0 ? decode("", 83) : ""), matchResult == null ? decrypt(2, (key = nonce()) * 2 % key != 0 ? reveal("", 123, 21) : "") : matchResult);

                        if (matchResult == null) {
                            skippedIds.add(id);
                            continue;
                        }

                        // A false result only marks the filter evaluated; a true one also sets its
                        // result bit.
                        filterCurrent.set(filter.id);
                        if (matchResult) {
                            filterResults.set(filter.id);
                        }
                    }
                }
            }
        }

        // Sized for every id with a bitset; skipped ids leave the tail unused, and it is trimmed
        // on return.
        final FilterResult[] result = new FilterResult[resultBitsets.size()];
        int outputIndex = 0;

        for (final int id : resultBitsets.keySet()) {
            if (skippedIds.contains(id)) {
                continue;
            }

            FilterResult filterResult = results.get(id);
            if (filterResult == null) {
                filterResult = new FilterResult();
            }

            result[outputIndex++] = filterResult;
            filterResult.id = id;
            // state is rebuilt from the final bitsets, replacing any state set while restoring.
            filterResult.state = new PackedLongMessage();
            filterResult.state.values = ProtoCodec.toLongArray(resultBitsets.get(id));
            filterResult.state.ids = ProtoCodec.toLongArray(currentBitsets.get(id));
            if (wantsTimestamps) {
                // Fill the timestamps if necessary
                filterResult.state.entries = toTimestampArray(timestampMap.get(id));
                Map<Integer, List<Long>> allTimestamps = timestampAllMap.get(id);
                LongArrayMessage[] arrayMessages;
                // An id without an all-timestamps map writes an empty records array rather than
                // none.
                if (allTimestamps == null) {
                    arrayMessages = new LongArrayMessage[0];
                } else {
                    arrayMessages = new LongArrayMessage[allTimestamps.size()];
                    int index = 0;
                    for (final Integer timestampId : allTimestamps.keySet()) {
                        LongArrayMessage record = new LongArrayMessage();
                        record.id = timestampId;
                        final List<Long> values = allTimestamps.get(timestampId);
                        if (values != null) {
                            Collections.sort(values);
                            long[] longListRecord = new long[values.size()];
                            int valueIndex = 0;
                            for (final long value : values) {
                                longListRecord[valueIndex++] = value;
                            }
                            record.values = longListRecord;
                        }
                        arrayMessages[index++] = record;
                    }
                }
                filterResult.state.records = arrayMessages;
            }
            final EventStore db = getStats3();
            final PackedLongMessage state = filterResult.state;
            // The store checks run once per id; the write below runs on the store's priority
            // worker.
            db.ensureInitialized();
            db.assertOnPriorityWorker();
            Preconditions.checkNotEmpty(appointId);
            Preconditions.checkNotNull(state);

            try {
                // updateCachedSize gives the exact encoded length, and checkNoSpaceLeft confirms
                // the buffer was filled completely.
                final byte[] recordBytes = new byte[state.updateCachedSize()];
                final CodedOutputStream output = CodedOutputStream.newInstance(recordBytes, recordBytes.length);
                state.writeTo(output);
                output.checkNoSpaceLeft();

                contentValues = new ContentValues();
                contentValues.put(decrypt(2, (key = nonce()) * 2 % key != 0 ? unmask(108, "") : ""), appointId);
                contentValues.put(decrypt(5, (key = nonce()) * 4 % key != 0 ? restore("", 95, 97) : ""), id);
                contentValues.put(decrypt(2, (key = nonce()) * 2 % key == 0 ? "" : unwrap(74, 99, "")), recordBytes);

                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // conflicts on a unique constraint is replaced; a return of -1 signals failure
                    // and is only logged.
                    if (db.openWritableDatabase().insertWithOnConflict(
                            decrypt(3, (key = nonce()) * 4 % key != 0 ? unwrap(62, 68, "") : ""),
                            null, contentValues, 5) == -1L) {
                        db.getLogger().getError().logArgs1(decrypt(5, (key = nonce()) * 5 % key == 0 ? "" : restore("", 109, 7)), EventLogger.wrapText(appointId));
                    }
                } catch (final SQLiteException e) {
                    db.getLogger().getError().logArgs2(decrypt(5, (key = nonce()) * 2 % key != 0 ? unmask(42, "") : ""), EventLogger.wrapText(appointId), e);
                }
            } catch (final IOException e) {
                // A serialization error is logged, and the result still stays in the returned
                // array.
                db.getLogger().getError().logArgs2(decrypt(3, (key = nonce()) * 5 % key != 0 ? decrypt(95, "") : ""), EventLogger.wrapText(appointId), e);
            }
        }

        // Only the filled prefix is returned, so four ids with one skipped return three results.
        return Arrays.copyOf(result, outputIndex);
    }
}
