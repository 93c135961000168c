/*
 * Drives SplashPresenterImpl.checkUpdate against the server from TestSupport.server() and checks
 * where each kind of failure ends up, through a Recorder of SplashView. A failure code reaches
 * checkUpdateFail with the server's message toasted. A 401 state is posted on the default EventBus
 * and does not reach the view. A server set down reaches checkUpdateFail with no toast. setUp
 * attaches a new presenter to a fresh recorded view for each test, and tearDown undoes the server
 * and login changes that tests make.
 */
package com.tt.travel_and.common.net;

import com.tt.travel_and.TestSupport;
import com.tt.travel_and.TestSupport.Recorder;
import com.tt.travel_and.common.net.bean.BaseStateModel;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.home.presenter.impl.SplashPresenterImpl;
import com.tt.travel_and.home.view.SplashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Each kind of failed answer reaches the right listener method.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private ServerReplacement server;
    private Recorder<SplashView> view;
    private SplashPresenterImpl presenter;

    @Before
    public void setUp() {
        server = TestSupport.server();
        view = TestSupport.recorder(SplashView.class);
        presenter = new SplashPresenterImpl();
        presenter.attachView(view.view);
    }

    @After
    public void tearDown() {
        // Reset in @After so that a test failing midway does not leave the server down or a login
        // id set for the next test.
        server.setDown(false);
        HttpManager.setuuId(null);
    }

    @Test
    public void failureCodeReachesOnFailWithServerMessage() {
        // Unlike the other tests, the version argument is null here; the expected toast is the
        // server's message for that request.
        presenter.checkUpdate("1", null);
        TestSupport.waitFor("failure", () -> view.called("checkUpdateFail"));

        assertEquals("版本号不能为空", view.args("toast")[0]);
        assertFalse(view.called("checkUpdate"));
    }

    @Test
    public void unauthorisedGoesToEventBusInsteadOfListener() {
        final StateSubscriber subscriber = new StateSubscriber();
        EventBus.getDefault().register(subscriber);
        try {
            // A login id the server does not know, which the test expects to produce a 401 state.
            HttpManager.setuuId("no-such-login");
            presenter.checkUpdate("1", "1.0.0");
            TestSupport.waitFor("401", () -> subscriber.posted != null);

            assertEquals(401, subscriber.posted.getState());
            assertFalse(view.called("checkUpdateFail"));
        } finally {
            // Unregistered in finally so the subscriber never stays on the shared default bus for
            // later tests, even when an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class StateSubscriber {
        /**
         * volatile because the post may arrive on another thread while the waitFor condition reads
         * this field.
         */
        volatile BaseStateModel posted;

        @Subscribe
        public void on(BaseStateModel state) {
            posted = state;
        }
    }

    @Test
    public void deadServerReachesOnNetErr() {
        server.setDown(true);
        presenter.checkUpdate("1", "1.0.0");
        TestSupport.waitFor("net error", () -> view.called("checkUpdateFail"));

        // A null toast argument list means no toast was recorded for the network error.
        assertNull(view.args("toast"));
    }
}
