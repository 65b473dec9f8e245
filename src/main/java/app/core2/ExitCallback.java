package app.core2;

/**
 * A view that leaves its input state when the activity saves its state (KeyboardWebView).
 */
public interface ExitCallback {
    void exit();
}
