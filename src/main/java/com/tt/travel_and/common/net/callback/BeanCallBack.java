/*
 * Turns a Retrofit callback into four outcomes for a network unit. onResponse drops a cancelled
 * call, tells the listener that loading finished, and sends an HTTP error or an empty body to
 * onSysError. Otherwise it reads the envelope code from the body, directly when the body is a
 * RootResponseModel and by parsing its text with gson when it is not. A code of 200 goes to onSuc,
 * any other code to onFail with the envelope's code and msg, and text that is no envelope to
 * onSysError. onFailure takes the same first two steps and then reports onNetError.
 */
package com.tt.travel_and.common.net.callback;

import com.google.gson.Gson;
import com.tt.travel_and.common.net.bean.RootResponseModel;
import com.tt.travel_and.common.net.listener.NetBeanListener;
import com.tt.travel_and.common.net.listener.NetStringListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sorts a Retrofit answer: code 200 in the envelope is success, another code a failure, an HTTP
 * error a system error, no answer at all a network error. The listener first hears that loading
 * finished; a cancelled call is heard no more.
 */
public abstract class BeanCallBack<T> implements Callback<T> {
    /**
     * The field is typed Object because units pass either a NetBeanListener or a
     * NetStringListener; loadFinished picks the interface by checking the type.
     */
    private final Object listener;

    public BeanCallBack(Object listener) {
        this.listener = listener;
    }

    public abstract void onSuc(Response<T> response);

    public abstract void onFail(int state, String msg);

    public abstract void onNetError();

    public abstract void onSysError(int stateCode, String msg);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // detachView cancels requests before it drops the view, so returning here keeps late
        // answers from reaching a screen. For the same reason, loadFinished does not run.
        if (call.isCanceled()) {
            return;
        }
        loadFinished();
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onSysError(response.code(), response.message());
            return;
        }
        // A String body, as StringNetUnit receives, is parsed. For example, {"code":200} leads to
        // onSuc, and {"code":500,"msg":"x"} leads to onFail(500, "x").
        RootResponseModel root = body instanceof RootResponseModel ? (RootResponseModel) body : parse(body.toString());
        if (root != null && root.code == RootResponseModel.SUCCESS) {
            onSuc(response);
        } else if (root == null) {
            onSysError(response.code(), response.message());
        } else {
            onFail(root.code, root.msg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (call.isCanceled()) {
            return;
        }
        loadFinished();
        onNetError();
    }

    /**
     * Any parse failure returns null, which onResponse reports as a system error with the HTTP
     * code and message.
     */
    private static RootResponseModel parse(String text) {
        try {
            return new Gson().fromJson(text, RootResponseModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    private void loadFinished() {
        try {
            if (listener instanceof NetBeanListener) {
                ((NetBeanListener) listener).onLoadFinished();
            } else if (listener instanceof NetStringListener) {
                ((NetStringListener) listener).onLoadFinished();
            }
        } catch (Exception e) {
            // An exception from the listener is printed and swallowed, so the outcome callback
            // still runs afterwards.
            e.printStackTrace();
        }
    }
}
