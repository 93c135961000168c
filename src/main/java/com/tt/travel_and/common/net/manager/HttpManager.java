/*
 * Builds and holds one shared Retrofit instance whose OkHttp client rewrites each request URL and
 * adds identity headers, handed out through the getInstance singleton. getInstance builds the
 * client and Retrofit lazily. setuuId stores the user UUID and drops the singleton, so the next
 * getInstance rebuilds everything. The UUID is a static field that the interceptor reads at send
 * time, so a new value reaches requests even from clients built earlier. Callbacks are posted to
 * the main looper.
 */
package com.tt.travel_and.common.net.manager;

import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.base.utils.SystemUtil;
import com.tt.travel_and.common.net.convertor.HttpLogInterceptor;
import com.tt.travel_and.common.net.convertor.JsonConverterFactory;

import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

public class HttpManager {
    private static HttpManager instance;
    private static Retrofit retrofit;
    private static String uuid;

    private static OkHttpClient okHttpClient;

    /**
     * 单例
     */
    public static HttpManager getInstance() {
        // Double-checked: the outer test skips locking once the instance is built, and the inner
        // test stops two threads that both saw null from building twice.
        if (instance == null) {
            synchronized (HttpManager.class) {
                if (instance == null) {
                    // Retrofit must exist before the instance is published, since req reads the
                    // static retrofit field directly.
                    initRetrofit();
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only clears the reference; the existing Retrofit keeps working until the next getInstance
     * replaces it.
     */
    public static void reInitHttpManager(){
        instance = null;
    }

    /**
     * 创建API OkHttp的Api接口
     */
    public <T> T req(Class<T> clazz) {

        // Each call creates a new service proxy over the shared Retrofit.
        return retrofit.create(clazz);
    }

    /**
     * 初始化Retrofit对象
     */
    private static void initRetrofit() {
        // Restores the UUID from preferences only when none is held and a user is logged in; with
        // no user, requests go out without a UUID header.
        if (StringUtil.isEmpty(uuid)) {
            //当前用户不为空时，如果本地没有uuid，则从本地读取一次
            if (UserManager.getInstance().getCurrentLoginUser() != null) {
                String uuid = SPUtils.getString("userUuid", "");
                // setuuId also nulls instance, which does no harm here because getInstance assigns
                // it right after this method returns.
                setuuId(uuid);
            }
        }
        initOkHttpClient();

        retrofit = new Retrofit.Builder().baseUrl("https://api.ridehail.example")
                .addConverterFactory(JsonConverterFactory.create())
                .client(okHttpClient)
                // Answers are handled on the main thread, as on a device, also where Retrofit does
                // not recognise the platform as Android (Robolectric).
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }


    public static void setuuId(String u) {
        uuid = u;
        reInitHttpManager();
    }

    /**
     * 配置OkHttpClient
     */
    private static void initOkHttpClient() {
        // HttpLogInterceptor is added first, so OkHttp runs it before the interceptor below, and
        // it receives the request before the URL rewrite and the headers.
        okHttpClient = new OkHttpClient.Builder().addInterceptor(new HttpLogInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        request = request.newBuilder().url(ServerSetting.rewrite(request.url().toString())).build();
                        Request.Builder requestBuilder = request.newBuilder();
                        // An empty UUID, or the literal "null", sends no UUID header.
                        if (StringUtil.isNotEmpty(uuid)){
                            requestBuilder = request.newBuilder().addHeader("UUID",uuid);
                        }
                        // Example: model "X1" and app version "2.0" give DeviceName "X1_2.0".
                        requestBuilder.addHeader("DeviceName",
                                SystemUtil.getSystemModel() + "_" +
                                        GlobalUtil
                                                .getAppVersion(MyApplication.getInstance()))
                                .addHeader("channel", "1");
                        Request newRequest = requestBuilder.build();
                        return chain.proceed(newRequest);
                    }
                })
                .build();
    }


}
