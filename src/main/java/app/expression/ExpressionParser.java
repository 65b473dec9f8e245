/*
 * Evaluates a condition string by recursive descent. Each precedence level is one method that
 * calls the next tighter level for its operands, and all of them share the cursor pos into text.
 * Values passed between levels are Boolean, Double or String. A fresh instance is made per
 * evaluate call, so no parsing state outlives one expression. Any IllegalArgumentException or
 * ArithmeticException raised at any level unwinds to evaluate and turns the result into false.
 */
package app.expression;

/**
 * Evaluates the condition expressions of the configuration (visibility, enabled state, filters,
 * branch conditions) after their placeholders are expanded. Operands are numbers, quoted texts,
 * true/false and bare words (read as texts); operators, by rising precedence: || , && , ! ,
 * comparisons (== = != < <= > >=), + - , * / % , unary minus; parentheses group. Comparisons are
 * numeric when both sides are numbers, textual otherwise. A result is true when it is the boolean
 * true, a non-zero number or the text "true"; an expression that cannot be read is false.
 */
public final class ExpressionParser {

    private final String text;
    /**
     * Index of the next unread character; each parse method leaves it just past what it consumed.
     */
    private int pos;

    private ExpressionParser(String text) {
        this.text = text;
        this.pos = 0;
    }

    public static boolean evaluate(String expression) {
        if (expression == null || expression.trim().equals("")) {
            return false;
        }
        try {
            ExpressionParser parser = new ExpressionParser(expression);
            Object value = parser.parseOr();
            parser.skipSpaces();
            // Text left over means the expression was not fully read. For "1 2", parsing stops
            // after "1", so the result is false.
            if (parser.pos < parser.text.length()) {
                return false;
            }
            return isTrue(value);
        } catch (IllegalArgumentException | ArithmeticException e) {
            return false;
        }
    }

    private static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Double) {
            return (Double) value != 0;
        }
        return "true".equalsIgnoreCase(String.valueOf(value).trim());
    }

    private Object parseOr() {
        Object left = parseAnd();
        // The right side is always parsed, even when the left is already true, so an unreadable
        // right side still makes the whole expression false.
        while (accept("||")) {
            Object right = parseAnd();
            left = isTrue(left) || isTrue(right);
        }
        return left;
    }

    private Object parseAnd() {
        Object left = parseNot();
        while (accept("&&")) {
            Object right = parseNot();
            left = isTrue(left) && isTrue(right);
        }
        return left;
    }

    private Object parseNot() {
        skipSpaces();
        // A "!" followed by "=" is not a negation; it is left for the comparison level.
        if (pos < text.length() && text.charAt(pos) == '!' && !text.startsWith("!=", pos)) {
            pos++;
            return !isTrue(parseNot());
        }
        return parseComparison();
    }

    private Object parseComparison() {
        Object left = parseSum();
        // Two-character operators are tried before their one-character prefixes, so "<=" is not
        // read as "<". Only one comparison is taken per level, so in "1<2<3" the trailing "<3" is
        // left unread and evaluate returns false.
        String[] operators = {"==", "!=", "<=", ">=", "<", ">", "="};
        for (String operator : operators) {
            if (accept(operator)) {
                Object right = parseSum();
                return compare(left, right, operator);
            }
        }
        return left;
    }

    /**
     * "10" against "9" compares as numbers (10 > 9), while texts compare case-sensitively. A
     * Boolean is never a number, so true == "true" matches through its text form.
     */
    private static boolean compare(Object left, Object right, String operator) {
        int result;
        Double a = toNumber(left);
        Double b = toNumber(right);
        if (a != null && b != null) {
            result = Double.compare(a, b);
        } else {
            result = String.valueOf(left).compareTo(String.valueOf(right));
        }
        switch (operator) {
            case "==":
            case "=":
                return result == 0;
            case "!=":
                return result != 0;
            case "<":
                return result < 0;
            case "<=":
                return result <= 0;
            case ">":
                return result > 0;
            default:
                return result >= 0;
        }
    }

    private Object parseSum() {
        Object left = parseProduct();
        while (true) {
            if (accept("+")) {
                Object right = parseProduct();
                Double a = toNumber(left);
                Double b = toNumber(right);
                // When either side is not a number, "+" joins texts. For example, "a" + 1 gives
                // "a1.0", because the number keeps its Double text form.
                left = a != null && b != null ? (Object) (a + b) : String.valueOf(left) + right;
            } else if (accept("-")) {
                // A minus ends a bare word, so "a-b" is read as a minus b and fails as a
                // non-number.
                left = number(left) - number(parseProduct());
            } else {
                return left;
            }
        }
    }

    private Object parseProduct() {
        Object left = parseUnary();
        while (true) {
            if (accept("*")) {
                left = number(left) * number(parseUnary());
            } else if (accept("/")) {
                double divisor = number(parseUnary());
                if (divisor == 0) {
                    // Division by zero throws, which makes the expression false.
                    throw new ArithmeticException();
                }
                left = number(left) / divisor;
            } else if (accept("%")) {
                left = number(left) % number(parseUnary());
            } else {
                return left;
            }
        }
    }

    private Object parseUnary() {
        if (accept("-")) {
            return -number(parseUnary());
        }
        return parsePrimary();
    }

    private Object parsePrimary() {
        skipSpaces();
        if (pos >= text.length()) {
            throw new IllegalArgumentException(text);
        }
        char c = text.charAt(pos);
        if (c == '(') {
            pos++;
            Object value = parseOr();
            if (!accept(")")) {
                throw new IllegalArgumentException(text);
            }
            return value;
        }
        if (c == '\'' || c == '"') {
            // A quoted text runs to the next quote of the same kind, with no escapes, so 'say
            // "hi"' keeps its inner double quotes.
            int end = text.indexOf(c, pos + 1);
            if (end < 0) {
                throw new IllegalArgumentException(text);
            }
            String value = text.substring(pos + 1, end);
            pos = end + 1;
            return value;
        }
        int start = pos;
        // A bare word stops at any operator character, quote, space or tab, so "a=b" splits into
        // a, =, b.
        while (pos < text.length() && "()!=<>&|+-*/%'\" \t".indexOf(text.charAt(pos)) < 0) {
            pos++;
        }
        if (start == pos) {
            throw new IllegalArgumentException(text);
        }
        String word = text.substring(start, pos);
        if (word.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (word.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        Double number = toNumber(word);
        return number != null ? (Object) number : word;
    }

    private static Double toNumber(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Boolean) {
            return null;
        }
        try {
            // A comma is taken as a decimal point, so the word "3,5" reads as 3.5.
            return Double.valueOf(String.valueOf(value).trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(Object value) {
        Double number = toNumber(value);
        if (number == null) {
            // Arithmetic on a non-number fails here, which evaluate turns into false.
            throw new IllegalArgumentException(String.valueOf(value));
        }
        return number;
    }

    private boolean accept(String token) {
        skipSpaces();
        // The token must match literally at the cursor after spaces, with no check of what follows
        // it.
        if (text.startsWith(token, pos)) {
            pos += token.length();
            return true;
        }
        return false;
    }

    private void skipSpaces() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }
}
