package com.tt.travel_and.user.view;

import com.tt.travel_and.common.mvp.view.IBaseView;

/**
 * 钱包页面的视图：只用到基础视图的提示和加载。
 */
public interface UserWalletView extends IBaseView {
}
