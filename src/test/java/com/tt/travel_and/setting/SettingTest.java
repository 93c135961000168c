/*
 * Covers the settings screen against a replaced server that is started fresh before each test,
 * with the HTTP session id cleared. Logging out and cancelling the account both end at
 * backAtLogin. That helper checks that the login screen was started with CLEAR_TASK, that no user
 * is current and that the source screen is finishing. It returns the login intent so the
 * cancellation test can build the login screen from it. The update test clicks the version row
 * twice: once while the server knows no newer version, and once after VersionApi.publish has made
 * one available. It then waits for the downloaded file to match the published bytes. The
 * cancellation test follows the flow through to a fresh login with the same number, which must
 * create a different member.
 */
package com.tt.travel_and.setting;

import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;
import com.tt.travel_and.home.StartTest;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.setting.activity.PermanentAccountCancellationActivity;
import com.tt.travel_and.setting.activity.SettingActivity;
import com.tt.travel_and.user.LoginTest;
import com.tt.travel_and.user.activity.LoginActivity;
import com.tt.travel_and.user.activity.VerifyActivity;
import com.tt.travel_and.user.bean.UserInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.ServerReplacement;
import stubs.server.VersionApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: logging out, the update check with its download, and cancelling the account (after
 * which the launcher goes on home logged out and the number logs in again as a new user).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Set before every test; the tests read its request counts, its last request and its members
     * table.
     */
    private ServerReplacement server;

    @Before
    public void loggedOut() {
        server = TestSupport.server();
        // Clears the session id held by HttpManager so nothing carries over from an earlier test;
        // the cancellation test later expects the version request to be sent with a null uuid.
        HttpManager.setuuId(null);
    }

    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** The login screen was started on a fresh task; its intent. */
    private static Intent backAtLogin(android.app.Activity from) {
        // getNextStartedActivity removes the intent from the queue, so callers that peeked earlier
        // can still read it here exactly once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The CLEAR_TASK bit means the login screen replaces the whole task rather than sitting on
        // top of the settings screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(UserManager.getInstance().getCurrentLoginUser());
        assertTrue(from.isFinishing());
        return next;
    }

    @Test
    public void logoutClearsTheUser() {
        TestSupport.loginAs("13700003333");
        SettingActivity settings = settings();
        settings.findViewById(R.id.btn_setting_exit_account).performClick();
        // Runs work the logout click posted to the main looper before the started activity and the
        // current user are checked.
        ShadowLooper.idleMainLooper();
        backAtLogin(settings);
    }

    @Test
    public void theSameVersionIsTheNewestAndANewerOneIsOfferedAndDownloaded() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_setting_current_version).performClick();
        // Waits for exactly one version request and one toast. That toast must be the "already
        // newest" text, and no dialog may have opened.
        TestSupport.waitFor("the answer", () -> server.requestCount("/app/version/version.api") == 1 && ShadowToast.shownToastCount() == 1);
        assertEquals(settings.getString(R.string.dialog_confirm_update_already_new), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // From here the server offers a newer version, so the same click shows a notice dialog
        // instead of a toast.
        VersionApi.publish("9.9.9", false);
        settings.findViewById(R.id.rl_setting_current_version).performClick();
        TestSupport.waitFor("the offer", () -> ShadowDialog.getLatestDialog() instanceof CommonNoticeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_confirm).performClick();
        // The "updating" toast is shown straight after confirming, before the download finishes.
        assertEquals(settings.getString(R.string.dialog_confirm_update_updateing), ShadowToast.getTextOfLatestToast());
        // The download target under external storage; the wait ends only once the file exists and
        // its bytes equal the package the server publishes.
        File apk = new File(Environment.getExternalStorageDirectory(), "TjTripCus/TjTrip.apk");
        TestSupport.waitFor("the package", () -> apk.isFile()
                && Arrays.equals(VersionApi.packageBytes(), Files.readAllBytes(apk.toPath())));
    }

    @Test
    public void cancelledMemberLogsInAgainAsANewUser() {
        // The launcher is taken through its guide before login; the later check expects the
        // launcher to go straight to HomeActivity.
        StartTest.throughGuide(StartTest.launcher());
        UserInfoBean user = TestSupport.loginAs("13600004444");
        SettingActivity settings = settings();
        settings.findViewById(R.id.rl_setting_permanent_account_cancellation).performClick();
        // Builds the cancellation screen from the intent the settings row click started, so it
        // gets any extras that intent carries.
        PermanentAccountCancellationActivity cancel = Robolectric.buildActivity(PermanentAccountCancellationActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // The phone is shown with its middle four digits replaced by asterisks and spaces around
        // them.
        assertEquals("136 **** 4444",
                ((TextView) cancel.findViewById(R.id.tv_permanent_account_cancellation_phone)).getText().toString());

        cancel.findViewById(R.id.bt_permanent_account_cancellation).performClick();
        // peekNextStartedActivity leaves the intent queued so backAtLogin can still take and check
        // it.
        TestSupport.waitFor("the cancellation", () -> shadowOf(cancel).peekNextStartedActivity() != null);
        // The server's members table is keyed by the id as a string; the member's entry must be
        // gone.
        assertFalse(server.store().table("members").containsKey(String.valueOf(user.getId())));

        Intent atLogin = backAtLogin(cancel);

        // Opened again from the launcher, the app goes on home, logged out.
        assertEquals(HomeActivity.class.getName(), StartTest.launcher().getComponent().getClassName());
        // The launcher's version request, made after cancellation, must carry no session id.
        assertNull(server.lastRequest("/app/version/version.api").uuid);

        // The login screen it opens gets a code for the same number, which logs in a new user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, atLogin).setup().get();
        // Requests a code for the same number through the login intent returned above.
        VerifyActivity verify = LoginTest.codeScreen(login, "13600004444");
        LoginTest.enter(verify, LoginTest.sentCode("13600004444"));
        TestSupport.waitFor("the login", () -> shadowOf(verify).peekNextStartedActivity() != null);
        // The isNewUser extra defaults to false, so the test passes only if the login screen sets
        // it to true.
        assertTrue(shadowOf(verify).getNextStartedActivity().getBooleanExtra("isNewUser", false));
        // A different id shows the server created a new member rather than reviving the cancelled
        // one.
        assertNotEquals(user.getId(), UserManager.getInstance().getCurrentLoginUser().getId());
    }
}
