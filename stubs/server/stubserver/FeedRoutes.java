/*
 * Part of the stand-in server: the feed server's channel and list paths, answered from data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The feed server's paths of the stand-in server. channel.do answers the data file's "channels";
 * list.do answers {"news": [...]}, the "news" items whose cid is the query's cid, in file order,
 * page by page: page 1 (the default, and for anything below 1) is the first, size items a page
 * (default 10). A page past the end is empty.
 */
class FeedRoutes {
    static void install(StubServer server) {
        server.route("/feed/2025/channel.do", query -> {
            JsonObject answer = new JsonObject();
            answer.add("channels", server.data.getAsJsonArray("channels"));
            return answer;
        });
        server.route("/feed/2025/list.do", query -> {
            int page = Math.max(1, number(query, "page", 1));
            int size = Math.max(0, number(query, "size", 10));
            JsonArray all = new JsonArray();
            for (JsonElement item : server.data.getAsJsonArray("news")) {
                if (item.getAsJsonObject().get("cid").getAsString().equals(query.get("cid"))) {
                    all.add(item);
                }
            }
            JsonArray news = new JsonArray();
            for (long i = (page - 1L) * size; i < Math.min(all.size(), (long) page * size); i++) {
                news.add(all.get((int) i));
            }
            JsonObject answer = new JsonObject();
            answer.add("news", news);
            return answer;
        });
    }

    private static int number(Map<String, String> query, String key, int def) {
        try {
            return Integer.parseInt(query.get(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
