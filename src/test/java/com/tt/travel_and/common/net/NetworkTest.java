package com.tt.travel_and.common.net;

import com.tt.travel_and.TestSupport;
import com.tt.travel_and.TestSupport.Recorder;
import com.tt.travel_and.base.bean.TravelRequestModel;
import com.tt.travel_and.common.net.bean.BaseStateModel;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.manager.HttpManager;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.home.bean.UpDateBean;
import com.tt.travel_and.home.presenter.impl.SplashPresenterImpl;
import com.tt.travel_and.home.view.SplashView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Requests made the way presenters make them reach the server replacement, and each kind of
 * answer reaches the right listener method.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private static final String VERSION_PATH = "/app/version/version.api";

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
        server.setDown(false);
        HttpManager.setuuId(null);
    }

    @Test
    public void versionCheckReachesServerAndHandsBackItsData() {
        presenter.checkUpdate("1", "1.0.0");
        TestSupport.waitFor("version", () -> view.called("checkUpdate"));

        UpDateBean bean = (UpDateBean) view.args("checkUpdate")[0];
        assertEquals("1.0.0", bean.getVersion_());
        assertEquals("1", server.lastRequest(VERSION_PATH).str("clientType"));
        assertEquals("1.0.0", server.lastRequest(VERSION_PATH).str("versionCode"));
    }

    @Test
    public void failureCodeReachesOnFailWithServerMessage() {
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
            HttpManager.setuuId("no-such-login");
            presenter.checkUpdate("1", "1.0.0");
            TestSupport.waitFor("401", () -> subscriber.posted != null);

            assertEquals(401, subscriber.posted.getState());
            assertFalse(view.called("checkUpdateFail"));
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class StateSubscriber {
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

        assertNull(view.args("toast"));
    }

    /** A text answer, as the text-returning services give it. */
    interface TextService {
        @POST("https://api.service.example:28021/app/version/version.api")
        Call<String> check(@Body RequestBody body);
    }

    @Test
    public void stringUnitHandsOnWholeAnswer() {
        final String[] result = new String[1];
        TravelRequestModel model = new TravelRequestModel().add("clientType", "1").add("versionCode", "1.0.0");
        new StringNetUnit().setCall(HttpManager.getInstance().req(TextService.class).check(model.getFinalRequestBody()))
                .request(new NetStringListener() {
                    public void onLoadStart() {
                    }

                    public void onLoadFinished() {
                    }

                    public void onNetErr() {
                    }

                    public void onSysErr(int errCode, String errMsg) {
                    }

                    public void onFail(int crmCode, String msg) {
                    }

                    public void onSuc(String s) {
                        result[0] = s;
                    }
                });
        TestSupport.waitFor("text", () -> result[0] != null);

        assertTrue(result[0], result[0].contains("\"version_\":\"1.0.0\""));
    }
}
