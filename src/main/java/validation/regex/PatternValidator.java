package validation.regex;

import java.util.regex.Pattern;

/** Checks a whole text against a regular expression given by the configuration. */
public class PatternValidator {
    public final Pattern pattern;

    public PatternValidator(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public boolean validate(String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
