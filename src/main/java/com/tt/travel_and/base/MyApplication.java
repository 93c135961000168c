package com.tt.travel_and.base;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;

import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.base.utils.LanguageUtil;
import com.tt.travel_and.common.net.bean.BaseStateModel;
import com.tt.travel_and.mqtt.service.MyMqttService;
import com.tt.travel_and.user.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Locale;

/**
 * The application: the context every helper reaches through getInstance, and the language the
 * screens show.
 */
public class MyApplication extends Application {
    /** Appended to every stored key (SPUtils). */
    public static String prefsKeySuffix = "";
    /** Whether the chosen language is English. */
    public static boolean isEnglish;

    private static MyApplication instance;

    /** Id of the logged-in member, set at login. */
    public String userId;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        languageWork();
        GDLocationUtil.init(this);
        initUM();
        EventBusUtil.register(this);
    }

    /**
     * The server answered 401 (the login is no longer valid): the member is logged out and the
     * login screen opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginInvalid(BaseStateModel state) {
        UserManager.getInstance().clearUserInfo();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Registers the logged-in user for pushes: the vendor push service cannot be had here, so
     * the app's own news channel, the MQTT service, is started.
     */
    public void initUM() {
        if (UserManager.getInstance().isUserLogin()) {
            startService(new Intent(this, MyMqttService.class));
        }
    }

    /**
     * Applies the stored language to the application's resources.
     */
    public void languageWork() {
        Locale locale = LanguageUtil.getLocale(this);
        isEnglish = Locale.ENGLISH.equals(locale);
        if (locale == null) {
            return;
        }
        Configuration config = getResources().getConfiguration();
        config.setLocale(locale);
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }
}
