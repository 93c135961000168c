/*
 * Wraps files and strings as OkHttp request bodies, and builds an RSA-encrypted body for a JSON
 * parameter string. getFinalRequestBody passes a fixed Base64 key string through
 * ServerSetting.publicKey and turns the result into a PublicKey with RSAEncrypt.getPublicKey. It
 * then sends the Base64 ciphertext from RSAEncrypt.encrypt as the body.
 */
package com.tt.travel_and.base.utils;

import com.tt.travel_and.common.net.manager.ServerSetting;
import com.tt.travel_and.common.utils.LogUtils;

import java.io.File;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestBodyUtil {

    /**
     * Every part uses the same form field name and the image/png type, whatever the file holds.
     * The file's own name becomes the part's filename.
     */
    public static List<MultipartBody.Part> filesToMultipartBodyParts(List<File> files, String keyName) {
        List<MultipartBody.Part> parts = new ArrayList<>(files.size());
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData(keyName, file.getName(), requestBody);
            parts.add(part);
        }
        return parts;
    }



    public static RequestBody convertToRequestBody(String param){
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    public static RequestBody convertToRequestBodyMap(File file){
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    /**
     * 封装请求Body信息，参数经RSA公钥加密
     * @param param 请求参数(json格式)
     */
    public static RequestBody getFinalRequestBody(String param){
        LogUtils.e("连接参数信息:" + param);
        // If key parsing or encryption throws, the request goes out with empty content rather than
        // the plain parameter.
        String finalRequestBody = "";
        try {
            final PublicKey publicKey = RSAEncrypt.getPublicKey(ServerSetting.publicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDArPDJm7Ey+VGOHdj5X6AH8KGlhmZ7/MTVY3cGY87wJTcS+kAun/Cn1Kk9JnCR946c7b5kReWb9un0I/zFrRgFC369n35I+DbV7lcECs05DseSQo4QmsEzNZrDpQLhFmyHO8JbpYypP1T9XrRGMs3eBCHVBi9ZB//oNG6p9gxpjwIDAQAB"));
            finalRequestBody =RSAEncrypt.encrypt(param,publicKey);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The content is Base64 ciphertext, labelled with the JSON media type.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                finalRequestBody);
    }
}
