/*
 * Shows the assigned driver's details while the passenger waits, and sends the screen's buttons to
 * SMS, the dialer, the billing rules and order cancellation. initData reads the order from the
 * arguments, takes its driver id and asks the presenter for driver info. The RouteWaitView
 * callback getDriverInfoSuc caches the result and fills the driver card. That cached driverInfo
 * decides whether the driver contact buttons act and whether onNetReconnect must fetch again.
 * Clicks that need a runtime permission first record pendingAction, so permissionGranted can
 * finish the same action once the grant arrives.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.presenter.impl.RouteWaitPresenterImpl;
import com.tt.travel_and.route.view.RouteWaitView;
import com.tt.travel_and.trip.activity.OrderCancelActivity;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.BillingRuleActivity;

/**
 * route等待状态的Fragment
 */

public class RouteWaitFragment extends BaseNetChangeReceiverFragment<RouteWaitView, RouteWaitPresenterImpl>
        implements PermissionListener, RouteWaitView {

    @BindView(R.id.iv_route_wait_driver_message)
    ImageView mIvRouteWaitDriverMessage;
    @BindView(R.id.iv_route_wait_driver_phone)
    ImageView mIvRouteWaitDriverPhone;

    @BindView(R.id.rl_route_wait_driver_car_num)
    TextView mRlRouteWaitDriverCarNum;
    @BindView(R.id.tv_route_wait_driver_state)
    TextView mTvRouteWaitDriverState;
    @BindView(R.id.txt_route_wait_car_msg)
    TextView mTxtRouteWaitCarMsg;
    @BindView(R.id.txt_route_wait_driver_name)
    TextView mTxtRouteWaitDriverName;
    @BindView(R.id.txt_route_wait_driver_eva)
    TextView mTxtRouteWaitDriverEva;
    @BindView(R.id.txt_route_wait_driver_order_num)
    TextView mTxtRouteWaitDriverOrderNum;
    @BindView(R.id.iv_route_wait_driver_head)
    ImageView mIvRouteWaitDriverHead;
    @BindView(R.id.rl_route_wait_driver_trip)
    RelativeLayout mRlRouteWaitDriverTrip;

    /**
     * Order taken from the "routeOrder" argument; it is passed on unchanged under the same key
     * when the cancel screen is opened.
     */
    private OrderBean order;
    private String driverId;
    /**
     * Null until a driver-info fetch succeeds; while null, the driver SMS and phone buttons do
     * nothing and a network reconnect fetches again.
     */
    private DriverInfoBean driverInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_wait;
    }

    @Override
    protected void initData() {
        // The fragment must be created with arguments holding an OrderBean under "routeOrder";
        // otherwise order is null and the next line fails.
        order = (OrderBean) getArguments().getSerializable("routeOrder");
        // Appending "" turns the driver id into the String that the presenter request takes.
        driverId = order.getDriverId()+"";
        presenter.getDriverInfo(driverId);
    }


    @Override
    protected void onNetReconnect() {
        super.onNetReconnect();
        // Fetches again only if no earlier fetch has stored driverInfo, so a reconnect after a
        // success does not reload the card.
        if (driverInfo == null){
            hideDialog();
            presenter.getDriverInfo(driverId);
        }
    }

    @Override
    protected void initPresenter() {
        attachPresenter(new RouteWaitPresenterImpl());
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        // Stored before the views are filled so that the click handlers and onNetReconnect see the
        // loaded driver.
        this.driverInfo = driverInfo;
        mRlRouteWaitDriverCarNum.setText(driverInfo.getCarNo());
        // The name comes from userName if it is non-empty, then from nickName, and otherwise falls
        // back to the generic title resource.
        String name = "";
        if (StringUtil.isNotEmpty(driverInfo.getUserName())){
            name = driverInfo.getUserName();
        }else if (StringUtil.isNotEmpty(driverInfo.getNickName())){
            name = driverInfo.getNickName();
        }
        if (StringUtil.isNotEmpty(name)){
            // Only the first character of the name is kept and followed by the title string; for
            // example "Li Ming" shows "L" plus route_trip_driver_master.
            mTxtRouteWaitDriverName.setText(name.substring(0,1)+getString(R.string.route_trip_driver_master));
        }else {
            mTxtRouteWaitDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }
        // The picture path is appended to the service base URL and passed to the loader with the
        // default driver head icon; with no path the view keeps its layout image.
        if(driverInfo.getUserPicture()!=null){
            imageLoader.setImg(R.mipmap.icon_common_driver_head,"https://service.example/"+driverInfo.getUserPicture(),mIvRouteWaitDriverHead);
        }

        // Joins colour and brand with a middle dot, for example "White · Sedan"; a null field
        // prints as "null" through string concatenation.
        mTxtRouteWaitCarMsg.setText(driverInfo.getVehicleColor() + " · "+driverInfo.getBrand());
        mTxtRouteWaitDriverEva.setText(String.valueOf(driverInfo.getScore()));
        mTxtRouteWaitDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The driver card becomes visible only after every field has been filled.
        mRlRouteWaitDriverTrip.setVisibility(View.VISIBLE);
    }

    // 0: SMS to driver, 1: call driver, 2: call customer service
    private int pendingAction;
    /**
     * Driver and customer-service calls both need CALL_PHONE, and permissionGranted receives only
     * permission names, so each contact branch records pendingAction before it checks or requests
     * the permission.
     */
    @SuppressLint("MissingPermission")
    @OnClick({R.id.iv_route_wait_driver_message, R.id.iv_route_wait_driver_phone,
            R.id.tv_route_wait_cancel,R.id.tv_route_wait_call_customer_service,
            R.id.tv_route_wait_cost_detail})
    public void onViewClicked(View view) {
        Intent i;
        switch (view.getId()) {
            case R.id.iv_route_wait_driver_message: //短信
                pendingAction = 0;
                if (driverInfo != null){
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.SEND_SMS)) {
                        i = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        context.startActivity(i);
                    } else {
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.SEND_SMS);
                    }
                }
                break;
            case R.id.iv_route_wait_driver_phone: //电话
                pendingAction = 1;
                if (driverInfo != null){
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                        i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        context.startActivity(i);
                    } else {
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.tv_route_wait_cost_detail:
                // Needs no permission and leaves pendingAction as it was.
                goActivity(BillingRuleActivity.class);
                break;
            case R.id.tv_route_wait_call_customer_service:
                pendingAction = 2;
                if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                    i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                    context.startActivity(i);
                } else {
                    PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_route_wait_cancel:
                // Passes the same order object on, so the cancel screen receives it under the key
                // this fragment was given.
                i = new Intent(context, OrderCancelActivity.class);
                i.putExtra("routeOrder", order);
                context.startActivity(i);
                break;
        }
    }


    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permissions) {
        // SEND_SMS acts only when the pending action is 0. CALL_PHONE dials the driver for 1 or
        // customer service for 2. After a grant ACTION_DIAL opens the dialer, as a click with the
        // permission already held does.
        for (int i = 0; i < permissions.length; i++) {
            if (StringUtil.equals(permissions[i],Manifest.permission.SEND_SMS) && pendingAction == 0) {
                // The driver branches request a permission only after driverInfo is set, and these
                // reads rely on that.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                context.startActivity(intent);
            } else if (StringUtil.equals(permissions[i],Manifest.permission.CALL_PHONE)) {
                if (1 == pendingAction){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    context.startActivity(intent);
                }else if (2 == pendingAction){
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
                    context.startActivity(intent);
                }
            }
        }
    }

    /**
     * A denial is ignored: nothing is shown and pendingAction keeps its value until the next
     * click.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

}
