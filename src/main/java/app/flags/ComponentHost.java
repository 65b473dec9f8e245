package app.flags;

/**
 * Is told when the values behind an {@link ActionClickListener} change.
 */
public interface ComponentHost {
    void onChanged();
}
