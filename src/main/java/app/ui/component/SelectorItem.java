package app.ui.component;

import java.io.Serializable;

/**
 * Selector item
 * Role: serializable data container for a picker item
 */

public class SelectorItem implements Serializable {

    public String value;

    public String label;

    public String subtitle;

    public String description;
}
