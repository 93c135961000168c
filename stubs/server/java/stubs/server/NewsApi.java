// Part of the stand-in for the app's server (not available here): news and news details.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers the paths of news and news details. Table "messages" (id, messageType, messageTitle,
 * messageContent, createTime, memberId: null for a notice to everyone). A member sees the notices
 * and the messages sent to them; the newest come first, ten to a page.
 */
public class NewsApi implements ServerReplacement.Module {

    private ServerReplacement server;

    @Override
    public void install(ServerReplacement server) {
        this.server = server;
        server.register("/app/msg/msglist.api", this::list);
        server.register("/app/msg/msgdetail.api", this::detail);
    }

    @Override
    public void reset() {
        add("2", "城际快线开通", "天津至北京首都国际机场的城际快线已开通，可在首页预约。", null);
        add("2", "春节出行提示", "春节期间机场、车站客流较大，请提前预约用车。", null);
        add("9", "系统维护通知", "本周日凌晨2:00至4:00系统维护，期间无法下单。", null);
    }

    /** Adds a message (memberId null: to everyone); later messages are newer. */
    private void add(String type, String title, String content, String memberId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(server.store().nextId()));
        m.addProperty("messageType", type);
        m.addProperty("messageTitle", title);
        m.addProperty("messageContent", content);
        m.addProperty("createTime", System.currentTimeMillis());
        m.addProperty("memberId", memberId);
        server.store().table("messages").put(m.get("id").getAsString(), m);
    }

    /** One page ("current" from 1, "size") of the messages of the given types with the keyword. */
    private Object list(Request r) throws ApiError {
        List<String> types = Arrays.asList(String.valueOf(r.str("messageTypes")).split(","));
        String keyword = r.str("keyword") == null ? "" : r.str("keyword");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : server.store().table("messages").values()) {
            if (types.contains(m.get("messageType").getAsString()) && visible(r, m)
                    && (m.get("messageTitle").getAsString().contains(keyword) || m.get("messageContent").getAsString().contains(keyword))) {
                all.add(m);
            }
        }
        all.sort(Comparator.comparing((JsonObject m) -> Long.parseLong(m.get("id").getAsString())).reversed());
        int current = Math.max(1, r.integer("current", 1)), size = Math.max(1, r.integer("size", 10));
        Map<String, Object> page = new HashMap<>();
        page.put("list", all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size)));
        page.put("current", current);
        page.put("size", size);
        page.put("total", all.size());
        return page;
    }

    private Object detail(Request r) throws ApiError {
        JsonObject m = server.store().table("messages").get(String.valueOf(r.str("messageId")));
        if (m == null || !visible(r, m)) {
            throw new ApiError(500, "消息不存在");
        }
        return m;
    }

    /** Notices are for everyone; a member's own messages only for that member. */
    private boolean visible(Request r, JsonObject m) throws ApiError {
        JsonElement owner = m.get("memberId");
        if (owner == null || owner.isJsonNull()) {
            return true;
        }
        return r.uuid != null && owner.getAsString().equals(server.member(r).get("id").getAsString());
    }
}
