/*
 * Shows the driver and car for a pooled order passed in through the arguments, and lets the rider
 * text or dial the driver, dial fixed numbers, and start or stop an audio recording. initViews
 * reads the order, shows or hides the police and record buttons by order status, and asks the
 * presenter for the driver's details. getPinDriverInfoSuc stores the returned driver in driverInfo
 * and fills the card. Each click first stores a code in pendingAction and then checks the runtime
 * permission; when a request is needed, permissionGranted later runs the action that matches that
 * code. The record button's label doubles as the recording state: it equals recordStr only while
 * idle.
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

import com.amap.api.location.AMapLocation;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.manager.MediaRecorderManager;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinDriverBean;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.presenter.impl.RoutePinTrainPresenterImpl;
import com.tt.travel_and.route.view.RoutePinTrainView;

public class RoutePinTrainFragment extends BaseNetChangeReceiverFragment<RoutePinTrainView, RoutePinTrainPresenterImpl> implements PermissionListener, RoutePinTrainView {
    /**
     * 司机
     */

    @BindView(R.id.rl_route_pin_train_driver_car_num)
    TextView mRlRoutePinTrainDriverCarNum;
    @BindView(R.id.iv_route_pin_train_driver_message)
    ImageView mIvRoutePinTrainDriverMessage;
    @BindView(R.id.iv_route_pin_train_driver_phone)
    ImageView mIvRoutePinTrainDriverPhone;
    @BindView(R.id.tv_route_pin_train_driver_state)
    TextView mTvRoutePinTrainDriverState;

    @BindView(R.id.txt_route_pin_train_car_msg)
    TextView mTxtRoutePinTrainCarMsg;
    @BindView(R.id.txt_route_pin_train_driver_name)
    TextView mTxtRoutePinTrainDriverName;
    @BindView(R.id.txt_route_pin_train_driver_eva)
    TextView mTxtRoutePinTrainDriverEva;
    @BindView(R.id.txt_route_pin_train_driver_order_num)
    TextView mTxtRoutePinTrainDriverOrderNum;
    @BindView(R.id.iv_route_pin_train_driver_head)
    ImageView mIvRoutePinTrainDriverHead;
    @BindView(R.id.rl_route_pin_train_driver_trip)
    RelativeLayout mRlRoutePinTrainDriverTrip;

    @BindView(R.id.tv_route_pin_train_call_police)
    TextView mTvRouteTrianCallPolice;
    @BindView(R.id.tv_route_pin_train_call_record)
    TextView mTvRouteTrianCallRecord;

    @BindString(R.string.route_trip_order_record)
    String recordStr;

    /**
     * Null until getPinDriverInfoSuc runs; while null, the driver message and phone taps do
     * nothing and reloadDriverInfo requests the details again.
     */
    private PinDriverBean driverInfo;
    private AMapLocation location;
    // 等待权限的操作: 0 短信司机, 1 呼叫司机, 2 呼叫客服, 3 报警, 4 录音
    private int pendingAction;
    /**
     * Taken from the arguments under "routePinOrder" in initViews, and later read for the piece
     * id, car number, car type and names.
     */
    private PinOrderBean pinOrder;
    /**
     * Created in initViews; onViewClicked, permissionGranted and onDestroyView all drive it, using
     * the record label to tell whether it is running.
     */
    private MediaRecorderManager recorder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_pin_train;
    }

    @Override
    protected void initViews() {
        // The arguments must hold a PinOrderBean under this key, or the status check below throws
        // a NullPointerException.
        pinOrder = (PinOrderBean) getArguments().getSerializable("routePinOrder");
        // Status 3000 is the only value that shows the police and record buttons; any other status
        // hides both.
        if (3000 == pinOrder.getOrderStatus()) {
            mTvRouteTrianCallPolice.setVisibility(View.VISIBLE);
            mTvRouteTrianCallRecord.setVisibility(View.VISIBLE);
        } else {
            mTvRouteTrianCallPolice.setVisibility(View.GONE);
            mTvRouteTrianCallRecord.setVisibility(View.GONE);
        }
        recorder = new MediaRecorderManager();
        // The numeric piece id becomes a string by concatenation, e.g. 42 becomes "42".
        presenter.getPinDriverInfo(pinOrder.getPieceId() + "");
    }

    // 司机信息尚未加载时重新请求
    @Override
    protected void reloadDriverInfo() {
        super.reloadDriverInfo();
        // The request is repeated only while no driver has loaded, so a card that is already
        // filled is not fetched again.
        if (driverInfo == null) {
            hideDialog();
            presenter.getPinDriverInfo(pinOrder.getPieceId() + "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any stored location is discarded on every resume.
        location = null;
    }

    @Override
    protected void initPresenter() {
        setPresenter(new RoutePinTrainPresenterImpl());
    }

    @Override
    public void onDestroyView() {
        // 界面销毁时结束仍在进行的录音
        if (recorder != null && mTvRouteTrianCallRecord != null
                && !StringUtil.equals(mTvRouteTrianCallRecord.getText().toString(), recordStr)) {
            // A label that differs from recordStr means a recording is running, so it is stopped
            // and the label reset to the idle text.
            recorder.stopRecord();
            mTvRouteTrianCallRecord.setText(recordStr);
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_route_pin_train_driver_message, R.id.iv_route_pin_train_driver_phone
            , R.id.tv_route_pin_train_call_customer_service, R.id.tv_route_pin_train_call_police
            , R.id.tv_route_pin_train_call_record})
    @SuppressLint("MissingPermission")
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_route_pin_train_driver_message:
                // Code 0: the SMS composer to the driver, which needs a loaded driverInfo for the
                // number.
                pendingAction = 0;
                if (driverInfo != null) {
                    if (!PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)) {
                        PermissionsUtil.requestPermission(activity, this, Manifest.permission.SEND_SMS);
                    } else {
                        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    }
                }
                break;
            case R.id.iv_route_pin_train_driver_phone:
                pendingAction = 1;
                if (driverInfo != null) {
                    if (!PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                        PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                    } else {
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    }
                }
                break;
            case R.id.tv_route_pin_train_call_customer_service:
                // Code 2 needs no driver data, so it works before the driver has loaded.
                pendingAction = 2;
                if (!PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                } else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_route_pin_train_call_police:
                pendingAction = 3;
                if (!PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                } else {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110"));
                    activity.startActivity(intent);
                }
                break;
            case R.id.tv_route_pin_train_call_record:
                pendingAction = 4;
                if (!PermissionsUtil.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.RECORD_AUDIO);
                } else {
                    // Label equal to recordStr means idle, so this tap starts a recording; any
                    // other label means one is running, so this tap stops it.
                    if (StringUtil.equals(mTvRouteTrianCallRecord.getText().toString(), recordStr)) {
                        // If startRecord returns false, the label stays at recordStr and a toast
                        // is shown, so the next tap tries to start again.
                        if (recorder.startRecord()) {
                            mTvRouteTrianCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                        } else {
                            toast(getString(R.string.route_trip_cant_record));
                        }
                    } else {
                        // The toast is shown before stopRecord is called, and the label is reset
                        // afterwards so the next tap starts a fresh recording.
                        toast(String.format(getString(R.string.route_trip_stop_record_file_path), "tianjin"));
                        recorder.stopRecord();
                        mTvRouteTrianCallRecord.setText(recordStr);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permissions) {
        Intent intent;
        for (int i = 0; i < permissions.length; i++) {
            if (StringUtil.equals(permissions[i], Manifest.permission.SEND_SMS)) {
                if (0 == pendingAction) {
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);
                }
            } else if (StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE)) {
                if (1 == pendingAction) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);
                } else if (2 == pendingAction) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                    activity.startActivity(intent);
                } else if (3 == pendingAction) {
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "110"));
                    activity.startActivity(intent);
                }
            } else if (StringUtil.equals(permissions[i], Manifest.permission.RECORD_AUDIO)) {
                if (4 == pendingAction) {
                    // Same toggle as the record case in onViewClicked, keyed on the label text.
                    if (StringUtil.equals(mTvRouteTrianCallRecord.getText().toString(), recordStr)) {
                        if (recorder.startRecord()) {
                            mTvRouteTrianCallRecord.setText(getString(R.string.route_trip_order_stop_record));
                        } else {
                            toast(getString(R.string.route_trip_cant_record));
                        }
                    } else {
                        toast(String.format(getString(R.string.route_trip_stop_record_file_path), "tianjin"));
                        recorder.stopRecord();
                        mTvRouteTrianCallRecord.setText(recordStr);
                    }
                }
            }
        }
    }

    /**
     * A denial leaves pendingAction as it was and does nothing.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {
    }

    @Override
    public void getPinDriverInfoSuc(PinDriverBean pinDriverBean) {
        driverInfo = pinDriverBean;
        mRlRoutePinTrainDriverCarNum.setText(pinOrder.getCarNo());
        String name = "";
        if (StringUtil.isNotEmpty(pinOrder.getUserName())) {
            name = pinOrder.getUserName();
        } else if (StringUtil.isNotEmpty(pinOrder.getNickName())) {
            name = pinOrder.getNickName();
        }
        if (StringUtil.isNotEmpty(name)) {
            mTxtRoutePinTrainDriverName.setText(name.substring(0, 1) + getString(R.string.route_trip_driver_master));
        } else {
            mTxtRoutePinTrainDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }
        // The head image is loaded only when a picture path exists; otherwise the layout's default
        // image stays, and the resource passed to setImg is given along with the URL.
        if (driverInfo.getUserPicture() != null) {
            glideUtil.setImg(R.mipmap.icon_common_driver_head, "https://img.travel.example/" + driverInfo.getUserPicture(), mIvRoutePinTrainDriverHead);
        }
        mTxtRoutePinTrainCarMsg.setText(pinOrder.getCarType());
        // The score is turned into text first, because setText also accepts an int that it would
        // read as a resource id.
        mTxtRoutePinTrainDriverEva.setText(String.valueOf(driverInfo.getScore()));
        // The order total is joined with a unit string, e.g. 12 becomes "12" followed by that
        // unit.
        mTxtRoutePinTrainDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The trip layout is made visible only after every field has been filled.
        mRlRoutePinTrainDriverTrip.setVisibility(View.VISIBLE);
    }

    @Override
    public void reportPoliceSuc() {
    }

}
