// Part of the stand-in for the app's server (not available here): one request as a handler sees it.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.Map;

/** The path, the readable parameters (decrypted JSON, query or form fields), headers and uploaded files. */
public class Request {
    public final String path;
    public final JsonObject params;
    /** Header "UUID", the signed-in user's token; null when absent. */
    public final String uuid;
    private final Headers headers;
    private final Map<String, byte[]> files;

    Request(String path, JsonObject params, Headers headers, Map<String, byte[]> files) {
        this.path = path;
        this.params = params;
        this.headers = headers;
        this.files = files;
        this.uuid = headers.getFirst("UUID");
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /** Bytes of the uploaded file under this form name, or null. */
    public byte[] file(String name) {
        return files.get(name);
    }

    /** The parameter as text; null when missing or null. */
    public String str(String key) {
        JsonElement e = params.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int integer(String key, int dflt) {
        try {
            return (int) Double.parseDouble(str(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    public double number(String key, double dflt) {
        try {
            return Double.parseDouble(str(key).trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }
}
