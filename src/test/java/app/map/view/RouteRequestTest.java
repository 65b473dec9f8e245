/*
 * Passes a directions-style JSON answer to RouteRequest.parse and checks the RouteSet list it
 * returns. A route starts where its first leg starts and ends where its last leg ends. Each leg
 * keeps its distance and the end points of its steps. An answer with no routes key still gives one
 * set, and that set is empty.
 */
package app.map.view;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.archive.Leg;
import app.archive.Route;
import app.archive.RouteSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RouteRequestTest {

    /**
     * One leg: start longitude 2.0, end longitude 3.0, distance 1200, and two steps, the first
     * ending at fromLat + 0.5 and the second at toLat.
     */
    private static String leg(double fromLat, double toLat, String from, String to) {
        return "{\"start_location\":{\"lat\":" + fromLat + ",\"lng\":2.0},\"end_location\":{\"lat\":" + toLat + ",\"lng\":3.0},"
                + "\"distance\":{\"value\":1200},\"start_address\":\"" + from + "\",\"end_address\":\"" + to + "\","
                + "\"steps\":[{\"end_location\":{\"lat\":" + (fromLat + 0.5) + ",\"lng\":2.5}},"
                + "{\"end_location\":{\"lat\":" + toLat + ",\"lng\":3.0}}]}";
    }

    @Test
    public void directionsAnswerIsParsedIntoTheRouteTheMapDraws() throws Exception {
        // Two legs, A to B (lat 1.0 to 4.0) and B to C (lat 4.0 to 6.0), so the route should run
        // from 1.0 "A" to 6.0 "C".
        JSONObject answer = new JSONObject("{\"routes\":[{\"legs\":[" + leg(1.0, 4.0, "A", "B") + "," + leg(4.0, 6.0, "B", "C") + "]}]}");

        List<RouteSet> sets = RouteRequest.parse(answer);

        Route route = sets.get(0).routes.get(0);
        assertEquals(1.0, route.startLat, 0);
        assertEquals("A", route.startName);
        assertEquals(6.0, route.endLat, 0);
        assertEquals("C", route.endName);
        assertEquals(2, route.legs.size());
        Leg first = route.legs.get(0);
        // The leg's distance of 1200 lands in lowerBound, and upperBound stays 0.
        assertEquals(1200, first.lowerBound, 0);
        assertEquals(0, first.upperBound, 0);
        // Step latitudes come back as strings: the first is 1.0 + 0.5 = "1.5", the second the
        // leg's end, "4.0".
        assertEquals("1.5", first.steps.get(0).get("lat"));
        assertEquals("4.0", first.steps.get(1).get("lat"));
    }

    @Test
    public void answerWithoutRoutesGivesAnEmptySet() throws Exception {
        // get(0) shows that one set is returned even without routes.
        assertTrue(RouteRequest.parse(new JSONObject("{\"status\":\"ZERO_RESULTS\"}")).get(0).routes.isEmpty());
    }
}
