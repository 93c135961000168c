package com.tt.travel_and.common.net.convertor;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Turns answers into the service's return type with gson; a String return type gets the text as
 * it came. Request bodies are made by the callers (RequestBodyUtil).
 */
public class JsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                try {
                    String text = value.string();
                    return type == String.class ? text : gson.fromJson(text, type);
                } finally {
                    value.close();
                }
            }
        };
    }
}
