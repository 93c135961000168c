package com.tt.travel_and.common.mvp.biz;

import retrofit2.Call;

/**
 * One network request: the Retrofit call it runs and the listener that hears its result.
 */
public interface IBaseAPIBiz<L> {

    IBaseAPIBiz request(L listener);

    IBaseAPIBiz setCall(Call call);

    void cancelRequest();
}
