/*
 * Tests the profile screens with real bitmaps, using native graphics so pictures can be encoded
 * and decoded. A member logs in, opens the profile, follows its edit intent, uploads two pictures
 * and changes nickname, sex and birthday through popups and a date picker. After the save the test
 * reads the member row in the stub, then opens a new profile and the home screen to see the same
 * values. click and choose run the main looper after each tap so popups are in place before the
 * next step.
 */
package com.tt.travel_and.user;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tt.travel_and.R;
import com.tt.travel_and.TestSupport;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.user.activity.UserEditMessageActivity;
import com.tt.travel_and.user.activity.UserMessageActivity;
import com.tt.travel_and.user.bean.UserInfoBean;

import org.devio.takephoto.app.TakePhoto;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile shows the logged-in member; what the edit screen changes is saved on the server and
 * shown again by a new profile screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    private static UserMessageActivity profile() {
        UserMessageActivity profile = Robolectric.buildActivity(UserMessageActivity.class).setup().get();
        // The profile counts as loaded once its edit button is visible.
        TestSupport.waitFor("the profile", () -> profile.findViewById(R.id.btn_usermessage_edit).getVisibility() == View.VISIBLE);
        return profile;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps a row of the list that popped up. */
    private static void choose(int position) {
        // Takes the latest popup window shown in the application and taps the row at position in
        // its listView.
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listView);
        list.performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    private static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }


    /** Waits until the image view shows the picture whose centre pixel is given. */
    private static void shows(android.app.Activity a, int id, int pixel) {
        ImageView head = a.findViewById(id);
        // Waits for a BitmapDrawable whose centre pixel equals the given one, so a picture shown
        // earlier, with another colour, does not satisfy it.
        TestSupport.waitFor("the picture", () -> head.getDrawable() instanceof BitmapDrawable
                && TestSupport.centre(((BitmapDrawable) head.getDrawable()).getBitmap()) == pixel);
    }

    private static String pictureId(ServerReplacement server) {
        // Highest numeric key in pictures, or "0" when empty; a change in it marks a new upload.
        return String.valueOf(server.store().table("pictures").keySet().stream().mapToLong(Long::parseLong).max().orElse(0));
    }

    /**
     * Chooses a 400 x 300 picture of one colour from the gallery; it goes up cut square and shows on
     * the edit screen and the profile. Answers the uploaded picture's centre pixel.
     */
    private static int upload(UserMessageActivity profile, UserEditMessageActivity edit, int color) throws Exception {
        ServerReplacement server = ServerReplacement.get();
        // Read before the tap so the wait below detects the new row.
        String before = pictureId(server);
        File picture = new File(edit.getCacheDir(), "me.png");
        // 400 wide, 300 high, one colour throughout, so the centre pixel stands for the whole
        // picture.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file's path goes into TakePhoto.nextPicture before the head row is tapped.
        TakePhoto.nextPicture = picture.getPath();
        click(edit, R.id.rl_usermessage_edit_head);
        choose(1);
        TestSupport.waitFor("the upload", () -> !pictureId(server).equals(before));
        JsonObject stored = server.store().table("pictures").get(pictureId(server));
        // The stub keeps the image as Base64 in data; it is decoded to check the size that went
        // up.
        byte[] data = Base64.getDecoder().decode(stored.get("data").getAsString());
        Bitmap uploaded = BitmapFactory.decodeByteArray(data, 0, data.length);
        // Cut square from 400 by 300 gives 300 by 300.
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
        // Both screens are compared with the uploaded bitmap's centre, not with the colour passed
        // in.
        shows(edit, R.id.civ_usermessgae_edit_head, TestSupport.centre(uploaded));
        shows(profile, R.id.civ_usermessgae_head, TestSupport.centre(uploaded));
        return TestSupport.centre(uploaded);
    }

    @Test
    public void editedProfileIsSavedAndShownAfterRestart() throws Exception {
        ServerReplacement server = TestSupport.server();
        UserInfoBean user = TestSupport.loginAs("13900002222");
        UserMessageActivity profile = profile();
        // Before editing, the nickname is 2222, the last four digits of 13900002222.
        assertEquals("2222", text(profile, R.id.tv_usermessage_nickname));
        click(profile, R.id.btn_usermessage_edit);
        UserEditMessageActivity edit = Robolectric.buildActivity(UserEditMessageActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();

        // Two pictures in turn: each shows on the edit screen and on the profile below it.
        upload(profile, edit, Color.RED);
        // Only the second upload's centre is kept; the red picture must be replaced on every
        // screen.
        int blue = upload(profile, edit, Color.BLUE);
        // The newest picture row, the blue one, whose userPicture the member row must end up with.
        JsonObject stored = server.store().table("pictures").get(pictureId(server));

        ((EditText) edit.findViewById(R.id.et_usermessage_edit_nickname)).setText("小明");
        click(edit, R.id.rl_usermessage_edit_sex);
        // Row 1 of the sex popup is saved as "2" and shown back as the woman label.
        choose(1);
        click(edit, R.id.rl_usermessage_edit_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Taps OK on the date picker's window without changing the date.
        TestSupport.button(picker.getWindow().getDecorView(), edit.getString(android.R.string.ok)).performClick();
        assertEquals("2020-12-31", text(edit, R.id.tv_usermessage_edit_birthday)); // the picker's last day
        click(edit, R.id.btn_usermessage_complete_edit);
        // The edit screen finishing marks the save as done.
        TestSupport.waitFor("the save", edit::isFinishing);

        JsonObject member = server.store().table("members").get(String.valueOf(user.getId()));
        assertEquals("小明", member.get("nickName").getAsString());
        assertEquals("2", member.get("sex").getAsString());
        assertEquals("2020-12-31", member.get("births").getAsString());
        assertEquals(stored.get("userPicture").getAsString(), member.get("userPicture").getAsString());

        // A new profile screen reads everything back from the server.
        UserMessageActivity again = profile();
        assertEquals("小明", text(again, R.id.tv_usermessage_nickname));
        assertEquals(again.getString(R.string.user_message_edit_sex_woman), text(again, R.id.tv_usermessage_sex));
        assertEquals("2020-12-31", text(again, R.id.tv_usermessage_birthday));
        shows(again, R.id.civ_usermessgae_head, blue);
        shows(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.civ_home_menu_head, blue);
    }
}
