/*
 * Fetches the route between the two corners of a region from the directions web service on a
 * background thread. run builds the request URL, downloads the whole answer and parses it into one
 * route set. It then posts the outcome to the main thread, where the listener gets either deliver
 * with the routes and region, or cancel. The thread must be started with start, not run, for the
 * download to stay off the calling thread.
 */
package app.map.view;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.archive.Leg;
import app.archive.Region;
import app.archive.Route;
import app.archive.RouteSet;
import app.listeners.ResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Looks the route of a region up with the directions web service, off the main thread, and hands
 * the routes (or the failure) to the listener on the main thread.
 */
public class RouteRequest extends Thread {

    public static final String SERVICE_URL = "https://maps.googleapis.com/maps/api/directions/json";

    public final Region region;
    public final String apiKey;
    public final ResultListener listener;

    public RouteRequest(Region region, String apiKey, ResultListener listener) {
        this.region = region;
        this.apiKey = apiKey;
        this.listener = listener;
    }

    public final String buildUrl() {
        // The origin is the south-west corner and the destination the north-east corner, each as
        // lat,lng. The builder encodes the comma, so a corner at (1.5, 2.5) becomes
        // origin=1.5%2C2.5.
        Uri.Builder builder = Uri.parse(SERVICE_URL).buildUpon()
                .appendQueryParameter("origin", region.southWest.latitude + "," + region.southWest.longitude)
                .appendQueryParameter("destination", region.northEast.latitude + "," + region.northEast.longitude);
        // The mode and key parameters are only sent when they are set and not empty.
        if (region.kind != null && !region.kind.isEmpty()) {
            builder.appendQueryParameter("mode", region.kind);
        }
        if (apiKey != null && !apiKey.isEmpty()) {
            builder.appendQueryParameter("key", apiKey);
        }
        return builder.build().toString();
    }

    @Override
    public void run() {
        List<RouteSet> routes = null;
        try {
            routes = parse(new JSONObject(download(buildUrl())));
        } catch (IOException | JSONException e) {
            routes = null;
        }
        // Copied into a final local so that the Runnable can capture it.
        final List<RouteSet> result = routes;
        // Posting to the main looper makes both listener calls run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // parse always returns one set, so an answer with no routes arrives here as an
                // empty first set and cancels.
                if (result == null || result.isEmpty() || result.get(0).routes.isEmpty()) {
                    listener.cancel();
                } else {
                    listener.deliver(result, region);
                }
            }
        });
    }

    public static String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // An HTTP error status makes getInputStream throw IOException, which run turns into a
            // cancel.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            // The whole body is held in memory and decoded as UTF-8.
            return out.toString("UTF-8");
        } finally {
            // Runs on success and on failure alike.
            connection.disconnect();
        }
    }

    /**
     * One route set holding the routes of the answer; each step is kept as the latitude and
     * longitude of its end point.
     */
    public static List<RouteSet> parse(JSONObject answer) throws JSONException {
        RouteSet set = new RouteSet();
        set.routes = new ArrayList<>();
        // A missing routes array gives a set with no routes rather than an error.
        JSONArray routes = answer.optJSONArray("routes");
        for (int r = 0; routes != null && r < routes.length(); r++) {
            // The legs, start_location, end_location and steps entries are required; the get calls
            // throw JSONException when one is missing.
            JSONArray legs = routes.getJSONObject(r).getJSONArray("legs");
            Route route = new Route();
            route.legs = new ArrayList<>();
            for (int l = 0; l < legs.length(); l++) {
                JSONObject legJson = legs.getJSONObject(l);
                Leg leg = new Leg();
                JSONObject start = legJson.getJSONObject("start_location");
                JSONObject end = legJson.getJSONObject("end_location");
                leg.startLat = start.getDouble("lat");
                leg.startLng = start.getDouble("lng");
                leg.endLat = end.getDouble("lat");
                leg.endLng = end.getDouble("lng");
                // The distance and duration values are optional and default to 0.
                leg.lowerBound = legJson.has("distance") ? legJson.getJSONObject("distance").getDouble("value") : 0;
                leg.upperBound = legJson.has("duration") ? legJson.getJSONObject("duration").getDouble("value") : 0;
                leg.steps = new ArrayList<>();
                JSONArray steps = legJson.getJSONArray("steps");
                for (int s = 0; s < steps.length(); s++) {
                    JSONObject point = steps.getJSONObject(s).getJSONObject("end_location");
                    HashMap<String, String> step = new HashMap<>();
                    step.put("lat", String.valueOf(point.getDouble("lat")));
                    step.put("lng", String.valueOf(point.getDouble("lng")));
                    leg.steps.add(step);
                }
                // The route starts where its first leg starts, while every leg overwrites the end,
                // so legs A to B and B to C give a route from A to C.
                if (l == 0) {
                    route.startLat = leg.startLat;
                    route.startLng = leg.startLng;
                    // optString gives an empty name when the address is missing.
                    route.startName = legJson.optString("start_address");
                }
                route.endLat = leg.endLat;
                route.endLng = leg.endLng;
                route.endName = legJson.optString("end_address");
                route.legs.add(leg);
            }
            set.routes.add(route);
        }
        List<RouteSet> result = new ArrayList<>();
        result.add(set);
        return result;
    }
}
