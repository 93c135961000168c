/*
 * Sends a scanned recommendation code and type to the server and reports the result to ScanView.
 * doRecommend starts a StringNetUnit whose listener shows progress and shows any error text as a
 * toast. On success it parses the raw response with fastjson, shows its msg as a toast, and calls
 * doRecommendSuc. cancelBiz passes the stored unit to cancelRequest.
 */
package com.tt.travel_and.home.presenter.impl;

import com.alibaba.fastjson.JSON;
import com.tt.travel_and.R;
import com.tt.travel_and.common.net.bean.RootResponseModel;
import com.tt.travel_and.common.net.listener.NetStringListener;
import com.tt.travel_and.common.net.unit.StringNetUnit;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.callmanager.ScanCallManager;
import com.tt.travel_and.home.presenter.ScanPresenter;
import com.tt.travel_and.home.view.ScanView;

public class ScanPresenterImpl extends ScanPresenter<ScanView> {
    private StringNetUnit recommendUnit;


    @Override
    public void doRecommend(String code, String type) {
        recommendUnit = new StringNetUnit()
                .setCall(ScanCallManager.doRecommend(code, type))
                .request(new NetStringListener() {
                    @Override
                    public void onLoadStart() {
                        if(view!=null){
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onLoadFinished() {
                        // doRecommendFinish runs here beside hideProgress and not in onSuc, so it
                        // is tied to the finish callback and not to success.
                        if(view!=null){
                            view.hideProgress();
                            view.doRecommendFinish();
                        }
                    }

                    @Override
                    public void onNetErr() {
                        if(view!=null){
                            // screenContext comes from ScanPresenter and supplies the fixed
                            // prompt, since network errors carry no message.
                            view.toast(screenContext.getString(R.string.common_net_error_prompt));
                        }
                    }

                    @Override
                    public void onSysErr(int errCode, String errMsg) {
                        if(view!=null){
                            view.toast(errMsg);
                        }
                    }

                    @Override
                    public void onFail(int crmCode, String msg) {
                        if(view!=null){
                            view.toast(msg);
                        }
                    }

                    @Override
                    public void onSuc(String s) {
                        // A null or empty response body skips both the toast and doRecommendSuc. A
                        // non-empty body is parsed as JSON, and parseObject throws on text that is
                        // not valid JSON.
                        if(view!=null && StringUtil.isNotEmpty(s)){
                            RootResponseModel rb = JSON.parseObject(s,RootResponseModel.class);
                            view.toast(rb.msg);
                            view.doRecommendSuc();
                        }
                    }
                });
    }


    @Override
    public void cancelBiz() {
        cancelRequest(recommendUnit);
    }
}
