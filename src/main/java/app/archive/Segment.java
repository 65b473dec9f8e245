/*
 * Start and end coordinates shared by routes and their legs.
 */
package app.archive;

import java.io.Serializable;

public class Segment implements Serializable {
    public double startLat;
    public double startLng;
    public double endLat;
    public double endLng;
}
