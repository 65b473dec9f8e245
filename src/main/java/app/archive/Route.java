/*
 * A route whose start and end names become marker titles, and its legs.
 */
package app.archive;

import java.util.List;

public class Route extends Segment {
    public String startName;
    public String endName;
    public List<Leg> legs;
}
