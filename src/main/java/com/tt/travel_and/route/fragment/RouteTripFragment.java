/*
 * Shows the driver assigned to a route order and gives the passenger contact, emergency and
 * in-trip recording actions. initData reads the order from the fragment arguments and asks the
 * presenter for the driver, whose reply arrives in getDriverInfoSuc and fills the driver card.
 * Each button in onViewClicked stores a code in pendingAction before it checks its permission, so
 * that permissionGranted can resume the same action once the grant comes back. The record button
 * toggles by its own label. Every stop, whether from a tap or from onDestroy, uploads the file
 * under a key built from the date, the login phone and the order id.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.AMapLocation;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.manager.MediaRecorderManager;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.model.UploadOssModel;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPresenterImpl;
import com.tt.travel_and.route.view.RouteTripView;
import com.tt.travel_and.trip.bean.OrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @description 线路行程
 */

public class RouteTripFragment  extends BaseNetChangeReceiverFragment<RouteTripView, RouteTripPresenterImpl> implements PermissionListener, RouteTripView{

    @BindView(R.id.rl_route_trip_driver_car_num)
    TextView mRlRouteTripDriverCarNum;
    @BindView(R.id.iv_route_trip_driver_message)
    ImageView mIvRouteTripDriverMessage;
    @BindView(R.id.iv_route_trip_driver_phone)
    ImageView mIvRouteTripDriverPhone;
    @BindView(R.id.tv_route_trip_driver_state)
    TextView mTvRouteTripDriverState;
    @BindView(R.id.txt_route_trip_car_msg)
    TextView mTxtRouteTripCarMsg;
    @BindView(R.id.txt_route_trip_driver_name)
    TextView mTxtRouteTripDriverName;
    @BindView(R.id.txt_route_trip_driver_eva)
    TextView mTxtRouteTripDriverEva;
    @BindView(R.id.txt_route_trip_driver_order_num)
    TextView mTxtRouteTripDriverOrderNum;
    @BindView(R.id.iv_route_trip_driver_head)
    ImageView mIvRouteTripDriverHead;
    @BindView(R.id.rl_route_trip_driver_trip)
    RelativeLayout mRlRouteTripDriverTrip;
    @BindView(R.id.tv_route_trip_call_record)
    TextView mTvRouteTripCallRecord;
    /**
     * Null until getDriverInfoSuc runs; the message and driver-phone actions and
     * retryLoadDriverInfo test it to know whether the driver has loaded.
     */
    private DriverInfoBean driverInfo;
    private OrderBean order;
    /**
     * Kept as a string so a retry can repeat the same request without rereading the order.
     */
    private String driverId;
    /**
     * First location reported for a police call; null means no report has gone out since the last
     * onResume.
     */
    private AMapLocation lastLocation;
    /**
     * Created in initData; its isStart state decides in onDestroy whether a recording still needs
     * stopping and uploading.
     */
    private MediaRecorderManager recorder;

