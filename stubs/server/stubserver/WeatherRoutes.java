/*
 * Part of the stand-in server: the weather server's weather and config paths, answered from data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The weather server's paths of the stand-in server: the weather for the place nearest to the
 * coordinates sent (the first place of "places" without any), and the weather config.
 */
class WeatherRoutes {
    static void install(StubServer server) {
        server.route("/weather/now.do", query -> now(server.data.getAsJsonArray("places"), query.get("lat"), query.get("lon")));
        server.route("/weather/config.do", query -> server.data.get("weatherConfig"));
    }

    static JsonObject now(JsonArray places, String lat, String lon) {
        boolean located = lat != null && lon != null;
        JsonObject place = places.get(0).getAsJsonObject();
        if (located) {
            double la = Double.parseDouble(lat);
            double lo = Double.parseDouble(lon);
            double best = Double.MAX_VALUE;
            for (JsonElement element : places) {
                JsonObject p = element.getAsJsonObject();
                double dLa = p.get("latitude").getAsDouble() - la;
                double dLo = (p.get("longitude").getAsDouble() - lo) * Math.cos(Math.toRadians(la));
                if (dLa * dLa + dLo * dLo < best) {
                    best = dLa * dLa + dLo * dLo;
                    place = p;
                }
            }
        }
        JsonObject location = new JsonObject();
        for (String key : new String[]{"province", "city", "district", "latitude", "longitude"}) {
            location.add(key, place.get(key));
        }
        location.addProperty("located", located);
        JsonObject answer = place.getAsJsonObject("weather").deepCopy();
        answer.add("location", location);
        return answer;
    }
}
