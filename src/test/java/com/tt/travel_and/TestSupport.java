package com.tt.travel_and;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.user.bean.UserInfoBean;

import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import stubs.server.ServerReplacement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the server replacement, waiting on the main looper, reading the QR codes
 * that screens write, finding views and buttons, turning wheels, a picture's centre pixel, and views that record what their presenter tells them.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * The server replacement, started once, with its state cleared; the app forgets its login,
     * the buttons take clicks again (each test's clock starts anew) and screens of earlier tests
     * no longer hear the event bus (this test's application still does, if it listened).
     */
    public static ServerReplacement server() {
        ServerReplacement server = ServerReplacement.get();
        server.reset();
        HttpManager.setuuId(null);
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            boolean appHears = org.greenrobot.eventbus.EventBus.getDefault().isRegistered(MyApplication.getInstance());
            bus.set(null, null);
            if (appHears) {
                org.greenrobot.eventbus.EventBus.getDefault().register(MyApplication.getInstance());
            }
            java.lang.reflect.Field lastClick = com.tt.travel_and.base.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Puts an unused coupon of the member on the server, kept until 2099-12-31, one of it; a null
     * callType fits every kind of ride. Returned for a test to change further.
     */
    public static JsonObject coupon(ServerReplacement server, String id, String memberId, String callType, Number voucher, Number condition) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("id", id);
        coupon.addProperty("memberId", memberId);
        if (callType != null) {
            coupon.addProperty("callType", callType);
        }
        coupon.addProperty("couponType", "1");
        coupon.addProperty("freeVoucher", voucher);
        coupon.addProperty("freeCondition", condition);
        coupon.addProperty("endTime", "2099-12-31");
        coupon.addProperty("count", 1);
        coupon.addProperty("webappType", "1");
        coupon.addProperty("state", "unused");
        server.store().table("coupons").put(id, coupon);
        return coupon;
    }

    /**
     * Logs a member in the way the login screen leaves things: the server gives out a login, and
     * the app stores the user and its UUID (also the news channel's client id) and sends the UUID.
     */
    public static UserInfoBean loginAs(String phone) {
        ServerReplacement server = ServerReplacement.get();
        JsonObject member = server.member(phone);
        server.login(member);
        UserInfoBean user = JSONUtil.jsonToObject(member.toString(), UserInfoBean.class);
        MyApplication.getInstance().userId = String.valueOf(user.getId());
        UserManager.getInstance().saveUserInfo(user);
        HttpManager.setuuId(user.getUuid());
        SPUtils.putString("userUuid", user.getUuid());
        return user;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting for " + what);
    }

    /** The text of the QR code a screen wrote to this file; the file and its folders are removed. */
    public static String readQrCode(File file) throws Exception {
        BufferedImage image = ImageIO.read(file);
        for (File f = file; f != null; f = f.getParentFile()) {
            f.delete();
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** The views of a type under root, root first. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The button under root that shows this text. */
    public static Button button(View root, String text) {
        for (Button b : find(root, Button.class)) {
            if (text.contentEquals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** The centre pixel of a picture. */
    public static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Turns the wheel to the value as a finger does: its listener hears the change. */
    public static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }

    /** A view of the given type that records each call made on it. */
    public static <T> Recorder<T> recorder(Class<T> type) {
        return new Recorder<>(type);
    }

    public static final class Recorder<T> implements InvocationHandler {
        public final T view;
        private final List<Object[]> calls = new ArrayList<>();

        @SuppressWarnings("unchecked")
        Recorder(Class<T> type) {
            view = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, this);
        }

        @Override
        public synchronized Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : "recorder";
            }
            Object[] call = new Object[1 + (args == null ? 0 : args.length)];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        }

        /** The arguments of the first call of that name, or null if there was none. */
        public synchronized Object[] args(String name) {
            for (Object[] call : calls) {
                if (call[0].equals(name)) {
                    return Arrays.copyOfRange(call, 1, call.length);
                }
            }
            return null;
        }

        public boolean called(String name) {
            return args(name) != null;
        }
    }
}
