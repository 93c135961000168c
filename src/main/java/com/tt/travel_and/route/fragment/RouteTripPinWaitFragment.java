/*
 * Shows the waiting screen for a shared-ride order that arrives in the fragment arguments.
 * initData reads the order. If the order has a driver id, it asks the presenter for driver
 * details, and getDriverInfoSuc fills the driver card. If not, showOrderDetail fills the order
 * card after a short delay. The message, phone and customer-service clicks check a runtime
 * permission before opening the messaging app or dialer; when the permission has to be requested,
 * pendingActionType records the action so permissionGranted can run it. Cancel and cost-detail
 * clicks open other screens.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.presenter.impl.RouteWaitPresenterImpl;
import com.tt.travel_and.route.view.RouteWaitView;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;
import com.tt.travel_and.user.activity.BillingRuleActivity;

/**
 * 行程拼车等待界面
 */
public class RouteTripPinWaitFragment extends BaseNetChangeReceiverFragment<RouteWaitView, RouteWaitPresenterImpl>
		implements PermissionListener, RouteWaitView {
	@BindView(R.id.rl_route_wait_driver_car_num)
	TextView mRlRouteWaitDriverCarNum;
	@BindView(R.id.iv_route_wait_driver_message)
	ImageView mIvRouteWaitDriverMessage;
	@BindView(R.id.iv_route_wait_driver_phone)
	ImageView mIvRouteWaitDriverPhone;
	@BindView(R.id.txt_route_wait_car_msg)
	TextView mTxtRouteWaitCarMsg;
	@BindView(R.id.txt_route_wait_driver_name)
	TextView mTxtRouteWaitDriverName;
	@BindView(R.id.rl_route_wait_driver_trip)
	RelativeLayout mRlRouteWaitDriverTrip;
	@BindView(R.id.tv_route_pin_code_car_time)
	TextView mTvRoutePinCodeCarTime;
	@BindView(R.id.tv_route_pin_code_car_start)
	TextView mTvRoutePinCodeCarStart;
	@BindView(R.id.tv_route_pin_code_car_end)
	TextView mTvRoutePinCodeCarEnd;
	@BindView(R.id.rl_route_wait_order_detail)
	RelativeLayout mRlRouteWaitOrderDetail;
	@BindView(R.id.tv_route_wait_driver_pin_num)
	TextView mTvtRouteWaitDriverPinNum;
	@BindView(R.id.tv_route_wait_pin_num)
	TextView mTvtRouteWaitPinNum;
	@BindView(R.id.tv_route_wait_prompt)
	TextView mTvtRouteWaitPrompt;
	@BindView(R.id.rl_route_wait)
	ViewGroup mRlRouteWart;

	/**
	 * Read once in initData from the "routePinFtTripOrder" argument; every later method reads it
	 * without a null check.
	 */
	private PinFtTripOrderBean order;
	private String driverId;
	/**
	 * Stays null until getDriverInfoSuc runs. The driver SMS and phone clicks do nothing while it
	 * is null, and refreshDriverInfo fetches it again only while it is null.
	 */
	private DriverInfoBean driverInfo;

	// 0 = SMS to driver, 1 = call driver, 2 = call customer service
	private int pendingActionType;
	/**
	 * Both sites are resolved in showOrderDetail from the order's line sites or its member points;
	 * either may stay null and then shows as an empty name.
	 */
	private PinTripSiteBean getOnSite;
	private PinTripSiteBean getOffSite;

	@Override
	protected void initData() {
		// The fragment must be created with the serializable order under this key, otherwise the
		// next line fails on a null order.
		order = (PinFtTripOrderBean) getArguments().getSerializable("routePinFtTripOrder");
		// A null id becomes empty text, so the emptiness check below catches a missing driver id.
		driverId = order.getFtDriverId() == null ? "" : order.getFtDriverId() + "";
		if (StringUtil.isNotEmpty(driverId)) {
			presenter.getDriverInfo(driverId);
		} else {
			showOrderDetail();
		}
		// Html.fromHtml makes any markup in the string resource render as styled text.
		mTvtRouteWaitPrompt.setText(Html.fromHtml(getString(R.string.route_trip_wait_prompt)));
	}

	@Override
	protected void refreshDriverInfo() {
		super.refreshDriverInfo();
		// Fetches the driver again only if the first request has not yet delivered a result;
		// hideDialog runs before the new request starts.
		if (driverInfo == null) {
			hideDialog();
			presenter.getDriverInfo(driverId);
		}
	}

	@Override
	protected void createPresenter() {
		setPresenter(new RouteWaitPresenterImpl());
	}

	private void showOrderDetail() {
		// The progress indicator stays up for 800 ms, then the callback hides it and shows the
		// order card.
		showProgressForView();
		HandlerUtil handlerUtil = new HandlerUtil();
		handlerUtil.handlerForDelayed(800L, new HandlerUtil.MyHandlerListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onHandler(int tickCount) {
				hideProgressForView();
				mRlRouteWaitOrderDetail.setVisibility(View.VISIBLE);
				mRlRouteWart.setVisibility(View.VISIBLE);
				// Each line site is compared by id with the order's boarding and alighting site
				// ids, and a later match overwrites an earlier one. For example, with sites of ids
				// 1, 2 and 3, a boarding id of 1 and an alighting id of 3 give getOnSite as site 1
				// and getOffSite as site 3.
				if (CollectionUtil.isNotEmpty(order.getFtReSitesOfLine())) {
					for (int j = 0; j < order.getFtReSitesOfLine().size(); j++) {
						if (StringUtil.equals(order.getFtReSitesOfLine().get(j).getSiteId(), order.getFtGetOnLocationFtSiteId())) {
							getOnSite = order.getFtReSitesOfLine().get(j);
						}
						if (StringUtil.equals(order.getFtReSitesOfLine().get(j).getSiteId(), order.getFtGetOffLocationFtSiteId())) {
							getOffSite = order.getFtReSitesOfLine().get(j);
						}
					}
				}
				//不是步行导航 && 上车类型为1时使用乘客起点
				if(!StringUtil.equals("1",order.getIsWalkNavigation()) && StringUtil.equals(order.getFtGetOnType(),"1")) {
					// A boarding site that no line site matched gets a fresh bean, so the member's
					// own start point can still be shown.
					if (getOnSite == null) {
						getOnSite = new PinTripSiteBean();
					}
					// Replaces the site name and coordinates with the passenger's start point;
					// Double.parseDouble needs numeric text in both coordinate fields.
					getOnSite.setSiteName(order.getFtMemberStartPointName());
					getOnSite.setSiteLat(Double.parseDouble(order.getFtMemberStartPointLat()));
					getOnSite.setSiteLon(Double.parseDouble(order.getFtMemberStartPointLon()));
				}
				//下车
				if(StringUtil.equals(order.getFtGetOffType(),"1")) {
					// Same fallback for alighting: type "1" uses the passenger's own end point in
					// place of the matched line site.
					if (getOffSite == null) {
						getOffSite = new PinTripSiteBean();
					}
					getOffSite.setSiteName(order.getFtMemberEndPointName());
					getOffSite.setSiteLat(Double.parseDouble(order.getFtMemberEndPointLat()));
					getOffSite.setSiteLon(Double.parseDouble(order.getFtMemberEndPointLon()));

				}

				// The latest-time value is turned into text and formatted with the pattern
				// resource before it is shown.
				mTvRoutePinCodeCarTime.setText(TimePickUtils.timeStamp2Date(order.getFtLatestTime() + "", getString(R.string.common_format_mm_dd_mm)));
				// A site not found in the line gives an empty name.
				mTvRoutePinCodeCarStart.setText(getOnSite == null ? "" : getOnSite.getSiteName());
				mTvRoutePinCodeCarEnd.setText(getOffSite == null ? "" : getOffSite.getSiteName());
				// A chartered order (flag 1) shows the charter text. Otherwise the total member
				// count is formatted into the pin resource, and the count view is hidden when no
				// other-piece info exists.
				if (order.getIsChartered() == 1) {
					mTvtRouteWaitPinNum.setText(getString(R.string.route_trip_wait_charter));
				} else {
					if (order.getOtherPieceInfo() != null) {
						mTvtRouteWaitPinNum.setText(String.format(getString(R.string.route_trip_wait_pin), order.getOtherPieceInfo().getTotalMember() + ""));
					} else {
						mTvtRouteWaitPinNum.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	@Override
	public void getDriverInfoSuc(DriverInfoBean driverInfo) {
		// Storing the bean here lets the driver message and phone clicks work and stops
		// refreshDriverInfo from fetching again.
		this.driverInfo = driverInfo;
		mRlRouteWaitDriverCarNum.setText(driverInfo.getCarNo());
		// The user name is preferred and the nickname is the fallback; only the first character is
		// kept, followed by a title suffix. For example, "Wang" shows as "W" plus the suffix, and
		// no name at all shows the generic driver title.
		String driverName = "";
		if (StringUtil.isNotEmpty(driverInfo.getUserName())) {
			driverName = driverInfo.getUserName();
		} else if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
			driverName = driverInfo.getNickName();
		}
		if (StringUtil.isNotEmpty(driverName)) {
			mTxtRouteWaitDriverName.setText(driverName.substring(0, 1) + getString(R.string.route_trip_driver_master));
		} else {
			mTxtRouteWaitDriverName.setText(getString(R.string.route_trip_driver_driver_master));
		}
		mTxtRouteWaitCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());
		mRlRouteWaitDriverTrip.setVisibility(View.VISIBLE);
		mRlRouteWart.setVisibility(View.VISIBLE);
		// Uses the same charter and count rule as showOrderDetail, written into the driver card's
		// own count view.
		if (order.getIsChartered() == 1) {
			mTvtRouteWaitDriverPinNum.setText(getString(R.string.route_trip_wait_charter));
		} else {
			if (order.getOtherPieceInfo() != null) {
				mTvtRouteWaitDriverPinNum.setText(String.format(getString(R.string.route_trip_wait_pin), order.getOtherPieceInfo().getTotalMember() + ""));
			} else {
				mTvtRouteWaitDriverPinNum.setVisibility(View.GONE);
			}
		}
	}

	@SuppressLint("MissingPermission")
	@OnClick({R.id.iv_route_wait_driver_message, R.id.iv_route_wait_driver_phone,
			R.id.tv_route_wait_cancel, R.id.tv_route_wait_call_customer_service, R.id.tv_route_wait_cost_detail})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_route_wait_driver_message:
				// The type is set before the permission check, so a grant that arrives later opens
				// the matching action.
				pendingActionType = 0;
				if (driverInfo != null) {
					if (PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)) {
						// The "smsto:" URI opens a messaging app addressed to the driver's number.
						Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
						activity.startActivity(intent);
					} else {
						PermissionsUtil.requestPermission(activity, this, Manifest.permission.SEND_SMS);
					}
				}
				break;
			case R.id.iv_route_wait_driver_phone:
				pendingActionType = 1;
				if (driverInfo != null) {
					if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
						// ACTION_DIAL only opens the dialer, here and after a runtime grant in
						// permissionGranted.
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
						activity.startActivity(intent);
					} else {
						PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
					}
				}
				break;
			case R.id.tv_route_wait_call_customer_service:
				pendingActionType = 2;
				// Calling customer service uses a fixed number, so unlike the driver actions it
				// does not wait for driverInfo.
				if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
					activity.startActivity(intent);
				} else {
					PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
				}
				break;
			case R.id.tv_route_wait_cancel: {
				/* 拼车行程单取消 */
				Intent intent = new Intent(activity, PinTripOrderCancelActivity.class);
				// The cancel screen receives the order's piece id under "routePinTripOrderId".
				intent.putExtra("routePinTripOrderId", order.getFtPieceId());
				activity.startActivity(intent);
				break;
			}
			case R.id.tv_route_wait_cost_detail: {
				goActivity(BillingRuleActivity.class);
				break;
			}
		}
	}

	@SuppressLint("MissingPermission")
	@Override
	public void permissionGranted(@NonNull String[] permissions) {
		// Each granted permission is matched against the pending action: SEND_SMS acts only for
		// type 0, and CALL_PHONE dials the driver for type 1 or the fixed number for type 2. A
		// CALL_PHONE grant while type 0 is pending does nothing.
		for (int i = 0; i < permissions.length; i++) {
			if (StringUtil.equals(permissions[i], Manifest.permission.SEND_SMS) && pendingActionType == 0) {
				Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
				activity.startActivity(intent);
			} else if (StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE)) {
				if (1 == pendingActionType) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
					activity.startActivity(intent);
				} else if (2 == pendingActionType) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
					activity.startActivity(intent);
				}
			}
		}
	}

	/**
	 * A denial opens nothing, and pendingActionType keeps its last value until the next click sets
	 * it.
	 */
	@Override
	public void permissionDenied(@NonNull String[] permissions) {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_route_trip_pin_wait;
	}
}
