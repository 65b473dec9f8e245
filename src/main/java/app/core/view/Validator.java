package app.core.view;

public interface Validator {
    boolean isValid(String text);
    void reset();
}
