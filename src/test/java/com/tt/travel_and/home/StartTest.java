/*
 * Drives the launcher (SplashActivity) through its version check to the screen it starts next.
 * launch() wraps launcher() and also asserts a single request to the version endpoint.
 * throughGuide() takes the guide intent and returns what the guide's last page starts. offer()
 * starts a fresh launcher and waits for the CommonNoticeDialog prompt that VersionApi.publish
 * brings on. In the first test, the second launch runs after the first has left "1.0.0" under
 * "app_version", and it then goes straight home instead of to the guide.
 */
package com.tt.travel_and.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.widget.common.CommonNoticeDialog;
import com.tt.travel_and.home.activity.GuideActivity;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubs.server.ServerReplacement;
import stubs.server.VersionApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher checks the version, shows the guide on a first start and goes straight home after;
 * it offers a newer version first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * launch() runs twice in one test and expects a count of exactly 1 each time, so the count
     * taken from TestSupport.server() must start afresh on each call.
     */
    private Intent launch() {
        ServerReplacement server = TestSupport.server();
        Intent next = launcher();
        assertEquals(1, server.requestCount("/app/version/version.api"));
        return next;
    }

    /** Opens the app from its icon; the screen the launcher goes on to after the version check. */
    public static Intent launcher() {
        // setup() takes the launcher through create, start and resume, which is where the version
        // check begins.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check answers after setup returns, so the condition only peeks at the started
        // intent, which leaves it in place for the next line to take.
        TestSupport.waitFor("the version check", () -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuideThenHomeAndSecondStartGoesHome() {
        // The first start goes to the guide, and throughGuide passes that intent through the guide
        // to the home screen it starts.
        assertEquals(HomeActivity.class.getName(), throughGuide(launch()).getComponent().getClassName());
        // After the first start, "app_version" holds "1.0.0", and the stored value is read back
        // with an empty default.
        assertEquals("1.0.0", SPUtils.getAllString("app_version", ""));

        // With the version already stored, the guide is skipped.
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());

        // A newer version that is not forced can be put off, and the start goes on home.
        VersionApi.publish("9.9.9", false);
        // The prompt must be showing before its cancel button can be found on the latest dialog.
        SplashActivity splash = offer();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_notice_dialog_cancel).performClick();
        // Cancelling an optional update lets the same launcher go on to HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    /** The guide a first start opens, paged to its last page and entered; the screen it starts. */
    public static Intent throughGuide(Intent first) {
        // The intent must name the guide, and it is then used to build the GuideActivity so that
        // its extras reach the screen.
        assertEquals(GuideActivity.class.getName(), first.getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, first).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Three pages means index 2 is the last one.
        assertEquals(3, pager.getAdapter().getCount());
        // A ViewPager holds only a few pages as children, so after the move the loop searches the
        // children it holds for the one whose enter button is visible, and keeps the last such
        // button it finds.
        pager.setCurrentItem(2);
        View enter = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.btn_guide_item);
            if (button.getVisibility() == View.VISIBLE) {
                enter = button;
            }
        }
        enter.performClick();
        // Entering finishes the guide as well as starting the next screen.
        assertTrue(guide.isFinishing());
        return shadowOf(guide).getNextStartedActivity();
    }

    @Test
    public void aForcedUpdateLeavesNoWayPastItsPromptAndDownloadsThePackage() throws Exception {
        // Only the server is needed here; the result is unused.
        TestSupport.server();
        // true marks 9.9.9 as forced, which hides the way past the prompt.
        VersionApi.publish("9.9.9", true);
        SplashActivity splash = offer();
        Dialog prompt = ShadowDialog.getLatestDialog();
        // A forced prompt hides cancel and cannot be dismissed from outside, so confirm is the
        // only choice.
        assertEquals(View.GONE, prompt.findViewById(R.id.btn_notice_dialog_cancel).getVisibility());
        assertFalse(shadowOf(prompt).isCancelable());

        prompt.findViewById(R.id.btn_notice_dialog_confirm).performClick();
        File apk = new File(Environment.getExternalStorageDirectory(), "TjTripCus/TjTrip.apk");
        // The download is done only when the file exists and its bytes equal the published
        // package; a partly written file fails Arrays.equals and the wait goes on.
        TestSupport.waitFor("the package", () -> apk.isFile()
                && Arrays.equals(VersionApi.packageBytes(), Files.readAllBytes(apk.toPath())));
        // After the download the prompt stays up and the launcher starts no screen.
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the launcher and waits for its update prompt. */
    private static SplashActivity offer() {
        // A new launcher is built each time, so the latest dialog comes from this launch.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The check is on the type and on isShowing, so a dialog left over or dismissed earlier
        // does not satisfy the wait.
        TestSupport.waitFor("the offer", () -> ShadowDialog.getLatestDialog() instanceof CommonNoticeDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return splash;
    }
}
