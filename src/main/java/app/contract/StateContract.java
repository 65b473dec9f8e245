package app.contract;

public interface StateContract {

    /** Shows the current content again, e.g. after the language changed. */
    void refreshContent();
}
