package com.tt.travel_and.common.net.convertor;

import com.tt.travel_and.common.utils.LogUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request's address and the answer's code and text, leaving the answer readable.
 */
public class HttpLogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.e("请求: " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtils.e("响应: " + response.code() + " " + response.peekBody(64 * 1024).string());
        return response;
    }
}
