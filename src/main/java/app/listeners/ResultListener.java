package app.listeners;

import app.archive.Region;
import app.archive.RouteSet;

import java.util.List;

/**
 * Receives the routes found for a region of the map, or hears that none could be found.
 */
public interface ResultListener {

    void cancel();

    void deliver(List<RouteSet> routes, Region region);
}
