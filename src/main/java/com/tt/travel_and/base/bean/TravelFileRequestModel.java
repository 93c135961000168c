/*
 * Gathers text fields and files by form name, then getFinalFileRequestBody turns them into one
 * multipart form. Both maps keep insertion order, and all text fields are written before any file
 * part.
 */
package com.tt.travel_and.base.bean;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A file upload: files by form name and text fields, sent as one multipart form.
 */
public class TravelFileRequestModel {
    private final Map<String, File> files = new LinkedHashMap<>();
    private final Map<String, String> parms = new LinkedHashMap<>();

    public void addFile(String name, File file) {
        files.put(name, file);
    }

    public void addParms(String key, String value) {
        parms.put(key, value);
    }

    public MultipartBody getFinalFileRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> parm : parms.entrySet()) {
            // A null value is sent as an empty field rather than dropped, and reusing a name
            // replaces its earlier value.
            builder.addFormDataPart(parm.getKey(), parm.getValue() == null ? "" : parm.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            // Every file part is declared image/png whatever the file holds, and it is named after
            // the file itself.
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.parse("image/png"), file.getValue()));
        }
        return builder.build();
    }
}