    /**
     * Idle label of the record button; the click handlers compare the button text with it to tell
     * whether a recording is running.
     */
    @BindString(R.string.route_trip_order_record)
    String recordStr;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_trip;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteTripPresenterImpl());
    }

    @Override
    protected void initData() {
        // Expects the arguments to hold the order under the key routeOrder; the cast and the
        // following getDriverId call assume it is present.
        order = (OrderBean) getArguments().getSerializable("routeOrder");
        driverId =  order.getDriverId()+"";
        // Asynchronous request; its answer comes back through getDriverInfoSuc.
        presenter.getDriverInfo(driverId);
        recorder = new MediaRecorderManager();
    }

    @Override
    protected void retryLoadDriverInfo() {
        super.retryLoadDriverInfo();
        // Retries only while no driver has loaded, so a card that is already filled is not fetched
        // again.
        if(driverInfo == null){
            hideDialog();
            presenter.getDriverInfo(driverId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the gate here lets a later police call, made after the user comes back from the
        // dialer or another screen, report its location again.
        lastLocation = null;
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean bean) {
        driverInfo = bean;
        mRlRouteTripDriverCarNum.setText(driverInfo.getCarNo());
        //司机姓名
        String name = "";
        // Prefers the user name and falls back to the nickname. If both are empty, name stays
        // empty and the generic label is shown. Otherwise only the first character is kept, so a
        // name starting with Z shows as Z followed by the master suffix string.
        if (StringUtil.isNotEmpty(driverInfo.getUserName())) {
            name = driverInfo.getUserName();
        } else if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
            name = driverInfo.getNickName();
        }
        if (StringUtil.isNotEmpty(name)) {
            mTxtRouteTripDriverName.setText(name.substring(0, 1)
                    + getString(R.string.route_trip_driver_master));
        } else {
            mTxtRouteTripDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }

        //司机头像
        if (driverInfo.getUserPicture() != null) {
            // Loads the avatar from the picture path appended to a fixed base address, with the
            // default driver head as placeholder. This is skipped when the path is null, leaving
            // the layout's image in place.
            imageLoader.setImg(R.mipmap.icon_common_driver_head, "https://driver-images.example/" + driverInfo.getUserPicture(),
                    mIvRouteTripDriverHead);
        }
        // Joins vehicle color and brand with a middle dot between them.
        mTxtRouteTripCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());

        mTxtRouteTripDriverEva.setText(String.valueOf(driverInfo.getScore()));
        // Order total followed by a unit suffix string, for example 25 followed by that suffix.
        mTxtRouteTripDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The driver card is revealed only after every field above has been filled.
        mRlRouteTripDriverTrip.setVisibility(View.VISIBLE);
    }


    /**
     * Code of the last tapped action: 0 message driver, 1 call driver, 2 call police, 3 call
     * customer service, 4 record. permissionGranted reads it to decide what to resume.
     */
    private int pendingAction;
    @OnClick({R.id.iv_route_trip_driver_message, R.id.iv_route_trip_driver_phone, R.id.tv_route_trip_call_police, R.id.tv_route_trip_call_customer_service
            ,R.id.tv_route_trip_call_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 跳转到发送短信页面
            case R.id.iv_route_trip_driver_message:
                // Set before the null check, so a tap made before the driver loads still marks the
                // pending action but does nothing else.
                pendingAction = 0;
                if(driverInfo == null) return;
                if(PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)){
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(sendIntent);
                }else{
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.SEND_SMS);
                }
                break;
            // 跳转到拨打电话页面
            case R.id.iv_route_trip_driver_phone:
                pendingAction = 1;
                if(driverInfo == null) return;
                if(PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)){
                    Intent listIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(listIntent);
                }else{
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                }
                break;
            // 给客服打电话
            case R.id.tv_route_trip_call_customer_service:
                // The numeric codes only need to match the branches in permissionGranted, which
                // tells the three CALL_PHONE actions apart by them.
                pendingAction = 3;
                if(PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)){
                    Intent listIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "4000000000"));
                    activity.startActivity(listIntent);
                }else{
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                }
                break;
            // 跳转到拨打110
            case R.id.tv_route_trip_call_police:
                pendingAction = 2;
                if(PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)){
                    callPolice();
                }else{
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_route_trip_call_record:
                pendingAction = 4;
                if(PermissionsUtil.hasPermission(activity, Manifest.permission.RECORD_AUDIO)){
                    // The label doubles as state. Text equal to recordStr means idle, so the tap
                    // starts recording. Any other text means a recording is running, so the tap
                    // stops it.
                    if (StringUtil.equals(mTvRouteTripCallRecord.getText().toString(), recordStr)) {
                        // startRecord reports failure through its return value. The label changes
                        // only on success, so a failed start leaves the button idle.
                        if(recorder.startRecord()){
                            mTvRouteTripCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                        }else{
                            toast(getString(R.string.route_trip_cant_record));
                        }
                    } else {
                        toast(String.format(getString(R.string.route_trip_stop_record_file_path),"tianjin"));
                        // Stopped before the label is reset and the upload starts, so the
                        // recording has ended when its file path is handed over.
                        recorder.stopRecord();
                        mTvRouteTripCallRecord.setText(recordStr);
                        uploadRecording();
                    }
                }else{
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.RECORD_AUDIO);
                }
                break;
        }

    }

    /** Opens the dialer on 110 and reports the current location with the order. */
    private void callPolice() {
        // The dialer opens first. The location lookup runs alongside, and its result is sent to
        // the presenter with the order id.
        Intent listIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" +"110"));
        activity.startActivity(listIntent);
        //获取位置
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation aMapLocation) {
                // Guards against repeated callbacks: only the first location after the last
                // onResume is reported. Longitude and latitude are passed as decimal strings.
                if(lastLocation == null) {
                    lastLocation = aMapLocation;
                    presenter.reportPolice(order.getId(), aMapLocation.getLongitude() + "", aMapLocation.getLatitude() + "");
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        // Walks every granted permission. A grant runs only the action whose code is in
        // pendingAction, so a CALL_PHONE grant dials the driver, police or service line for code
        // 1, 2 or 3.
        for(int i = 0 ;i<permissions.length;i++){
            if(StringUtil.equals(permissions[i], Manifest.permission.SEND_SMS) && pendingAction == 0){
                // 跳转到发送短信页面
                Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
                        Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                activity.startActivity(sendIntent);
            }else if(StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE)){
                if(1 == pendingAction){
                    Intent listIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(listIntent);
                }else if(2 == pendingAction){
                    callPolice();

                }else if(3 == pendingAction){
                    Intent listIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + "4000000000"));
                    activity.startActivity(listIntent);
                }
            }else if(StringUtil.equals(permissions[i], Manifest.permission.RECORD_AUDIO) && 4 == pendingAction){
                // Same label toggle as in the click handler, repeated here so the tap that asked
                // for the permission takes effect once it is granted.
                if (StringUtil.equals(mTvRouteTripCallRecord.getText().toString(), recordStr)) {
                    if(recorder.startRecord()){
                        mTvRouteTripCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                    }else{
                        toast(getString(R.string.route_trip_cant_record));
                    }

                } else {
                    toast(String.format(getString(R.string.route_trip_stop_record_file_path),"tianjin"));
                    recorder.stopRecord();
                    mTvRouteTripCallRecord.setText(recordStr);
                    uploadRecording();
                }
            }
        }
    }

    //上传录音文件
    private void uploadRecording() {
        // Key layout is "yyyy-MM-dd/<login phone>/<order id>_<upload time in ms>.amr", so each
        // recording of an order keeps its own key.
        String objectKey = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA)
                .format(new Date()) +"/"
                + UserManager.getInstance().getCurrentLoginUser().getPhoneNumber()
                +"/"+order.getId()+"_"+System.currentTimeMillis()+".amr";
        // Uploads the file at the recorder's path to the android-user-sound bucket under
        // objectKey. Both callbacks only log the outcome, and nothing is retried here.
        new UploadOssModel().updateOssFile(recorder.getFilePath(), "android-user-sound",
                objectKey,
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        LogUtils.e("上传成功");
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Either exception may be null depending on whether the failure came from
                        // the client or the service, so each is checked before its message or
                        // error code is read.
                        LogUtils.e("上传失败"+(clientException != null ? clientException.getMessage() : null)
                                +"service"+(serviceException != null ? serviceException.getErrorCode() : null));

                    }
                });
    }

    /**
     * A denial leaves pendingAction set and does nothing else; the next tap asks for the
     * permission again.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    /**
     * No UI change follows a successful police report.
     */
    @Override
    public void reportPoliceSuc() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still running when the fragment is destroyed is stopped and uploaded so it
        // is not lost. The null check covers destruction before initData has created the recorder.
        if(recorder != null && recorder.isStart()){
            recorder.stopRecord();
            uploadRecording();
        }
    }
}
