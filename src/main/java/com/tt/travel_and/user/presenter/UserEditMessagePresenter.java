/*
 * Declares the presenter contract for uploading a head image file and then updating user info with
 * token, image path and name.
 */
package com.tt.travel_and.user.presenter;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

public abstract class UserEditMessagePresenter <V extends IBaseView> extends BasePresenter<V> {

    public abstract void uploadHeader(String headImgPath,String token,String fileName);

    public abstract void upUserInfo(String token,String headImgPath,String name);
}
