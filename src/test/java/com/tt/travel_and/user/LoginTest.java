/*
 * Drives the code login end to end against the ServerReplacement stub: tryLogin fills the login
 * screen, codeScreen follows its intent to VerifyActivity, sentCode reads the code the stub stored
 * for the phone, and enter types it in. A good code leads to the next screen with the user set,
 * the uuid in SPUtils and the MQTT service started; a wrong code, a session the server ended or
 * bad input leave the user logged out. codeScreen, enter and sentCode are public static so other
 * tests can log in the same way.
 */
package com.tt.travel_and.user;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.user.activity.LoginActivity;
import com.tt.travel_and.user.activity.UserAddressActivity;
import com.tt.travel_and.user.activity.UserMessageActivity;
import com.tt.travel_and.user.activity.VerifyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login with a code sent to the phone: the code screen logs in, the user and its uuid are kept,
 * and requests carry the UUID, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String PHONE = "13800001111";
    private ServerReplacement server;

    @Before
    public void loggedOut() {
        server = TestSupport.server();
        // Clears the uuid held by HttpManager so no test starts with one from an earlier test.
        HttpManager.setuuId(null);
    }

    /**
     * Sets the agreement box and the phone, taps next, runs the looper and answers the latest
     * toast, which may be left from an earlier action if this tap shows none.
     */
    private static String tryLogin(LoginActivity login, boolean agree, String phone) {
        ((CheckBox) login.findViewById(R.id.cb_login_agree_agreement)).setChecked(agree);
        ((EditText) login.findViewById(R.id.et_login_phone_num)).setText(phone);
        login.findViewById(R.id.btn_login_next).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    private VerifyActivity codeScreen() {
        return codeScreen(Robolectric.buildActivity(LoginActivity.class).setup().get(), PHONE);
    }

    /** Asks a code for the number on the login screen; the code screen that opens. */
    public static VerifyActivity codeScreen(LoginActivity login, String phone) {
        tryLogin(login, true, phone);
        // peek only looks; the intent is taken with getNext once it is there.
        TestSupport.waitFor("the code screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(VerifyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(VerifyActivity.class, next).setup().get();
    }

    /** Types the code into the code entry, as the user does. */
    public static void enter(VerifyActivity verify, String code) {
        // The code entry is a ViewGroup whose child at index 1 is the EditText the code goes into.
        ViewGroup entry = verify.findViewById(R.id.vc_verify);
        ((EditText) entry.getChildAt(1)).setText(code);
    }

    private String sentCode() {
        return sentCode(PHONE);
    }

    public static String sentCode(String phone) {
        // The code exists in the stub's codes table only after a code was asked for this phone.
        return ServerReplacement.get().store().table("codes").get(phone).get("code").getAsString();
    }

    @Test
    public void theSentCodeLogsIn() {
        VerifyActivity verify = codeScreen();
        // Country code added and the middle four digits hidden: 13800001111 gives +86 138 ****
        // 1111.
        assertEquals("+86 138 **** 1111", ((TextView) verify.findViewById(R.id.tv_verify_phonenum)).getText().toString());
        enter(verify, sentCode());
        TestSupport.waitFor("the login", () -> shadowOf(verify).peekNextStartedActivity() != null);

        // A first login is a new user's, who is asked for the addresses next.
        Intent next = shadowOf(verify).getNextStartedActivity();
        assertEquals(UserAddressActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isNewUser", false));
        // The uuid the server gave the member must be the one kept under userUuid.
        String uuid = server.member(PHONE).get("uuid").getAsString();
        assertEquals(PHONE, UserManager.getInstance().getCurrentLoginUser().getPhoneNumber());
        assertEquals(uuid, SPUtils.getString("userUuid", ""));
        // Logging in also starts the MQTT service.
        assertEquals("com.tt.travel_and.mqtt.service.MyMqttService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        // The home screen's drawer shows the member now logged in.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(PHONE, ((TextView) home.findViewById(R.id.tv_home_menu_phone)).getText().toString());

        // After a restart the stored uuid is read back and sent.
        HttpManager.setuuId(null);
        // With HttpManager's uuid cleared, the uuid this profile request sends must come from
        // SPUtils.
        Robolectric.buildActivity(UserMessageActivity.class).setup();
        TestSupport.waitFor("the profile", () -> server.requestCount("/app/orderlist/getmember.api") == 1);
        assertEquals(uuid, server.lastRequest("/app/orderlist/getmember.api").uuid);
    }

    @Test
    public void aLoginTheServerEndedOpensTheLoginScreenToLogInAgain() {
        TestSupport.loginAs(PHONE);
        // The stub ends the member's session, so the next request is refused.
        server.logout(server.member(PHONE));
        Robolectric.buildActivity(UserMessageActivity.class).setup();
        // The login screen is started from the application, so its shadow is read.
        TestSupport.waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The refused request also cleared the current user.
        assertNull(UserManager.getInstance().getCurrentLoginUser());

        // The login screen is built from the intent that was started; logging in again stores the
        // member's current uuid.
        VerifyActivity verify = codeScreen(Robolectric.buildActivity(LoginActivity.class, next).setup().get(), PHONE);
        enter(verify, sentCode());
        TestSupport.waitFor("the login", () -> shadowOf(verify).peekNextStartedActivity() != null);
        assertEquals(server.member(PHONE).get("uuid").getAsString(), SPUtils.getString("userUuid", ""));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        VerifyActivity verify = codeScreen();
        // Adds one to the sent code, wraps at a million and pads to six digits: 123456 gives
        // 123457, 999999 gives 000000, so a six-digit code never matches.
        enter(verify, String.format("%06d", (Integer.parseInt(sentCode()) + 1) % 1000000));
        // Waits for the login request and a toast together, since the toast follows the reply.
        TestSupport.waitFor("the refusal", () -> server.requestCount("/app/member/login.api") == 1
                && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(UserManager.getInstance().getCurrentLoginUser());
        assertNull(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void noCodeIsAskedWithoutAgreementOrAValidNumber() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No agreement gives the agreement warning even with a good number.
        assertEquals(login.getString(R.string.login_agree_agreement), tryLogin(login, false, PHONE));
        assertEquals(login.getString(R.string.login_warn_no_phonenum), tryLogin(login, true, ""));
        // A ten-digit number starting with 2 gives the bad-number warning.
        assertEquals(login.getString(R.string.login_warn_phonenum), tryLogin(login, true, "2380000111"));
        // None of the three tries reached sendcode.
        assertEquals(0, server.requestCount("/app/member/sendcode.api"));
    }
}
