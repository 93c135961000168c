package com.tt.travel_and.base.activity;

import com.tt.travel_and.common.mvp.presenter.impl.BasePresenter;
import com.tt.travel_and.common.mvp.view.IBaseView;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TResult;

/**
 * Activity that takes pictures: it owns one TakePhoto, and how each picture ended comes back to
 * takeSuccess, takeFail or takeCancel, which subclasses override.
 */
public abstract class BaseTakePhotoActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseNetChangeReceiverActivity<V, P> implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    /** Shows the title in the title bar. */
    protected void setPageTitle(String title) {
        setTitleText2(title);
    }

    /** Sets up the title bar's back button. */
    protected void initBaseView() {
        initBackButton();
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
