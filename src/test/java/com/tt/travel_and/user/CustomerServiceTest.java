/*
 * Checks the customer service screen: its title, the toast a topic row shows, and that the one-key
 * dial button starts a dial intent for the hotline.
 */
package com.tt.travel_and.user;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.user.activity.CustomerServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Customer service names its topics and dials the hotline.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    @Test
    public void topicsAndTheHotline() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        assertEquals(service.getString(R.string.customer_service_center), ((TextView) service.findViewById(R.id.tv_common_title)).getText().toString());
        // Tapping the coupon row shows its topic name as a toast.
        service.findViewById(R.id.rl_customer_service_coupon).performClick();
        assertEquals("优惠券使用", ShadowToast.getTextOfLatestToast());
        // Runs posted main-looper work so the coupon tap is done before the dial step.
        ShadowLooper.idleMainLooper();

        // CALL_PHONE is granted on the application before the dial button is tapped.
        shadowOf(service.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        service.findViewById(R.id.btn_customer_service_onekey_dial).performClick();
        // Runs the click's posted work so the started intent can be read.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
