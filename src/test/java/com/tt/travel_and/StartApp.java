/*
 * Only the first activity the launcher starts is followed. That screen is built from the
 * launcher's own intent, so its extras carry over. The config fixes a 360x640dp xhdpi screen and
 * native graphics, so the drawing holds real pixels.
 */
package com.tt.travel_and;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tt.travel_and.home.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerReplacement;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the server replacement and its broker, launches the
 * launcher, follows it to the first screen it opens, prints what that screen shows and saves a
 * screenshot to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Calling get() before the launcher exists means the server is up when the app's first
        // requests go out.
        System.out.println("server replacement: " + ServerReplacement.get().setting());
        Activity launcher = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fails after ten seconds if the launcher never starts another screen.
        TestSupport.waitFor("the launcher to open a screen", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        // This consumes the intent peeked above, which the wait guarantees is non-null.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // The class is loaded by name from the intent's component.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // The condition is true at once, so waitFor idles the main looper exactly once before the
        // views are read.
        TestSupport.waitFor("the screen to settle", () -> true);
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("first screen: " + screen.getClass().getSimpleName());
        System.out.println("it shows: " + texts);
        // Math.max keeps the bitmap at least 1x1, since createBitmap rejects a zero size from an
        // unlaid-out root.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start-screen.png");
    }

    /**
     * Walks the views depth-first, parent before children in child order. A view that is not
     * VISIBLE hides its whole subtree, and empty texts are skipped.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
