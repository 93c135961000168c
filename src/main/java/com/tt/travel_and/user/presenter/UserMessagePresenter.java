/*
 * Declares the presenter contract for uploading a head image file and for loading the user's info
 * with a token.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class UserMessagePresenter <V extends IBaseView> extends BasePresenter<V> {

    public abstract void uploadHeader(String headImgPath,String token,String fileName);

    public abstract void getUserInfo(String token);
}
