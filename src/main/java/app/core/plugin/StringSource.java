package app.core.plugin;

public interface StringSource {

    boolean isAllowed(String value);

    String getSubtitle();

    String getTitle();
}
