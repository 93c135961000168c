/*
 * Shows a carpool trip on a map, with a pay fragment below it and a cancel prompt. onCreate reads
 * the order from the intent and works out the start, end and boarding points. It then adds the pay
 * fragment after a short delay, shows a cancel prompt that hides itself later, sets up the map and
 * asks for the current location. The location callback result starts a driving route search, and
 * onDriveRouteSearched draws that route with location, start and end markers. The end marker gets
 * an info window with the order's latest time. tripOrder, getOnSite and the points are shared
 * state that readIntentData must fill before any map callback runs, and event bus cancellation
 * messages close the screen.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverActivity;
import com.tt.travel_and.base.adapter.InfoWinAdapter;
import com.tt.travel_and.base.bean.InfoWinBean;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.base.utils.GDRouteSearchUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.pay.bean.PayResponseBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.fragment.RouteTripPinPayFragment;
import com.tt.travel_and.route.overlay.DrivingRouteNewOverlay;
import com.tt.travel_and.route.presenter.impl.RouteProcessPinTrainPresenterImpl;
import com.tt.travel_and.route.view.RouteProcessPinTrainView;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteProcessPinPayActivity extends BaseNetChangeReceiverActivity<RouteProcessPinTrainView, RouteProcessPinTrainPresenterImpl>
        implements RouteProcessPinTrainView, RouteSearch.OnRouteSearchListener, GDLocationUtil.MyLocationListener {
    @BindView(R.id.mv_route_process_pin)
    MapView mMvRouteProcessPin;
    @BindView(R.id.iv_common_image_right)
    ImageView mIvRight;
    @BindView(R.id.tv_route_pin_cancel_prompt)
    TextView mTvRoutePinCancelPrompt;
    /**
     * When true, both back paths open HomeActivity instead of finishing. The value is also handed
     * to the pay fragment.
     */
    private boolean needBackHome;
    /**
     * Created once inside the delayed callback; the null check there keeps a repeated callback
     * from adding a second fragment.
     */
    private RouteTripPinPayFragment payFragment;
    private PinFtTripOrderBean tripOrder;
    private AMap map;
    /**
     * The three marker views are inflated once and then reused. onDriveRouteSearched nulls the
     * start and end views so each drawn route inflates them fresh, while the location view is
     * kept.
     */
    private View startMarkerView;
    private View endMarkerView;
    private View locationMarkerView;
    private InfoWinAdapter infoWinAdapter;
    private Polyline polyline;
    private DrivingRouteNewOverlay routeOverlay;
    /**
     * Set by every location callback and used as the origin of the route search.
     */
    private LatLonPoint currentLocation;
    private LatLonPoint startPoint;
    private LatLonPoint endPoint;
    /**
     * Coordinates of the boarding site. Stays null when the order lists no sites on its line.
     */
    private LatLonPoint getOnPoint;
    private Viewholder startViewholder;
    private Viewholder endViewholder;
    private Viewholder locationViewholder;
    /**
     * The first line site whose id equals the order's get-on site id, or null when none matches.
     */
    private PinTripSiteBean getOnSite;

    @Override
    protected void createPresenter() {
        setPresenter(new RouteProcessPinTrainPresenterImpl());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_route_process_pin_pay;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get the saved state through its own onCreate before initMap calls
        // getMap on it.
        mMvRouteProcessPin.onCreate(savedInstanceState);
        initMapView(mMvRouteProcessPin);

        // The toolbar back button makes the same home-or-finish choice as onBackPressed.
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needBackHome) {
                    goActivity(HomeActivity.class);
                } else {
                    finish();
                }
            }
        });

        // Order matters: readIntentData fills tripOrder, which the fragment arguments and every
        // later map callback read.
        readIntentData();
        initPromptAndFragment();
        initMap();
    }

    /**
     * The order object and the back-home flag arrive as intent extras under the same keys that
     * initPromptAndFragment passes on to the fragment.
     */
    private void readIntentData() {
        tripOrder = (PinFtTripOrderBean) getIntent().getSerializableExtra("routePinFtTripOrder");
        needBackHome = getIntent().getBooleanExtra("routePinFtIsNeedBackHome", false);
        getOnSite = null;
        if (CollectionUtil.isNotEmpty(tripOrder.getFtReSitesOfLine())) {
            // Stops at the first site whose id matches, so when ids repeat the earliest site wins.
            for (int i = 0; i < tripOrder.getFtReSitesOfLine().size(); i++) {
                if (StringUtil.equals(tripOrder.getFtReSitesOfLine().get(i).getSiteId(), tripOrder.getFtGetOnLocationFtSiteId())) {
                    getOnSite = tripOrder.getFtReSitesOfLine().get(i);
                    break;
                }
            }
            if (getOnSite != null) {
                getOnPoint = new LatLonPoint(getOnSite.getSiteLat(), getOnSite.getSiteLon());
            }
        }
        // The member's start and end coordinates are strings. Double.parseDouble turns them into
        // numbers and throws NumberFormatException on a null or non-numeric value.
        startPoint = new LatLonPoint(Double.parseDouble(tripOrder.getFtMemberStartPointLat()), Double.parseDouble(tripOrder.getFtMemberStartPointLon()));
        endPoint = new LatLonPoint(Double.parseDouble(tripOrder.getFtMemberEndPointLat()), Double.parseDouble(tripOrder.getFtMemberEndPointLon()));
    }

    private void initPromptAndFragment() {
        // The pay fragment is added only after a delay of 200 passed to HandlerUtil, and it gets
        // the same order and flag as this screen.
        new HandlerUtil().handlerForDelayed(200, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                if (payFragment == null) {
                    payFragment = new RouteTripPinPayFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("routePinFtTripOrder", tripOrder);
                    bundle.putBoolean("routePinFtIsNeedBackHome", needBackHome);
                    payFragment.setArguments(bundle);
                    replaceFragment(payFragment);
                }
            }
        });
        // The prompt template gets " <img> " in place of its format argument. Every "<img>" match
        // is then drawn as the cancel icon. For example, a template "Tap %s to cancel" becomes
        // "Tap  <img>  to cancel", and the five characters of "<img>" show as the image.
        String promptText = String.format(getString(R.string.route_pin_cancel_prompt), " <img> ");
        SpannableStringBuilder builder = new SpannableStringBuilder(promptText);
        //资源匹配
        String regex = "<img>";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(promptText);
        while (matcher.find()) {
            builder.setSpan(new ImageSpan(this, R.mipmap.icon_pin_cancel_white), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvRoutePinCancelPrompt.setText(builder);
        // The prompt hides itself after a delay of 10000. The null check covers the case where
        // unbind has already cleared the field.
        new HandlerUtil().handlerForDelayed(10000, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                try {
                    if (mTvRoutePinCancelPrompt != null) {
                        mTvRoutePinCancelPrompt.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initMap() {
        if (mMvRouteProcessPin != null) {
            map = mMvRouteProcessPin.getMap();
        }
        // The adapter renders marker info windows, such as the one showEndMarkerInfo opens.
        infoWinAdapter = new InfoWinAdapter();
        map.setInfoWindowAdapter(infoWinAdapter);
        UiSettings settings = map.getUiSettings();
        settings.setZoomControlsEnabled(false);


        //适配地图主题风格
        String path_Tools = Environment.getExternalStoragePublicDirectory("data").getPath(); // 返回SD的data路径
        String sdpath = path_Tools + "/style.data";  //主题样式文件的路径
        map.setCustomMapStylePath(sdpath);
        map.setMapCustomEnable(true);

        // Returning true consumes every marker tap, so the map's default handling of marker clicks
        // never runs.
        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return true;
            }
        });

        // Asks for a location; the flow continues in result once it arrives.
        GDLocationUtil.getCurrentLocation(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Makes the same home-or-finish choice as the toolbar back listener.
        if (needBackHome) {
            goActivity(HomeActivity.class);
        } else {
            finish();
        }
    }

    @OnClick(R.id.iv_common_image_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_common_image_right) {
            // Only the order's piece id goes to the cancel screen.
            Intent intent = new Intent(activity, PinTripOrderCancelActivity.class);
            intent.putExtra("routePinTripOrderId", tripOrder.getFtPieceId());
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPay(PayResponseBean payResponseBean) {

    }

    /**
     * Any PinTripOrderBean event closes this screen, whatever its contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean bean) {
        //取消拼车订单, 成功后界面销毁
        finish();
    }

    /**
     * Replaces whatever the container holds. commitAllowingStateLoss lets a delayed commit go
     * through even after the state has been saved, and any exception is printed and swallowed.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.ll_route_pin_fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        // Only result code 1000 with at least one path draws anything, and only the first path is
        // used; any other result leaves the map as it was.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && CollectionUtil.isNotEmpty(result.getPaths())) {
                DrivePath drivePath = result.getPaths().get(0);

                routeOverlay = new DrivingRouteNewOverlay(
                        activity, map, drivePath,
                        result.getStartPos(),
                        result.getTargetPos());

                routeOverlay.removeFromMap();
                // Clearing the cached views makes the create methods below inflate new start and
                // end marker views for this route.
                startMarkerView = null;
                endMarkerView = null;
                // For get-on types checked against "0" and "2", the whole route is drawn;
                // otherwise only its two end markers are. In both cases the location view marks
                // the route's origin and the start view marks its target.
                if (StringUtil.equals(tripOrder.getFtGetOnType(), "0", "2")) {
                    routeOverlay.addToMap(BitmapDescriptorFactory.fromView(createLocationMarkerView()), BitmapDescriptorFactory.fromView(createStartMarkerView()));
                } else {
                    routeOverlay.addOnlyStartAndEnd(BitmapDescriptorFactory.fromView(createLocationMarkerView()), BitmapDescriptorFactory.fromView(createStartMarkerView()));
                }
                // The member's destination gets its own marker at endPoint, apart from the route's
                // target.
                routeOverlay.addMarker(BitmapDescriptorFactory.fromView(createEndMarkerView()), AMapUtil.convertToLatLng(endPoint));

                //设置后目的地label
                showEndMarkerInfo();

                routeOverlay.zoomToSpan(true, AMapUtil.convertToLatLng(endPoint));
            }
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    @Override
    public void result(AMapLocation location) {
        // Route target: for "0"/"2" get-on types, the boarding site if one was found, else the
        // member's start point; for other types, always the start point. Each location fix starts
        // a new search, and its result redraws the overlay.
        currentLocation = new LatLonPoint(location.getLatitude(), location.getLongitude());
        if (StringUtil.equals(tripOrder.getFtGetOnType(), "0", "2")) {
            GDRouteSearchUtil.doRouteSearch(currentLocation, getOnPoint == null ? startPoint : getOnPoint, this);
        } else {
            GDRouteSearchUtil.doRouteSearch(currentLocation, startPoint, this);
        }
    }

    /**
     * The view is inflated once, with its holder kept as the tag; later calls only refresh the
     * label and the icon. The label is the boarding site name for "0"/"2" types with a boarding
     * site, else the member's start name.
     */
    private View createStartMarkerView() {
        if (startMarkerView == null) {
            startMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_marker, null);
            startViewholder = new Viewholder(startMarkerView);
            startMarkerView.setTag(startViewholder);
        } else {
            startViewholder = (Viewholder) startMarkerView.getTag();
        }
        if (StringUtil.equals(tripOrder.getFtGetOnType(), "0", "2") && getOnSite != null) {
            startViewholder.mTvMarkerAddress.setText(getOnSite.getSiteName());
        } else {
            startViewholder.mTvMarkerAddress.setText(tripOrder.getFtMemberStartPointName());
        }
        startViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_start);
        return startMarkerView;
    }

    /**
     * The location marker only sets its icon; its label is left as inflated.
     */
    private View createLocationMarkerView() {
        if (locationMarkerView == null) {
            locationMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_location_marker, null);
            locationViewholder = new Viewholder(locationMarkerView);
            locationMarkerView.setTag(locationViewholder);
        } else {
            locationViewholder = (Viewholder) locationMarkerView.getTag();
        }
        locationViewholder.mIvMarkerIcon.setImageResource(R.mipmap.icon_home_posi);
        return locationMarkerView;
    }

    /**
     * Same reuse pattern as the start marker, labelled with the member's end point name.
     */
    private View createEndMarkerView() {
        if (endMarkerView == null) {
            endMarkerView = LayoutInflater.from(activity).inflate(R.layout.item_amap_marker, null);
            endViewholder = new Viewholder(endMarkerView);
            endMarkerView.setTag(endViewholder);
        } else {
            endViewholder = (Viewholder) endMarkerView.getTag();
        }
        endViewholder.mTvMarkerAddress.setText(tripOrder.getFtMemberEndPointName());
        endViewholder.mIvMarkerIcon.setImageResource(R.mipmap.amap_end);
        return endMarkerView;
    }

    /**
     * Tags the overlay's end marker with InfoWinBean("1") for InfoWinAdapter. Its snippet is the
     * order-time label followed by the latest time, turned into a string and formatted with
     * route_pin_format_mm_hh_mm. The window then opens at once.
     */
    private void showEndMarkerInfo() {
        Marker endMarker = routeOverlay.getEndMarker();
        endMarker.setObject(new InfoWinBean("1"));
        endMarker.setSnippet(getString(R.string.route_pin_order_time) + TimePickUtils.timeStamp2Date(tripOrder.getFtLatestTime() + "", getString(R.string.route_pin_format_mm_hh_mm)));

        endMarker.showInfoWindow();
    }

    @Override
    public void paySuc() {

    }

    /**
     * Holds the views of one inflated marker layout. They are bound in the constructor, so the
     * fields are ready as soon as the holder exists; the countdown views are bound but never set
     * here.
     */
    class Viewholder {
        @BindView(R.id.iv_amap_item_marker_icon)
        ImageView mIvMarkerIcon;
        @BindView(R.id.tv_amap_item_marker_place)
        TextView mTvMarkerAddress;
        @BindView(R.id.ll_amap_item_route)
        ViewGroup mVpMarkerCountDown;
        @BindView(R.id.tv_amap_item_route_msg)
        TextView mTvMarkerCountDown;

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
