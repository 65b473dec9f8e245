package app.parse;

/** The format a parse state was read from. */
public class FormatResult {
}
