/*
 * One leg of a route; MapFragment.deliver parses each step map into coordinates.
 */
package app.archive;

import java.util.HashMap;
import java.util.List;

public class Leg extends Segment {
    public List<HashMap<String, String>> steps;
    public double lowerBound;
    public double upperBound;
}
