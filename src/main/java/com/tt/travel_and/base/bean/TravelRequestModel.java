package com.tt.travel_and.base.bean;

import com.google.gson.Gson;
import com.tt.travel_and.base.utils.RequestBodyUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

/**
 * A request's parameters by name; its final body is their JSON, encrypted by RequestBodyUtil.
 */
public class TravelRequestModel extends HashMap<String, Object> {

    public TravelRequestModel add(String key, Object value) {
        put(key, value);
        return this;
    }

    public RequestBody getFinalRequestBody() {
        return RequestBodyUtil.getFinalRequestBody(new Gson().toJson(this));
    }
}
