/*
 * Candidate routes; MapFragment.deliver draws only the first route of the first set.
 */
package app.archive;

import java.io.Serializable;
import java.util.List;

public class RouteSet implements Serializable  {
    public List<Route> routes;
}
