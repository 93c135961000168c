/*
 * Runs one text request for a presenter. setCall stores the Retrofit call. request tells the
 * listener that loading started, enqueues the call with a BeanCallBack and forwards each outcome
 * to the listener. After cancelRequest, BeanCallBack reports nothing. Every listener call is
 * wrapped so that its exception is printed instead of being thrown into Retrofit's callback, and a
 * failure with code 401 goes to the event bus instead of to the listener.
 */
package com.tt.travel_and.common.net.unit;

import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.biz.IBaseAPIBiz;
import com.tt.travel_and.common.net.bean.BaseStateModel;
import com.tt.travel_and.common.net.callback.BeanCallBack;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Wraps a Retrofit call whose answer is text and hands the whole answer to the listener; failures
 * are sorted as in BeanNetUnit.
 */
public class StringNetUnit implements IBaseAPIBiz<NetStringListener> {

    protected Call<String> call;

    @Override
    public StringNetUnit request(final NetStringListener listener) {
        // Without a call, only a log line is written, and the listener hears nothing, not even
        // onLoadStart.
        if (this.call == null) {
            LogUtils.e("请通过setCall方法设置请求句柄");
            return this;
        }
        try {
            listener.onLoadStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A Retrofit Call can be enqueued only once, so a second request on the same call throws
        // from enqueue. Call setCall with a new call before each request.
        call.enqueue(new BeanCallBack<String>(listener) {
            @Override
            public void onSuc(Response<String> response) {
                try {
                    // The listener receives the whole envelope text, not just its data field.
                    listener.onSuc(response.body());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int state, String msg) {
                try {
                    // A 401 goes to the event bus as a BaseStateModel for whoever subscribes, and
                    // this request's listener gets no failure callback.
                    if (401 == state) {
                        BaseStateModel baseStateModel = new BaseStateModel();
                        baseStateModel.setState(state);
                        EventBusUtil.post(baseStateModel);
                    } else {
                        listener.onFail(state, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNetError() {
                try {
                    listener.onNetErr();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSysError(int stateCode, String msg) {
                try {
                    listener.onSysErr(stateCode, msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return this;
    }

    @Override
    public StringNetUnit setCall(Call call) {
        this.call = call;
        return this;
    }

    @Override
    public void cancelRequest() {
        // Does nothing before setCall, or when the call is already cancelled.
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
