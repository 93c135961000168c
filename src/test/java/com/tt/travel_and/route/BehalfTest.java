/*
 * Opens BehalfActivity, with or without an earlier BehalfBean as the "behalf" extra, fills the
 * name and phone, and taps complete. Each BehalfBean the screen posts on the default EventBus is
 * collected in posted. A valid entry posts a bean with the phone trimmed and finishes the screen.
 * An empty phone shows the no-phone toast, posts nothing and leaves the screen open.
 */
package com.tt.travel_and.route;

import android.content.Intent;
import android.widget.EditText;

import com.tt.travel_and.R;
import com.tt.travel_and.route.activity.BehalfActivity;
import com.tt.travel_and.route.bean.BehalfBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Ordering for someone else: the passenger's name and phone go back to the order screen, and an
 * empty phone is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BehalfTest {

    /**
     * Every BehalfBean posted during the test; it is empty when the screen refuses the input.
     */
    private final List<BehalfBean> posted = new ArrayList<>();

    @Subscribe
    public void onBehalf(BehalfBean bean) {
        posted.add(bean);
    }

    @Before
    public void setUp() {
        // Registered before any screen opens, so that no post is missed; tearDown unregisters from
        // the shared bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static BehalfActivity openBehalf(BehalfBean previous) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BehalfActivity.class);
        // With null, no "behalf" extra is added and the screen opens empty.
        if (previous != null) {
            intent.putExtra("behalf", previous);
        }
        return Robolectric.buildActivity(BehalfActivity.class, intent).setup().get();
    }

    @Test
    public void nameAndPhoneReturnToTheOrderScreen() {
        BehalfActivity activity = openBehalf(null);
        ((EditText) activity.findViewById(R.id.et_behalf_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_behalf_phone_num)).setText(" 13912345678 ");
        activity.findViewById(R.id.btn_behalf_complete).performClick();
        // Runs the work the click queued, so that the post and finish happen before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(activity.isFinishing());
        BehalfBean bean = posted.get(0);
        assertEquals("张三", bean.getBehalfName());
        // " 13912345678 " comes back as "13912345678".
        assertEquals("13912345678", bean.getBehalfPhone());
        // The order screen hands it back when the passenger is changed again.
        BehalfActivity again = openBehalf(bean);
        assertEquals("13912345678", ((EditText) again.findViewById(R.id.et_behalf_phone_num)).getText().toString());
    }

    @Test
    public void emptyPhoneIsRefused() {
        BehalfActivity activity = openBehalf(null);
        ((EditText) activity.findViewById(R.id.et_behalf_name)).setText("张三");
        // The phone field is left empty.
        activity.findViewById(R.id.btn_behalf_complete).performClick();
        ShadowLooper.idleMainLooper();

        // The toast text must equal the screen's own no-phone string resource.
        assertEquals(activity.getString(R.string.behalf_prompt_no_phone_num), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(posted.isEmpty());
    }
}
