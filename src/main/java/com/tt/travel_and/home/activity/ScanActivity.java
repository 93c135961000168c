/*
 * Scans QR codes from the camera or from a gallery image and routes the result. A camera result
 * containing "scanType" is parsed as JSON, and type "1" opens the shuttle confirmation screen. A
 * link whose query has distType "member" and appType "tianjin" makes the presenter record the
 * recommendId. Any other code shows an error, and camera spotting restarts after two seconds.
 * Gallery images are compressed by TakePhoto and decoded on a background AsyncTask, and only the
 * recommendation route applies to them. The camera runs between onStart and onStop, and the
 * permission callbacks ask for camera and vibrate again until both are granted.
 */
package com.tt.travel_and.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseTakePhotoActivity;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.face.activity.FaceShuttleComfirmActivity;
import com.tt.travel_and.face.bean.ShuttlePayMsgBean;
import com.tt.travel_and.home.bean.ScanBean;
import com.tt.travel_and.home.presenter.impl.ScanPresenterImpl;
import com.tt.travel_and.home.view.ScanView;

import java.io.Serializable;
import java.util.Arrays;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TResult;

/**
 * 扫描二维码
 */
public class ScanActivity extends BaseTakePhotoActivity<ScanView, ScanPresenterImpl>
        implements QRCodeView.Delegate, PermissionListener, ScanView {

    @BindView(R.id.scan_zb)
    ZXingView mScanZb;

    private Uri photoUri;
    private TakePhoto takePhoto;

    /**
     * Holds the latest gallery decode so onDestroy can cancel it.
     */
    private AsyncTask decodeTask;

    @Override
    protected void initPresenter() {
        setPresenter(new ScanPresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.scan_title));
        initView();
        // The listener only runs on a later click, after initTakePhoto has set takePhoto. The
        // picked image comes back through takeSuccess.
        setRightImage(R.mipmap.icon_choose_pic, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto.onPickFromGallery();
            }
        });
        initScanView();
        initTakePhoto();
    }

    private void initScanView() {
        mScanZb.setDelegate(this);
        // The answer arrives in permissionGranted or permissionDenied, which start the camera or
        // ask again.
        PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE});
    }


    @Override
    protected void onStart() {
        // A failure here, for example before camera access is granted, is only printed;
        // permissionGranted starts the camera once access is given.
        try {
            mScanZb.startCamera();
            mScanZb.startSpotAndShowRect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        mScanZb.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mScanZb.onDestroy();
        if (decodeTask != null) {
            decodeTask.cancel(true);
        }
        super.onDestroy();
    }

    private void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates for 200 ms on each decoded code.
        vibrateDevice();
        LogUtils.e("扫描获取到的结果是" + result);
        // Only a substring test decides the route. Text with "scanType" but a type other than "1"
        // shows an error, and spotting restarts as for any other code.
        if (result.contains("scanType")) {
            ScanBean<String> scanTypeBean = JSONUtil.jsonToObject(result, new TypeToken<ScanBean<String>>() {
            }.getType());
            if (scanTypeBean != null && "1".equals(scanTypeBean.getScanType())) {
                //接送机确认
                Intent intent = new Intent(activity, FaceShuttleComfirmActivity.class);
                // The whole result is parsed a second time with the ShuttlePayMsgBean payload
                // type. The extra key is spelled "shttuleMsg", and the receiving screen must read
                // that same key.
                intent.putExtra("shttuleMsg", (Serializable) JSONUtil.jsonToObject(result, new TypeToken<ScanBean<ShuttlePayMsgBean>>() {
                }.getType()));
                startActivity(intent);
                finish();
            } else {
                showScanError();
            }
        } else if (result.contains("recommendId")) {
            // For example, the query recommendId=7&distType=member&appType=tianjin reaches
            // doRecommend with "7", while appType=other falls to the error branch.
            Uri parse = Uri.parse(result);
            String recommendId = parse.getQueryParameter("recommendId");
            String distType = parse.getQueryParameter("distType");
            String appType = parse.getQueryParameter("appType");
            if (StringUtil.equals(distType, "member") && StringUtil.equals(appType, "tianjin")) {
                presenter.doRecommend(recommendId, distType);
            } else {
                showScanError();
            }
        } else {
            showScanError();
        }
    }

    /**
     * Shows the scan error and resumes spotting. Spotting resumes only after 2000 ms so the error
     * toast is seen first. The null check covers the case where unbind has cleared mScanZb before
     * the delay ends.
     */
    private void showScanError() {
        new HandlerUtil().handlerForDelayed(2000L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int handler) {
                if (mScanZb != null)
                    mScanZb.startSpot();
            }
        });
        toast(getString(R.string.scan_error));
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Appends the dark warning once while the scene is dark. When it is bright again, it cuts
        // the tip from the first occurrence of the warning to the end, so any text after the
        // warning is dropped too.
        String tipText = mScanZb.getScanBoxView().getTipText();
        String ambientBrightnessTip = getString(R.string.scan_too_dark);
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                tipText = tipText + ambientBrightnessTip;
                mScanZb.getScanBoxView().setTipText(tipText);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mScanZb.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        // A camera open error is treated as missing access, and both permissions are requested
        // again.
        PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE});
    }

    private void initTakePhoto() {
        takePhoto = getTakePhoto();
        // Picked images are compressed to at most 50 * 1024 = 51200 bytes and 800 pixels on the
        // longer side.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(config, true);
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showProgress();
        // The bitmap is read from the compressed path, and the scan_choose_right text is shown if no
        // code is found in it. hideProgress runs in handleDecodeResult.
        decodeQrImage((BitmapFactory.decodeFile(result.getImage().getCompressPath())), getString(R.string.scan_choose_right));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * The anonymous task keeps a reference to the activity, and decodeTask lets onDestroy cancel
     * it. A cancelled AsyncTask does not call onPostExecute.
     */
    @SuppressLint("StaticFieldLeak")
    private void decodeQrImage(final Bitmap bitmap, final String tipText) {
        decodeTask = new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                return decodeQrInBackground(params);
            }

            @Override
            protected void onPostExecute(String data) {
                handleDecodeResult(data);
            }

            protected String decodeQrInBackground(Void... params) {
                // Runs on the worker thread. handleDecodeResult runs on the UI thread through
                // onPostExecute, so it can touch views and show toasts.
                return QRCodeDecoder.syncDecodeQRCode(bitmap);
            }

            protected void handleDecodeResult(String result) {
                hideProgress();
                // Covers both a null and an empty decode result.
                if (TextUtils.isEmpty(result)) {
                    toast(tipText);
                } else {
                    LogUtils.e("识别获取到的结果是" + result);
                    // Unlike the camera path, gallery content with "scanType" is not routed and
                    // ends in scan_error.
                    if (result.contains("recommendId")) {
                        Uri parse = Uri.parse(result);
                        String recommendId = parse.getQueryParameter("recommendId");
                        String distType = parse.getQueryParameter("distType");
                        String appType = parse.getQueryParameter("appType");
                        if (StringUtil.equals(distType, "member") && StringUtil.equals(appType, "tianjin")) {
                            presenter.doRecommend(recommendId, distType);
                        } else {
                            toast(getString(R.string.scan_error));
                        }
                    } else {
                        toast(getString(R.string.scan_error));
                    }
                }
            }

        }.execute();
    }

    @Override
    public void doRecommendSuc() {
        // A recorded recommendation closes the scanner.
        finish();
    }

    @Override
    public void doRecommendFinish() {
    }

    /**
     * 请求权限成功
     */
    @Override
    public void permissionGranted(@NonNull String[] permission) {
        // Both permissions must be in the granted list; otherwise the request is made again.
        if (Arrays.asList(permission).contains(Manifest.permission.CAMERA) && Arrays.asList(permission).contains(Manifest.permission.VIBRATE)) {
            mScanZb.startCamera();
            mScanZb.startSpotAndShowRect();
        } else {
            PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE});
        }
    }

    /**
     * 请求权限失败
     */
    @Override
    public void permissionDenied(@NonNull String[] permission) {
        // A denial is met with an immediate new request, which repeats until access is granted or
        // the user leaves.
        PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CAMERA, Manifest.permission.VIBRATE});
    }

}
