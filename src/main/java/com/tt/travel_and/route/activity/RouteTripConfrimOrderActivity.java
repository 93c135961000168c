/*
 * Shows a map with departure and arrival markers for a route trip, prices the trip and submits the
 * order. onCreate reads the intent extras, then builds the map. For menu type "2" the order
 * details are shown and no price is requested; otherwise the presenter fetches a price rule, and
 * getPriceRuleSuc stores it and starts a driving route search. onDriveRouteSearched combines the
 * rule with the first path's distance and duration into the fee shown on screen. The confirm
 * button places an immediate or appointment order, and the presenter's success callbacks open the
 * next screen and finish this one.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.utils.DoubleUtils;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.BehalfBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.PriceRuleBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.bean.RouteRequestBean;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RoutePlayPresenterImpl;
import com.tt.travel_and.route.view.RoutePlayView;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 计价界面
 */
public class RouteTripConfrimOrderActivity extends BaseNetChangeReceiverActivity<RoutePlayView, RoutePlayPresenterImpl> implements RouteSearch.OnRouteSearchListener, RoutePlayView {

  @BindView(R.id.mv_route_confirm)
  MapView mMvRouteConfirm;
  @BindView(R.id.tv_trip_coupon_price)
  TextView mTvTripCouponPrice;
  @BindView(R.id.tv_trip_coupon_price_title)
  TextView mTvTripCouponPriceTitle;
  @BindView(R.id.tv_trip_pepole_num)
  TextView mTvTripPepoleNum;
  @BindView(R.id.tv_trip_behalf)
  TextView mTvTripBehalf;
  @BindView(R.id.tv_trip_lug)
  TextView mTvTripLug;
  @BindView(R.id.ll_trip_confirm_msg)
  LinearLayout mLlTripConfirm;
  @BindView(R.id.tv_trip_remark_msg)
  TextView mTvTripRemarkMsg;
  private AddressBean departAddress;
  private AddressBean arriveAddress;
  private BehalfBean behalf;
  private RouteRequestBean routeRequest;
  private AMap aMap;
  private DrivingRouteNewOverlay drivingOverlay;
  /**
   * Taken from the route request; the value "2" makes the screen show order details without
   * requesting a price.
   */
  private String menuType;
  /**
   * Each marker view is inflated once and then reused; its Viewholder is stored as the view's tag.
   */
  private View startMarkerView;
  private View endMarkerView;
  private Viewholder startViewholder;
  private Viewholder endViewholder;
  /**
   * Null until getPriceRuleSuc sets it; once set, requestPriceRule does nothing, and
   * onDriveRouteSearched reads it to compute the fee.
   */
  private PriceRuleBean priceRule;
  /**
   * Taken from the address's point, or built from its latitude and longitude strings when that
   * point is null.
   */
  private LatLonPoint departPoint;
  private LatLonPoint arrivePoint;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // The MapView must receive onCreate before initMap calls getMap, and the bound view must
    // already exist at this point. initIntentData runs before initMap because the overlay and the
    // markers read the points and addresses it sets.
    mMvRouteConfirm.onCreate(savedInstanceState);
    setMapView(mMvRouteConfirm);
    setTitleText2(getString(R.string.route_trip_ordre_confirm_title));
    initBackButton();
    initIntentData();
    initViews();
    initMap();
  }

  @Override
  protected void onNetConnected() {
    super.onNetConnected();
    // Every reconnection retries the price request; the guard in requestPriceRule turns this into
    // a no-op once a rule is held, or in menu type "2".
    hideDialog();
    requestPriceRule();
  }

  private void requestPriceRule() {
    if (priceRule != null || StringUtil.equals(menuType, "2")) {
      return;
    }
    // The coordinates are sent as strings built by concatenation, so 30.5 becomes "30.5". A second
    // call made before the first reply arrives is not blocked, because priceRule is still null
    // then.
    presenter.getPriceRule(departAddress.getCitycode(), routeRequest.getDriverType(), departPoint.getLatitude() + "", departPoint.getLongitude() + "");
  }

  private void initIntentData() {
    departAddress = getIntent().getParcelableExtra("departAddress");
    arriveAddress = getIntent().getParcelableExtra("arriveAddress");
    behalf = (BehalfBean) getIntent().getSerializableExtra("behalf");
    routeRequest = (RouteRequestBean) getIntent().getSerializableExtra("routeFastTrip");
    // routeRequest, departAddress and arriveAddress are dereferenced without checks, so the extras
    // "routeFastTrip", "departAddress" and "arriveAddress" must be present.
    menuType = routeRequest.getMenuType();
    departPoint = departAddress.getLatLonPoint();
    arrivePoint = arriveAddress.getLatLonPoint();
    if (departPoint == null) {
      // Double.parseDouble throws if the stored latitude or longitude string is missing or is not
      // a number.
      departPoint = new LatLonPoint(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude()));
    }
    if (arrivePoint == null) {
      arrivePoint = new LatLonPoint(Double.parseDouble(arriveAddress.getLatitude()), Double.parseDouble(arriveAddress.getLongitude()));
    }
    if (!StringUtil.equals(menuType, "2")) {
      // 延迟200ms后调用计价接口
      new HandlerUtil().handlerForDelayed(200, new HandlerUtil.MyHandlerListener() {
        @Override
        public void onHandler(int what) {
          requestPriceRule();
        }
      });
    } else {
      //显示订单的详细信息 不调用计价接口
      showProgressForView();
      // A progress indicator covers the 200 ms delay. The callback then hides it, fills the remark
      // line, hides both price views and reveals the confirmation block, which the pricing path
      // reveals in getPriceRuleSuc instead.
      new HandlerUtil().handlerForDelayed(200, new HandlerUtil.MyHandlerListener() {
        @Override
        public void onHandler(int what) {
          hideProgressForView();
          mTvTripRemarkMsg
                  .setText(TimePickUtils.timeStamp2Date(routeRequest.getOrderCalltime(), getString(R.string.common_format_mm_dd_mm))
                          + getString(R.string.route_trip_ordre_follow) + departAddress.getAddress() + getString(R.string.route_trip_ordre_set_out));
          mTvTripCouponPriceTitle.setVisibility(View.GONE);
          mTvTripCouponPrice.setVisibility(View.GONE);

          mLlTripConfirm.setVisibility(View.VISIBLE);
        }
      });
    }

  }

  @Override
  protected void createPresenter() {
    setPresenter(new RoutePlayPresenterImpl());
  }

  private void initMap() {
    if (mMvRouteConfirm != null) {
      aMap = mMvRouteConfirm.getMap();
    }
    aMap.getUiSettings().setZoomControlsEnabled(false);
    // The custom style is loaded from style.data in the public external "data" directory;
    // setMapCustomEnable switches that offline style on.
    String path = Environment.getExternalStoragePublicDirectory("data").getPath();
    String filename = path + "/" + "style.data";
    aMap.setCustomMapStylePath(filename);
    //设置是否加载离线自定义地图样式
    aMap.setMapCustomEnable(true);
    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {// 禁止点击
      @Override
      public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click, so tapping a marker triggers no default map
        // behaviour.
        return true;
      }
    });

    drivingOverlay = new DrivingRouteNewOverlay(activity, aMap, null, departPoint, arrivePoint);
    // Only the start and end markers are drawn, each from a bitmap snapshot of its inflated view;
    // the camera is then fitted to both points.
    drivingOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(createStartMarkerView()), BitmapDescriptorFactory.fromView(createEndMarkerView()));
    drivingOverlay.zoomToSpan();
  }

  private View createStartMarkerView() {

    // The first call inflates and tags the view; later calls reuse it through the tag and only
    // refresh the address text and the icon.
    if (startMarkerView == null) {
      startMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
      startViewholder = new Viewholder(startMarkerView);
      startMarkerView.setTag(startViewholder);
    } else {
      startViewholder = (Viewholder) startMarkerView.getTag();
    }
    startViewholder.mTvMarkerAddress.setText(departAddress.getAddress());
    startViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start_new);
    return startMarkerView;
  }

  private View createEndMarkerView() {

    // Uses the same reuse scheme as createStartMarkerView, with the arrival address and the end
    // icon.
    if (endMarkerView == null) {
      endMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_new_marker, null);
      endViewholder = new Viewholder(endMarkerView);
      endMarkerView.setTag(endViewholder);
    } else {
      endViewholder = (Viewholder) endMarkerView.getTag();
    }
    endViewholder.mTvMarkerAddress.setText(arriveAddress.getAddress());
    endViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end_new);
    return endMarkerView;
  }

  @OnClick({R.id.ll_trip_pepole_num, R.id.ll_trip_behalf, R.id.ll_trip_lug, R.id.btn_trip_confirm})
  public void onViewClicked(View v) {
    // Only the confirm button has a branch here; the other three bound ids reach the default case.
    switch (v.getId()) {
      case R.id.btn_trip_confirm://下单
        // Driver type "6" always places an immediate order, whatever the order type; other driver
        // types choose by order type in submitOrderByType.
        if (StringUtil.equals(routeRequest.getDriverType(), "6")) {
          submitPromptlyOrder();
        } else {
          submitOrderByType();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    // Only a successful search that returns at least one path is priced; otherwise the price text
    // stays unchanged.
    if (AMapException.CODE_AMAP_SUCCESS == errorCode && result != null && CollectionUtil.isNotEmpty(result.getPaths())) {
      final DrivePath drivePath = result.getPaths().get(0);
      double distance = drivePath.getDistance();
      double second = drivePath.getDuration();
      // DrivePath gives distance in metres and duration in seconds; these are converted to
      // kilometres and minutes.
      double mile = DoubleUtils.retain(distance / 1000d);
      double duration = DoubleUtils.retain(second / 60d);
      // Kilometres beyond the rule's long-mile threshold; the value is zero or negative when the
      // trip is shorter than the threshold.
      double longMileDistance = DoubleUtils.retain(mile - priceRule.getLongMile());
      double fee;
      // Example: 12000 m and 1500 s give mile 12 and duration 25. With a long mile of 10 the
      // excess is 2, so a mile fee of 2, a distance fee of 1 and a time fee of 0.5 give 24 + 2 +
      // 12.5 = 38.5. The long-distance term is added on top of the per-kilometre charge for the
      // whole trip.
      if (longMileDistance > 0) {
        fee = DoubleUtils.retain(priceRule.getMileFee() * mile) + DoubleUtils.retain(priceRule.getDistanceFee() * longMileDistance) + DoubleUtils.retain(priceRule.getTimeFee() * duration);
      } else {
        fee = DoubleUtils.retain(priceRule.getMileFee() * mile) + DoubleUtils.retain(priceRule.getTimeFee() * duration);
      }
      // The rule's low fee acts as a floor: a computed 38.5 against a low fee of 40 is shown as
      // 40.
      if (fee < priceRule.getLowFee()) {
        fee = priceRule.getLowFee();
      }
      updateFeeInfo(fee, mile, duration, longMileDistance);

    }

  }

  private void updateFeeInfo(double fee, double mile, double duration, double longMileDistance) {
    // Shows the fee to two decimals with the currency suffix, and the same call-time and departure
    // text as the menu type "2" branch.
    mTvTripCouponPrice.setText(DoubleUtils.retain(fee, 2) + getString(R.string.common_cost_yuan));
    mTvTripRemarkMsg
            .setText(TimePickUtils.timeStamp2Date(routeRequest.getOrderCalltime(), getString(R.string.common_format_mm_dd_mm))
                    + getString(R.string.route_trip_ordre_follow) + departAddress.getAddress() + getString(R.string.route_trip_ordre_set_out));

  }

  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {

  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {

  }

  @Override
  public void getPriceRuleSuc(PriceRuleBean priceRule) {
    // The rule must be stored before the route search starts, because onDriveRouteSearched reads
    // it when the result comes back to this listener.
    this.priceRule = priceRule;
    mLlTripConfirm.setVisibility(View.VISIBLE);
    GDRouteSearchUtil.doRouteSearch(departPoint, arrivePoint, this);
  }

  @Override
  public void doPromptlyOrderSuc(OrderBean orderBean) {
    // Menu type "6" goes to the face screen and every other type to the trip progress screen;
    // finish removes this screen, so Back does not return to it.
    if (StringUtil.equals(menuType, "6")) {
      //去刷脸界面
      Intent intent = new Intent(activity, RouteFaceActivty.class);
      intent.putExtra("routeOrder", orderBean);
      startActivity(intent);
      finish();
    } else {
      Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
      intent.putExtra("routeOrder", orderBean);
      startActivity(intent);
      finish();
    }
  }

  @Override
  public void doAppointmentOrderSuc(OrderBean orderBean) {
    // An appointment order always continues to the trip progress screen with the returned order.
    Intent intent = new Intent(activity, RouteProcessFastTrainActivity.class);
    intent.putExtra("routeOrder", orderBean);
    startActivity(intent);
    finish();
  }

  @Override
  public void onGetRouteListSuc(List<RouteBean> routeBeanList) {

  }

  @Override
  public void onGetOrderListSuc(List<OrderBean> orderBeanList) {

  }

  @Override
  public void onGetavailabletripSuc(List<PinTripBean> pinTripBeanList) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBehalf(BehalfBean behalf) {

  }

  /**
   * Holds the icon and address views of one marker layout, which ButterKnife binds in the
   * constructor.
   */
  class Viewholder {
    @BindView(R.id.iv_amap_item_marker_icon)
    ImageView mIvMarkerIcon;
    @BindView(R.id.tv_amap_item_marker_place)
    TextView mTvMarkerAddress;

    public Viewholder(View view) {
      ButterKnife.bind(this, view);
    }
  }

  private void submitPromptlyOrder() {
    presenter.doPromptlyOrder(routeRequest);
  }

  private void submitOrderByType() {
    // Order type "1" is immediate and "2" is an appointment; any other value sends no order.
    if (TextUtils.equals(routeRequest.getOrderType(), "1")) {
      presenter.doPromptlyOrder(routeRequest);
    } else if (TextUtils.equals(routeRequest.getOrderType(), "2")) {
      presenter.doAppointmentOrder(routeRequest);
    }

  }

  private void initViews() {

  }


  @Override
  protected int getLayoutId() {
    return R.layout.activity_route_trip_confrim_order;
  }
}
