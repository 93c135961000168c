/*
 * Wraps a Retrofit call whose body is a BaseResponseModel and forwards its outcome to a
 * NetBeanListener, unwrapping the data field on success. setCall must come before request. request
 * signals load start, enqueues the call and maps each BeanCallBack outcome onto the listener.
 * Every listener call is guarded, so its exceptions are printed instead of being thrown into the
 * callback.
 */
package com.tt.travel_and.common.net.unit;

import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.biz.IBaseAPIBiz;
import com.tt.travel_and.common.net.bean.BaseResponseModel;
import com.tt.travel_and.common.net.bean.BaseStateModel;
import com.tt.travel_and.common.net.callback.BeanCallBack;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.utils.LogUtils;

import retrofit2.Call;
import retrofit2.Response;

public class BeanNetUnit<T> implements IBaseAPIBiz<NetBeanListener> {

    protected Call<BaseResponseModel<T>> call;

    @Override
    public BeanNetUnit request(final NetBeanListener listener) {
        // Without a call nothing is enqueued and the listener hears nothing, not even onLoadStart.
        if (this.call == null) {
            LogUtils.e("请通过setCall方法设置请求句柄");
            return this;
        }

        try {
            listener.onLoadStart();
        } catch (Exception e) {
            e.printStackTrace();
        }
        call.enqueue(new BeanCallBack<BaseResponseModel<T>>(listener) {
            @Override
            public void onSuc(Response<BaseResponseModel<T>> response) {
                try {
                    // A null body throws here and is only printed, so the listener gets no call.
                    listener.onSuc(response.body().data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(int state, String msg) {
                try {
                    // A 401 goes to the event bus as a BaseStateModel with state 401 instead of to
                    // this listener, so the listener's onFail never sees it.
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
    public BeanNetUnit setCall(Call call) {
        this.call = call;
        return this;
    }

    @Override
    public void cancelRequest() {
        if (call != null && !call.isCanceled()) {
            call.cancel();
        }
    }
}
