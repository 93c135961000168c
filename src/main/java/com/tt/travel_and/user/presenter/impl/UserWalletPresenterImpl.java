package com.tt.travel_and.user.presenter.impl;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.user.view.UserWalletView;

/**
 * 钱包页面的Presenter：钱包页面只读本地记录的支付方式，不发请求。
 */
public class UserWalletPresenterImpl extends BasePresenter<UserWalletView> {
}
