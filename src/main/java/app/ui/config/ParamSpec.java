package app.ui.config;

/** A parameter or attribute that a web widget declares: its name and the kind of its value. */
public class ParamSpec {

    public enum ParamType {
        TEXT,
        NUMBER,
        TABLE,
        BINARY
    }

    public String name;
    public ParamType type;

    public ParamSpec(String name, ParamType type) {
        this.name = name;
        this.type = type;
    }
}
