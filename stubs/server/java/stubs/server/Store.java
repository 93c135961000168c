// Part of the stand-in for the app's server (not available here): the state that the modules share.
package stubs.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Records as JSON objects in named tables, keyed by id. Tables the modules share:
 * "members" (the fields of the app's UserInfoBean), and those each module documents.
 */
public class Store {
    private final Map<String, Map<String, JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    public Map<String, JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    void clear() {
        tables.clear();
    }
}
