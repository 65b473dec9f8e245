package app.photo.capture;

/** Told how a photo capture or a gallery pick ended. */
public interface ResultCallback {
    void onSuccess();

    void onError(int code);
}
