// Part of the stand-in for the app's server (not available here): the recommend code, the people recommended and sharing.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the paths of the member's recommendation data (for the share link and for the QR code).
 * The recommend code is the member's id: stable, and what the scan path (TripApi, doRecommend)
 * looks up and records as "recommendId" on the member who was recommended, so the people a member
 * recommended are the members whose "recommendId" is that member's id. The download link carries
 * the member's id. Keeps no table of its own; reads "members".
 */
public class RecommendApi implements ServerReplacement.Module {

    private ServerReplacement server;

    @Override
    public void install(ServerReplacement server) {
        this.server = server;
        server.register("/app/recommend/getRecommendIdInfinite.api", this::recommend);
        server.register("/app/recommend/getMyRecommendId.api", this::recommend);
    }

    @Override
    public void reset() {
    }

    /** The logged-in member's recommend code, the recommender type asked for ("distType") and the download link. */
    private Object recommend(Request r) throws ApiError {
        JsonObject member = server.member(r);
        String id = member.get("id").getAsString();
        Map<String, Object> a = new HashMap<>();
        a.put("recommendId", id);
        a.put("distType", r.str("distType"));
        a.put("downloadUrl", "https://share.example/recommend?currentId=" + id);
        return a;
    }
}
