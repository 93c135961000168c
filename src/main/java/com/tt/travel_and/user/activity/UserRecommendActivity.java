/*
 * Shows the logged-in user's referral screen: a masked phone number line and a QR code built from
 * referral data fetched by the presenter. Loading starts only after both storage permissions are
 * granted, through the PermissionListener callbacks. When the presenter reports success, the QR
 * image is written to a file on a worker thread, then decoded and shown on the UI thread. The
 * decoded bitmap is also what the save button stores to the gallery, so saving waits on the whole
 * chain of permission, fetch, file write and decode.
 */
package com.tt.travel_and.user.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.FileUtils;
import com.tt.travel_and.base.utils.QRCodeUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.user.bean.UserRecommendBean;
import com.tt.travel_and.user.presenter.impl.UserRecommendPresenterImpl;
import com.tt.travel_and.user.view.UserRecommendView;

import java.io.File;
import java.util.Arrays;

public class UserRecommendActivity extends BaseActivity<UserRecommendView, UserRecommendPresenterImpl> implements PermissionListener, UserRecommendView {


    @BindView(R.id.iv_user_recommend)
    ImageView mIvUserRecommend;
    @BindView(R.id.tv_user_recommend_num)
    TextView mTvUserRecommend;

    /**
     * Link encoded in the QR image; it is assigned in getUserRecommendSuc before the worker thread
     * starts and reads it.
     */
    private String qrCodeUrl;
    /**
     * Stays null until the QR file has been written and decoded, which is how onViewClicked tells
     * that the image is not ready yet.
     */
    private Bitmap qrBitmap;

    @Override
    protected void initView() {
        setPresenter(new UserRecommendPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.recommend_title));
        initBackButton();
        // Nothing is loaded here; loadRecommendInfo runs from permissionGranted once both storage
        // permissions are held, because the QR file is written to external storage.
        PermissionsUtil.requestPermission(activity, this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    private void loadRecommendInfo() {
        try {
            if (UserManager.getInstance().getCurrentLoginUser() != null) {
                // The regex keeps the first three and last four of an eleven-digit run, so
                // 13812345678 becomes 138****5678; a number with no such run is shown unchanged.
                mTvUserRecommend.setText(UserManager.getInstance().getCurrentLoginUser().getPhoneNumber().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") + getString(R.string.recommend_share_invoice));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A null phone number, or any other failure while building the text, falls back to the
            // text without the number.
            mTvUserRecommend.setText(getString(R.string.recommend_share_invoice));
        }
        // Runs whether or not the text step failed; the result arrives in getUserRecommendSuc.
        presenter.getUserRecommend("member", "member");
    }

    @Override
    public void getUserRecommendSuc(UserRecommendBean userRecommendBean) {
        // The parameters are joined to the download URL with '&' only; no '?' is added here.
        qrCodeUrl = userRecommendBean.getDownloadUrl() + "&recommendId=" + userRecommendBean.getRecommendId() + "&distType=" + userRecommendBean.getDistType() + "&appType=tianjin";
        // Without mounted external storage no file can be written, so the QR step is skipped with
        // a toast and qrBitmap stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            final File qrFile = QRCodeUtil.makeTempFile(activity, "sdcard/tianjin/travel/recommend/", "qr_recommend_code_" + UserManager.getInstance().getMemberId(), ".jpg");
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Encoding and writing the 400x400 image with the logo runs off the UI thread;
                    // if it fails nothing is shown and qrBitmap stays null.
                    boolean isSuccess = QRCodeUtil.createQRImage(qrCodeUrl, 400, 400, BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), qrFile.getAbsolutePath());
                    if (isSuccess) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Decoding and setImageBitmap run on the UI thread because they
                                // touch the view; qrBitmap is assigned here, so the save button
                                // only ever sees a fully decoded image.
                                qrBitmap = BitmapFactory.decodeFile(qrFile.getAbsolutePath());
                                mIvUserRecommend.setImageBitmap(qrBitmap);
                            }
                        });
                    }
                }
            }).start();
        } else {
            toast(getString(R.string.recommend_do_qrcode_error));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recommend;
    }

    @OnClick(R.id.btn_user_recommend_save)
    public void onViewClicked() {
        // Until the background QR step finishes, a click only shows a wait message.
        if (qrBitmap != null) {
            // The name is built from the member id, so every save for the same member passes the
            // same name.
            boolean isSuccess = FileUtils.saveBmp2Gallery(qrBitmap, "qr_recommend_code_" + UserManager.getInstance().getMemberId());
            if (isSuccess) {
                toast(getString(R.string.recommend_save_suc));
            } else {
                toast(getString(R.string.recommend_save_fail));
            }
        } else {
            toast(getString(R.string.recommend_save_wait));

        }
    }

    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        // Both storage permissions must be in the granted list; otherwise they are requested again
        // and loading keeps waiting.
        if (Arrays.asList(permissions).contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && Arrays.asList(permissions).contains(android.Manifest.permission.READ_EXTERNAL_STORAGE)) {
            loadRecommendInfo();
        } else {
            PermissionsUtil.requestPermission(activity, this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        // Without storage the QR code can't be written, so a denial closes the screen.
        finish();
    }
}
