/*
 * Carries a payment outcome from BasePayPresenter to its listeners through EventBusUtil.post.
 */
package com.tt.travel_and.pay.bean;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tt.travel_and.common.bean.BaseModel;

/**
 * 支付返回封装类
 */
public class PayResponseBean extends BaseModel {
    /**
     * BasePayPresenter sets 0 for Alipay and 1 for WeChat, matching PayRequestBean's payType.
     */
    private int payType;                //支付方式 --> 0阿里，1微信
    private BaseResp mBaseResp;         //微信返回对象
    /**
     * Filled only when Alipay returns status 9000; zero-amount and failed Alipay results leave it
     * null.
     */
    private PayResultBean mPayResultBean;    //支付宝返回对象
    /**
     * Set true on a 9000 Alipay result and also when the server reply skipped the gateway, so on
     * its own it does not prove that money moved.
     */
    private boolean paySuc;
    private String id;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public PayResultBean getPayResultBean() {
        return mPayResultBean;
    }

    public void setPayResultBean(PayResultBean payResultBean) {
        mPayResultBean = payResultBean;
    }

    public BaseResp getBaseResp() {
        return mBaseResp;
    }

    public void setBaseResp(BaseResp baseResp) {
        mBaseResp = baseResp;
    }

    public boolean isPaySuc() {
        return paySuc;
    }

    public void setPaySuc(boolean paySuc) {
        this.paySuc = paySuc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
