package app.parse;

public class ParseException2 extends Exception {

    public ParseException2(String message) {
        super(message);
    }
}
