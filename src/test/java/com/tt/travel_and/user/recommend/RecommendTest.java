/*
 * Robolectric tests of recommending the app. The share button opens a popup of channels; choosing
 * one hands an invite link to OnekeyShare, and the link carries the member's id. The face-to-face
 * page masks the member's phone number, writes a QR code file and shows it as an image. The QR
 * code can be read back from the file, and saving it to the gallery fails here. When storage
 * permission is refused, the page's permission screen and dialog close the page.
 */
package com.tt.travel_and.user.recommend;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.dfqin.grantor.PermissionActivity;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.user.activity.UserRecommendActivity;
import com.tt.travel_and.user.activity.UserRecommendHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommending the app: the member's recommend code from the server, in the shared invite link and in the QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RecommendTest {

    @Test
    public void choosingAChannelSharesTheInviteLinkWithTheMembersCode() {
        TestSupport.server();
        String id = String.valueOf(TestSupport.loginAs("13900000501").getId());
        UserRecommendHomeActivity screen = Robolectric.buildActivity(UserRecommendHomeActivity.class, new Intent()).setup().get();
        View shareNow = screen.findViewById(R.id.btn_share_now);
        // The click is made inside the condition, so it is repeated on each check until a popup
        // window has been shown; one early click alone is not relied on.
        TestSupport.waitFor("the share pop", () -> {
            shareNow.performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });

        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView channels = pop.getContentView().findViewById(R.id.lgv_share);
        // The popup's grid offers four channels, with "微信" first.
        assertEquals(4, channels.getAdapter().getCount());
        assertEquals("微信", ((TextView) channels.getAdapter().getView(0, null, channels).findViewById(R.id.tv_share_name)).getText().toString());
        channels.performItemClick(null, 0, 0);

        // OnekeyShare.last holds the share object set up by the channel click, which the test
        // reads instead of a real share sheet.
        OnekeyShare share = OnekeyShare.last;
        assertEquals("Wechat", share.platform.getName());
        // The member's id appears as both currentId and recommendId in the invite link.
        assertEquals("https://share.example/share/inviteNew/?currentId=" + id + "&recommendId=" + id, share.shared.url);
        assertEquals("邀请好友，一起出行", share.shared.title);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // After sharing, the success toast is shown and the popup is closed.
        assertFalse(pop.isShowing());
    }

    @Test
    public void theFaceToFacePageShowsTheMembersCodeAsAQrCode() throws Exception {
        TestSupport.server();
        String id = String.valueOf(TestSupport.loginAs("13900000502").getId());
        UserRecommendHomeActivity home = Robolectric.buildActivity(UserRecommendHomeActivity.class, new Intent()).setup().get();
        home.findViewById(R.id.btn_share_face).performClick();
        Intent face = shadowOf(home).getNextStartedActivity();
        // Granting both storage permissions and mounting external storage before the page is built
        // lets it write the QR file without starting the permission screen that the last test goes
        // through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserRecommendActivity screen = Robolectric.buildActivity(UserRecommendActivity.class, face).setup().get();
        // The phone number 13900000502 keeps its first three and last four digits, with the middle
        // four replaced by asterisks: "139****0502".
        assertEquals("139****0502邀请您一起出行", ((TextView) screen.findViewById(R.id.tv_user_recommend_num)).getText().toString());
        ImageView qr = screen.findViewById(R.id.iv_user_recommend);
        TestSupport.waitFor("the QR code", () -> qr.getDrawable() != null);
        // The QR file goes where the page writes it; the QR a friend scans carries the member's code.
        File file = new File("sdcard/tianjin/travel/recommend/qr_recommend_code_" + id + ".jpg");
        // Decodes the saved image, so the check covers the content of the QR code, not only that a
        // drawable was set.
        String link = TestSupport.readQrCode(file);
        assertEquals("https://share.example/recommend?currentId=" + id + "&recommendId=" + id + "&distType=member&appType=tianjin", link);
        // This storage has no camera folder, so saving to the gallery fails.
        screen.findViewById(R.id.btn_user_recommend_save).performClick();
        assertEquals("二维码保存失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void denyingStorageClosesTheFaceToFacePage() {
        TestSupport.server();
        TestSupport.loginAs("13900000503");
        UserRecommendActivity screen = Robolectric.buildActivity(UserRecommendActivity.class, new Intent()).setup().get();
        PermissionActivity ask = Robolectric.buildActivity(PermissionActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Both storage permissions come back denied, with the request code 64 passed as shown.
        ask.onRequestPermissionsResult(64, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs the queued main-thread tasks left by the dialog click before checking that the page
        // is finishing.
        ShadowLooper.idleMainLooper();

        assertTrue(screen.isFinishing());
    }
}
