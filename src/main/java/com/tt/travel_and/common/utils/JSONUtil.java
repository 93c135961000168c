package com.tt.travel_and.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * JSON 工具（gson）。
 */
public class JSONUtil {
    /**
     * A String field also takes a JSON object or array, as its JSON text: ScanActivity reads a
     * scanned code once with its data as text, then again with its data as a bean.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(String.class,
            (JsonDeserializer<String>) (e, t, c) -> e.isJsonPrimitive() ? e.getAsString() : e.toString()).create();

    /**
     * Reads one key of a JSON object. A string or number comes back as its text, an object or
     * array as its JSON text (so an empty object gives "{}"); a missing key, a JSON null or a
     * text that is not an object gives null.
     */
    public static String getOneOfJsonValue(String json, String key) {
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement value = root.getAsJsonObject().get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for an empty or malformed text.
     */
    public static <T> T jsonToObject(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> T jsonToObject(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> List<T> jsonToListObject(String json, Class<T> clazz) {
        Type type = TypeToken.getParameterized(List.class, clazz).getType();
        return jsonToObject(json, type);
    }

    public static String objectToJSON(Object object) {
        return GSON.toJson(object);
    }
}
