/*
 * Shows the driver assigned to a shared trip order and lets the rider text or call that driver,
 * dial the police (reporting the current location), dial customer service, and record audio that
 * is uploaded to OSS when recording stops. initData reads the order from the fragment arguments
 * and asks the presenter for driver info. getDriverInfoSuc stores that info, which the two driver
 * contact actions need. Each click stores pendingAction before checking the needed permission, so
 * permissionGranted can finish the same action after an asynchronous grant. reportedLocation is
 * shared by callPolice's location callback and onResume, and the record button's own text serves
 * as the recording state.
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
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPinTripPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinTripView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as both the presenter's view and the permission library's listener, so permission results
 * come back to permissionGranted or permissionDenied.
 */
public class RouteTripPinTripFragment extends BaseNetChangeReceiverFragment<RouteTripPinTripView, RouteTripPinTripPresenterImpl> implements RouteTripPinTripView, PermissionListener {
    @BindView(R.id.iv_route_trip_driver_message)
    ImageView mIvRouteTripDriverMessage;
    @BindView(R.id.iv_route_trip_driver_phone)
    ImageView mIvRouteTripDriverPhone;
    @BindView(R.id.txt_route_trip_car_msg)
    TextView mTxtRouteTripCarMsg;
    @BindView(R.id.txt_route_trip_driver_eva)
    TextView mTxtRouteTripDriverEva;
    @BindView(R.id.txt_route_trip_driver_order_num)
    TextView mTxtRouteTripDriverOrderNum;
    /**
     * Holds the car plate number set in getDriverInfoSuc.
     */
    @BindView(R.id.rl_route_trip_driver_car_num)
    TextView mRlRouteTripDriverCarNum;
    @BindView(R.id.txt_route_trip_driver_name)
    TextView mTxtRouteTripDriverName;
    @BindView(R.id.iv_route_trip_driver_head)
    ImageView mIvRouteTripDriverHead;
    @BindView(R.id.rl_route_trip_driver_trip)
    RelativeLayout mRlRouteTripDriverTrip;
    @BindView(R.id.tv_route_trip_driver_state)
    TextView mTvRouteTripDriverState;
    @BindView(R.id.tv_route_trip_call_record)
    TextView mTvRouteTripCallRecord;
    /**
     * Label of the record button while no recording runs; comparing the button text with it
     * decides whether a tap starts or stops recording.
     */
    @BindString(R.string.route_trip_order_record)
    String recordStr;
    /**
     * Null until getDriverInfoSuc runs. The SMS and driver call clicks do nothing while it is
     * null, and reloadDriverInfoIfEmpty retries the fetch.
     */
    private DriverInfoBean driverInfo;
    /**
     * String form of the order's driver id, kept so reloadDriverInfoIfEmpty can request the driver
     * again.
     */
    private String driverId;
    private MediaRecorderManager recordManager;
    private PinFtTripOrderBean tripOrder;
    /**
     * Action waiting on a permission: 0 SMS driver, 1 call driver, 2 police, 3 customer service, 4
     * record. Each click overwrites it.
     */
    private int pendingAction;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_trip_pin_trip;
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteTripPinTripPresenterImpl());
    }

    @Override
    protected void initData() {
        // The fragment must be created with a serializable order under "routePinFtTripOrder"; its
        // piece id is used later by callPolice and uploadRecord.
        tripOrder = (PinFtTripOrderBean) getArguments().getSerializable("routePinFtTripOrder");
        driverId = tripOrder.getFtDriverId() + "";
        presenter.getDriverInfo(driverId);
        // Created after the first request, so onDestroy null-checks it in case initData never ran.
        recordManager = new MediaRecorderManager();
    }

    /**
     * Refetches only while no driver info has arrived; hideDialog closes any dialog still showing
     * before the new request.
     */
    @Override
    protected void reloadDriverInfoIfEmpty() {
        super.reloadDriverInfoIfEmpty();
        if (driverInfo == null) {
            hideDialog();
            presenter.getDriverInfo(driverId);
        }
    }

    /**
     * 回到界面后允许再次上报位置
     */
    @Override
    public void onResume() {
        super.onResume();
        // Within one visit only the first location fix is reported, even if the police button is
        // tapped again.
        reportedLocation = null;
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
        mRlRouteTripDriverCarNum.setText(driverInfo.getCarNo());
        // Prefers the user name, then the nickname, and shows only its first character plus a
        // title suffix, so a name "ABC" shows as "A" plus the suffix. With neither name set, a
        // generic title is shown.
        String name = "";
        if (StringUtil.isNotEmpty(driverInfo.getUserName())) {
            name = driverInfo.getUserName();
        } else if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
            name = driverInfo.getNickName();
        }
        if (StringUtil.isNotEmpty(name)) {
            mTxtRouteTripDriverName.setText(name.substring(0, 1) + getString(R.string.route_trip_driver_master));
        } else {
            mTxtRouteTripDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }
        // The stored picture value is a relative path appended to a fixed base URL; the head icon
        // resource is passed along with it.
        if (driverInfo.getUserPicture() != null) {
            imageLoader.setImg(R.mipmap.icon_common_driver_head, "https://images.example/" + driverInfo.getUserPicture(), mIvRouteTripDriverHead);
        }
        mTxtRouteTripCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());
        mTxtRouteTripDriverEva.setText(String.valueOf(driverInfo.getScore()));
        mTxtRouteTripDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The driver card is shown only after every field above has been filled.
        mRlRouteTripDriverTrip.setVisibility(View.VISIBLE);
    }

    /**
     * Each case sets pendingAction first. If the permission is already held, it runs the action
     * now; otherwise it requests the permission and permissionGranted finishes the action.
     */
    @OnClick({R.id.iv_route_trip_driver_message, R.id.iv_route_trip_driver_phone, R.id.tv_route_trip_call_police, R.id.tv_route_trip_call_customer_service, R.id.tv_route_trip_call_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_trip_driver_message:
                pendingAction = 0;
                // While driver info is missing the tap is ignored and no permission is requested,
                // so permissionGranted can rely on driverInfo for actions 0 and 1.
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.SEND_SMS)) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        context.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.SEND_SMS);
                    }
                }
                break;
            case R.id.iv_route_trip_driver_phone:
                pendingAction = 1;
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        context.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.tv_route_trip_call_police:
                pendingAction = 2;
                if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                    callPolice();
                } else {
                    PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_route_trip_call_customer_service:
                pendingAction = 3;
                if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    context.startActivity(intent);
                } else {
                    PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_route_trip_call_record:
                pendingAction = 4;
                if (PermissionsUtil.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
                    // Text equal to recordStr means idle, so recording starts. Otherwise it stops,
                    // the label is restored and the file is uploaded. If startRecord returns
                    // false, the label stays and only a toast is shown.
                    if (StringUtil.equals(mTvRouteTripCallRecord.getText().toString(), recordStr)) {
                        if (recordManager.startRecord()) {
                            mTvRouteTripCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                        } else {
                            toast(getString(R.string.route_trip_cant_record));
                        }
                    } else {
                        toast(String.format(getString(R.string.route_trip_stop_record_file_path), "tianjin"));
                        // Stopped before uploadRecord reads recordManager.getFilePath().
                        recordManager.stopRecord();
                        mTvRouteTripCallRecord.setText(recordStr);
                        uploadRecord();
                    }
                } else {
                    PermissionsUtil.requestPermission(context, this, Manifest.permission.RECORD_AUDIO);
                }
                break;
        }
    }

    /** Opens the dialer on 110 and reports the current location with the order. */
    private void callPolice() {
        // The dialer opens first, then a location is requested. The reportedLocation check means
        // only the first result is sent until onResume clears it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
        context.startActivity(intent);
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                if (reportedLocation == null) {
                    reportedLocation = location;
                    // Coordinates are sent as strings, longitude before latitude, with the order's
                    // piece id.
                    presenter.reportPolice(tripOrder.getFtPieceId(), location.getLongitude() + "", location.getLatitude() + "");
                }
            }
        });
    }

    /**
     * Loops over the granted permissions and acts only when one matches pendingAction. CALL_PHONE
     * serves actions 1 to 3, so pendingAction picks the number to dial.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        for (int index = 0; index < permissions.length; index++) {
            if (StringUtil.equals(permissions[index], Manifest.permission.SEND_SMS) && 0 == pendingAction) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                context.startActivity(intent);
            } else if (StringUtil.equals(permissions[index], Manifest.permission.CALL_PHONE)) {
                if (1 == pendingAction) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    context.startActivity(intent);
                } else if (2 == pendingAction) {
                    callPolice();
                } else if (3 == pendingAction) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    context.startActivity(intent);
                }
            } else if (StringUtil.equals(permissions[index], Manifest.permission.RECORD_AUDIO) && 4 == pendingAction) {
                // Same start and stop toggle as the click handler, run once RECORD_AUDIO has been
                // granted.
                if (StringUtil.equals(mTvRouteTripCallRecord.getText().toString(), recordStr)) {
                    if (recordManager.startRecord()) {
                        mTvRouteTripCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                    } else {
                        toast(getString(R.string.route_trip_cant_record));
                    }
                } else {
                    toast(String.format(getString(R.string.route_trip_stop_record_file_path), "tianjin"));
                    recordManager.stopRecord();
                    mTvRouteTripCallRecord.setText(recordStr);
                    uploadRecord();
                }
            }
        }
    }

    /**
     * On denial nothing runs; pendingAction keeps its value until the next click replaces it.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    /**
     * 上传录音到oss
     */
    private void uploadRecord() {
        // The object key is "yyyy-MM-dd/<user phone>/<piece id>_<upload time in ms>.amr" under
        // "android-user-sound", so each recording keeps its own key. Locale.CHINA fixes the date
        // format.
        UploadOssModel model = new UploadOssModel();
        //录音上传
        model.updateOssFile(recordManager.getFilePath(), "android-user-sound", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + "/" +
                UserManager.getInstance().getCurrentLoginUser().getPhoneNumber() + "/" + tripOrder.getFtPieceId() + "_" + System.currentTimeMillis() + ".amr", new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // The result is only logged; there is no retry and no message to the user.
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("上传成功");
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception may be null, so each is checked and the text "null" is logged
                // in its place.
                LogUtils.e("上传失败" + (clientExcepion != null ? clientExcepion.getMessage() : null)
                        + "service" + (serviceException != null ? serviceException.getErrorCode() : null));
            }
        });
    }

    /**
     * Null means no location has been reported during the current visit; set in callPolice's
     * callback and cleared in onResume.
     */
    private AMapLocation reportedLocation;

    /**
     * No screen change follows a successful report.
     */
    @Override
    public void reportPoliceSuc() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A recording still running when the fragment is destroyed is stopped and uploaded.
        if (recordManager != null && recordManager.isStart()) {
            recordManager.stopRecord();
            uploadRecord();
        }
    }

}
