/*
 * Starts CommonWebActivity under Robolectric with a url and a title in its intent extras. It then
 * checks three things: the title view shows that title, the embedded web view last loaded that
 * url, and the bundled asset behind the url begins with the same title text.
 */
package com.tt.travel_and.base.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.tt.travel_and.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The common web page opens with the title and address it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonWebActivityTest {

    private CommonWebActivity open(String url, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("urlPath", url).putExtra("urlTitle", title);
        // setup() takes the activity through create, start and resume, so the title is bound and
        // the url is loaded before the test asserts anything.
        return Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
    }

    @Test
    public void agreementOpensWithItsTitleAndAsset() throws Exception {
        CommonWebActivity activity = open("file:///android_asset/passenger.txt", "乘客服务协议");

        assertEquals("乘客服务协议", ((TextView) activity.findViewById(R.id.tv_common_title)).getText().toString());
        WebView webView = activity.mPbwbCommon.getWebView();
        assertEquals("file:///android_asset/passenger.txt", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open("passenger.txt")) {
            // The \\A delimiter makes Scanner return the whole stream as one token, so next()
            // reads the full asset and startsWith checks its opening text.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().startsWith("乘客服务协议"));
        }
    }
}
