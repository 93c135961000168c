/*
 * Runs the home screen around an AMap map and a pager of service pages. onCreate sets up the map,
 * the drawer and the top menu. It then locates the passenger, which centres the map and asks for
 * nearby cars, and asks the presenter for ads, airport waiting counts and the menu list, which
 * come back through the HomeView methods. The chosen menu value decides which form shows. Fast
 * cars hand address search, including picking a point at the map centre, to SearchNearFragment.
 * The intercity line collects its fields, builds a PinRequestBean and opens a confirm page with
 * the trips found.
 */
package com.tt.travel_and.home.activity;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDLocationUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.adapter.HomeMenuAdapter;
import com.tt.travel_and.home.adapter.TopMenuAdapter;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.home.bean.AdvertiseItemBean;
import com.tt.travel_and.home.bean.FlightBean;
import com.tt.travel_and.home.bean.FlightResponseBean;
import com.tt.travel_and.home.bean.FtPaxNumBean;
import com.tt.travel_and.home.bean.NearCarBean;
import com.tt.travel_and.home.bean.OpenTimelyPlaceBean;
import com.tt.travel_and.home.bean.UMBean;
import com.tt.travel_and.home.fragment.AdvDialogFragment;
import com.tt.travel_and.home.fragment.HomeFastFragment;
import com.tt.travel_and.home.fragment.HomeFastLinFragment;
import com.tt.travel_and.home.fragment.HomeMenuFragment;
import com.tt.travel_and.home.fragment.HomePinFragment;
import com.tt.travel_and.home.pop.FlightNumPop;
import com.tt.travel_and.home.presenter.impl.HomePresenterImpl;
import com.tt.travel_and.home.view.HomeView;
import com.tt.travel_and.route.activity.BehalfActivity;
import com.tt.travel_and.route.activity.BehalfAddressListActivity;
import com.tt.travel_and.route.activity.RouteProcessFastTrainActivity;
import com.tt.travel_and.route.activity.RouteProcessPinTrainActivity;
import com.tt.travel_and.route.activity.RouteTripPinCompanyConfrimOrderActivity;
import com.tt.travel_and.route.activity.RouteTripPinConfrimOrderActivity;
import com.tt.travel_and.route.bean.BehalfAddressBean;
import com.tt.travel_and.route.bean.BehalfBean;
import com.tt.travel_and.route.bean.BehalfCompanyRefreshBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinRequestBean;
import com.tt.travel_and.route.bean.PinTripBean;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.fragment.SearchNearFragment;
import com.tt.travel_and.search.fragment.SearchPlaceFragment;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.LoginActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 首页：地图上乘客的位置和附近的车，顶部的服务菜单（服务器给出）切换下方的表单——
 * 快车等（地图选点、搜索地址后去叫车页），站点拼车（HomePinFragment），城际快线（个人或企业表单，查询班次）。
 * 侧栏是 HomeMenuFragment；地址搜索面板（SearchNearFragment、SearchPlaceFragment）显示在 rl_fragment_part_container。
 */
public class HomeActivity extends BaseActivity<HomeView, HomePresenterImpl> implements HomeView,
        SearchNearFragment.SearchLisenter, SearchPlaceFragment.SearchLisenter {
    /** 所选服务的菜单值（menu_value）：7 城际快线，3 站点拼车，其余为快车类 */
    public static String menuValue = "1";
    /** 打开地址搜索时的服务类型；"7" 不检查服务区域 */
    public static String serviceType = "1";
    /** 地址搜索去选了城市，回到首页时不重新查未完成订单 */
    public static boolean cityChooseOpened;

    /**
     * applyLineMode relies on these values 0, 1 and 2 matching each checkbox's position within its
     * group of three.
     */
    private static final int MODE_ORDER = 0, MODE_NOW = 1, MODE_TRANSFER = 2;

    ImageView mIvHomeMenu;
    MapView mMvHome;
    DrawerLayout mDlHome;
    /**
     * Declared as a ViewGroup but cast to ViewPager everywhere it is used, so the layout view must
     * be a ViewPager.
     */
    ViewGroup mVpHomeSearch;
    Button mBtnHomeLocation;
    ImageView getIvHomeLocation;
    Button mBtnHomeOrder;
    Button mBtnHomePinOrder;
    ImageView mIvHomeBack;
    ViewGroup mVpHomeInviteCode;
    TextView mTvHomeChooseLocation;
    ViewGroup mLlHomeChooseLocation;
    ImageView mIvHomePosition;
    TextView mTvHomePosition;
    ViewGroup mLlHomePosition;
    RecyclerView mRlvHomeMenu;
    ViewGroup mVpFragmentPartConTainer;
    ViewGroup mRlHomeMenu;
    CheckBox mBtnHomeMenuFastLineOrder;
    CheckBox mBtnHomeMenuFastLineNow;
    CheckBox mBtnHomeMenuFastLineTransfer;
    ViewGroup mVpHomeMenuFastAll;
    TextView mTvHomeMenuFastLineChooseDate;
    TextView mTvHomeMenuFastLineChooseedDate;
    ViewGroup mVpHomeMenuFastLineChooseData;
    TextView mTvHomeMenuFastLinePepoleNum;
    LinearLayout mLlHomeMenuFastLinePepoleNum;
    TextView mTvHomeMenuFastLineBehalf;
    LinearLayout mLlHomeMenuFastLineBehalf;
    TextView mTvHomeMenuFastLineLug;
    LinearLayout mLlHomeMenuFastLineLug;
    TextView mEtHomeChooseAir;
    TextView mEtHomeChooseAirMsg;
    LinearLayout mLlHomeChooseAir;
    TextView mEtHomeChooseStart;
    LinearLayout mLlHomeChooseStart;
    TextView mEtHomeChooseEnd;
    LinearLayout mLlHomeChooseEnd;
    LinearLayout mLlHomeMenuForm;
    TextView mTvHomeMenuFastLineBehalfOnly;
    LinearLayout mLlHomeMenuFastLineBehalfOnly;
    LinearLayout mLlHomeMenuFastLineChooseMsg;
    CheckBox mBtnHomeMenuCompanyFastLineOrder;
    CheckBox mBtnHomeMenuCompanyFastLineNow;
    CheckBox mBtnHomeMenuCompanyFastLineTransfer;
    TextView mTvHomeMenuCompanyFastLineChooseDate;
    TextView mTvHomeMenuCompanyFastLineChooseedDate;
    LinearLayout mLlHomeMenuCompanyFastLineChooseDate;
    LinearLayout mLlHomeMenuCompanyFastAll;
    TextView mTvHomeMenuCompanyFastLineBehalfOnly;
    LinearLayout mLlHomeMenuCompanyFastLineBehalfOnly;
    LinearLayout mLlHomeMenuCompanyFastLineChooseMsg;
    TextView mEtHomeCompanyChooseAir;
    TextView mEtHomeCompanyChooseAirMsg;
    LinearLayout mLlHomeCompanyChooseAir;
    TextView mEtHomeCompanyChooseStart;
    LinearLayout mLlHomeCompanyChooseStart;
    TextView mEtHomeCompanyChooseMoreStart;
    LinearLayout mLlHomeCompanyChooseMoreStart;
    View mVhomeCompanyChoose;
    View mVhomeCompanyChooseBottom;
    TextView mEtHomeCompanyChooseEnd;
    LinearLayout mLlHomeCompanyChooseEnd;
    LinearLayout mLlHomeMenuCompanyForm;
    TextView mTvHomeMenuCompanyFastLineChooseBehalfStart;
    LinearLayout mLlHomeMenuCompanyFastLineChooseBehalfStart;
    TextView mTvHomeMenuCompanyFastLineChooseBehalfEnd;
    LinearLayout mLlHomeMenuCompanyFastLineChooseBehalfEnd;
    LinearLayout mLlHomeMenuCompanyFastLineChooseBehalf;
    ImageView mIvHomeNews;
    MarqueeView mMvHomeNews;
    RelativeLayout mRlHomeNews;

    /**
     * Taken from mMvHome in onCreate.
     */
    private AMap map;
    /**
     * Replaced, not added to, on each locate.
     */
    private Marker locationMarker;
    /**
     * getNearCarSuc removes every marker in this list before it adds the new set.
     */
    private final List<Marker> carMarkers = new ArrayList<>();
    /**
     * Backs menuAdapter. onGetRouteListSuc fills it so that page i of the pager belongs to
     * menus.get(i).
     */
    private final List<RouteBean> menus = new ArrayList<>();
    private TopMenuAdapter menuAdapter;
    /**
     * Each panel is created once; showSearch adds it on first use and only shows it after that.
     */
    private SearchNearFragment nearFragment = new SearchNearFragment();
    private SearchPlaceFragment placeFragment = new SearchPlaceFragment();
    /**
     * The panel that onBack hides; null when none is shown.
     */
    private Fragment shownSearch;
    /** 在地图上选点：所选的是起点(0)还是终点(1)，以及选中的地点 */
    private int chooseType;
    /**
     * Null while a reverse geocode is pending or has failed, and clickBtnOrder ignores a confirm
     * until it is set.
     */
    private AddressBean chosenLocation;

    // 城际快线表单
    private int lineMode = MODE_ORDER;
    /** 地址搜索面板填的是起点(0)还是终点(1) */
    private int placeType;
    /**
     * clickBtnPinOrder refuses to search while either of these is null.
     */
    private AddressBean departAddress, arriveAddress;
    /**
     * Required in MODE_ORDER. For a flight it only supplies the date, and today is used when it is
     * null.
     */
    private Date departTime;
    /**
     * Set from the pickers: people 1 to 6 (default 1) and luggage 0 to 6 (default 0).
     */
    private int memberNum = 1, luggageNum;
    /**
     * Comes from BehalfActivity through the event bus; while null, the logged-in user is the
     * passenger.
     */
    private BehalfBean behalf;
    /**
     * Built on the first showFlightPop and reused after that.
     */
    private FlightNumPop flightPop;
    /**
     * Needed before a MODE_TRANSFER search.
     */
    private FlightResponseBean flight;
    /** 企业：为他人叫车时乘客地址表（BehalfAddressListActivity 所存）的类型，0 多起点 1 多终点；-1 为还没选（企业叫车要先选乘客） */
    private int behalfAddressType = -1;
    /**
     * Set from BehalfCompanyRefreshBean; personal requests always send "0".
     */
    private String chartered = "0";
    /**
     * Kept so that the trip callbacks can hand it to the confirm page.
     */
    private PinRequestBean pinRequest;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        setPresenter(new HomePresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView receives its lifecycle calls here and in onResume, onPause and onDestroy;
        // getMap is read only after onCreate.
        mMvHome.onCreate(savedInstanceState);
        map = mMvHome.getMap();
        map.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Only while picking a point: each finished pan clears the old pick and geocodes
                // the new centre, so a confirm waits for the fresh address.
                if (mLlHomeChooseLocation.getVisibility() == View.VISIBLE) {
                    chosenLocation = null;
                    regeocodeCenter(position.target);
                }
            }
        });
        // Registered for the whole life of the activity, so events posted from pages opened on top
        // of it still arrive here.
        EventBusUtil.register(this);
        HomeMenuFragment menuFragment = new HomeMenuFragment();
        menuFragment.setDrawerLayout(mDlHome);
        // HomeMenuFragment fills fl_home_drawer, the side panel that clickHomeMenu opens.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_home_drawer, menuFragment).commit();
        menuAdapter = new TopMenuAdapter(activity, R.layout.item_home_top_menu, menus);
        mRlvHomeMenu.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mRlvHomeMenu.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ((ViewPager) mVpHomeSearch).setCurrentItem(position, false);
                // A tap moves the pager without animation; onPageSelected then calls showMenu
                // again with the same position, which only repeats the selection.
                showMenu(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        ((ViewPager) mVpHomeSearch).addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMenu(position);
            }
        });
        // Sets the checkboxes and rows for the default MODE_ORDER before any tap.
        applyLineMode();
        locate();
        presenter.getAdvMsg("1");
        presenter.getPaxNum();
        presenter.getRouteList(BaseVariable.routeListKey, "1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMvHome.onResume();
        showBehalfAddresses();
        // Returning from a city choice skips the unfinished-order check once and clears the flag.
        if (cityChooseOpened) {
            cityChooseOpened = false;
        } else if (UserManager.getInstance().isUserLogin()) {
            String memberId = UserManager.getInstance().getMemberId();
            // The order statuses are sent as one comma-separated text.
            presenter.getOrderList("1,2,2.2,2.5,3,3.5,4", memberId);
            if (isCompany()) {
                presenter.getPinCompanyOrderList("20,25", memberId);
            } else {
                presenter.getPinOrderList("20,25", memberId);
            }
        }
    }

    @Override
    protected void onPause() {
        mMvHome.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first, so no event handler runs while the map is being destroyed.
        EventBusUtil.unregister(this);
        mMvHome.onDestroy();
        super.onDestroy();
    }

    private boolean isCompany() {
        return UserManager.getInstance().isUserLogin()
                && StringUtil.equals(UserManager.getInstance().getCurrentLoginUser().getIsCompany(), "1");
    }

    /** 定位乘客：地图移到乘客处并标出，查附近的车 */
    private void locate() {
        GDLocationUtil.getCurrentLocation(new GDLocationUtil.MyLocationListener() {
            @Override
            public void result(AMapLocation location) {
                // A null location leaves the map, the marker and the cars as they were.
                if (location == null) {
                    return;
                }
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                if (locationMarker != null) {
                    locationMarker.remove();
                }
                locationMarker = map.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_home_location)));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // The POI name fills the position bar and also becomes nearFragment's
                // current-location address.
                mTvHomePosition.setText(location.getPoiName());
                nearFragment.setCurrLocationAddress(address(location.getPoiName(), latLng.latitude, latLng.longitude,
                        location.getCityCode(), location.getAdCode()));
                getNearCarSuc(new ArrayList<NearCarBean>()); // 没有附近的车时不回调，先清掉旧的车
                presenter.getNearCarSuc(new LatLonPoint(latLng.latitude, latLng.longitude));
            }
        });
    }

    /**
     * Coordinates are stored as text; pinRequest parses them back with Double.parseDouble.
     */
    private static AddressBean address(String name, double lat, double lng, String cityCode, String adCode) {
        AddressBean bean = new AddressBean();
        bean.setAddress(name);
        bean.setLatitude("" + lat);
        bean.setLongitude("" + lng);
        bean.setCitycode(cityCode);
        bean.setAdCode(adCode);
        return bean;
    }

    @Override
    public void getNearCarSuc(List<NearCarBean> data) {
        // Every old marker is removed first, so an empty list clears the cars from the map.
        for (Marker marker : carMarkers) {
            marker.remove();
        }
        carMarkers.clear();
        for (NearCarBean car : data) {
            carMarkers.add(map.addMarker(new MarkerOptions().position(new LatLng(car.getLatitude(), car.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.amap_car))));
        }
    }

    @Override
    public void getAdvSuc(AdvertiseBean data) {
        // When there are no ads, no dialog is shown.
        if (CollectionUtil.isEmpty(data.getList())) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        for (AdvertiseItemBean item : data.getList()) {
            // Each relative ad url is prefixed with a fixed base address. The dialog receives both
            // the full urls and the ad beans, in the same order.
            images.add("https://cs.rides.example/" + item.getUrl());
        }
        Bundle arguments = new Bundle();
        arguments.putSerializable("advMsg", images);
        arguments.putSerializable("advMsgs", new ArrayList<>(data.getList()));
        AdvDialogFragment dialog = new AdvDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "adv");
    }

    /** 机场候车人数在消息栏里轮流显示 */
    @Override
    public void getPaxNumSuc(List<FtPaxNumBean> data) {
        // An empty or null list hides the whole news bar instead of showing an empty marquee.
        if (CollectionUtil.isEmpty(data)) {
            mRlHomeNews.setVisibility(View.GONE);
            return;
        }
        List<String> texts = new ArrayList<>();
        for (FtPaxNumBean pax : data) {
            // One marquee line per airport, filled into home_pax_num with the airport name and
            // count.
            texts.add(getString(R.string.home_pax_num, pax.getAirportName(), pax.getPaxNum()));
        }
        mRlHomeNews.setVisibility(View.VISIBLE);
        mMvHomeNews.startWithList(texts);
    }

    /** 每个菜单一页：站点拼车是 HomePinFragment，城际快线 HomeFastLinFragment，其余 HomeFastFragment */
    @Override
    public void onGetRouteListSuc(List<RouteBean> data) {
        // menus and pages are rebuilt together, so menu i and page i stay paired.
        menus.clear();
        menus.addAll(data);
        List<Fragment> pages = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < menus.size(); i++) {
            String value = menus.get(i).getMenu_value();
            pages.add(StringUtil.equals(value, "3") ? new HomePinFragment()
                    : StringUtil.equals(value, "7") ? new HomeFastLinFragment() : new HomeFastFragment());
            // menuValue is static, so within one process the last chosen service is selected
            // again; with no match the first page is selected.
            if (StringUtil.equals(value, menuValue)) {
                selected = i;
            }
        }
        ((ViewPager) mVpHomeSearch).setAdapter(new HomeMenuAdapter(getSupportFragmentManager(), pages));
        ((ViewPager) mVpHomeSearch).setCurrentItem(selected, false);
        // showMenu reads menus.get(position), so it must not run on an empty list.
        if (!menus.isEmpty()) {
            showMenu(selected);
        }
    }

    /** 选中一个菜单并显示它的表单 */
    private void showMenu(int position) {
        // position must be a valid index into menus.
        for (int i = 0; i < menus.size(); i++) {
            menus.get(i).setSelected(i == position);
        }
        menuAdapter.notifyDataSetChanged();
        // menuValue is static and is copied into serviceType when a search panel opens, so it must
        // follow the visible page.
        menuValue = menus.get(position).getMenu_value();
        boolean line = StringUtil.equals(menuValue, "7");
        boolean fast = !line && !StringUtil.equals(menuValue, "3");
        // Value 7 shows the personal or company line form plus the search button; 3 hides all
        // fast-car controls; any other value shows the position bar, marker and order button. For
        // example, a company user on menu 7 sees only mLlHomeMenuCompanyForm.
        mLlHomeMenuForm.setVisibility(line && !isCompany() ? View.VISIBLE : View.GONE);
        mLlHomeMenuCompanyForm.setVisibility(line && isCompany() ? View.VISIBLE : View.GONE);
        mBtnHomePinOrder.setVisibility(line ? View.VISIBLE : View.GONE);
        mLlHomePosition.setVisibility(fast ? View.VISIBLE : View.GONE);
        mIvHomePosition.setVisibility(fast ? View.VISIBLE : View.GONE);
        mBtnHomeOrder.setVisibility(fast ? View.VISIBLE : View.GONE);
    }

    public void clickHomeMenu(View view) {
        mDlHome.openDrawer(GravityCompat.START);
    }

    public void clickLocation(View view) {
        locate();
    }

    public void clickIvLocation(View view) {
        locate();
    }

    public void clikcHomeSao() {
        goActivity(ScanActivity.class);
    }

    /** 快车：打开地址搜索；在地图上选点时确认所选地点 */
    public void clickBtnOrder(View view) {
        // While picking on the map, this button confirms the pick. If the geocode has not answered
        // yet, the tap does nothing; otherwise the pick goes back to the search panel with the
        // start or end type it was opened for.
        if (mLlHomeChooseLocation.getVisibility() == View.VISIBLE) {
            if (chosenLocation != null) {
                endChooseLocation();
                nearFragment.setChooseLocationAddress(chosenLocation, chooseType);
            }
            return;
        }
        // Copied when the panel opens, so the panel sees the page chosen at that moment.
        serviceType = menuValue;
        showSearch(nearFragment);
    }

    /** 取消在地图上选点，回到地址搜索 */
    public void clickHomeBack(View view) {
        // Restores the search panel and the order button text, and tells nearFragment that no
        // point was picked.
        endChooseLocation();
        nearFragment.cancelChooseLoactionAddress();
    }

    /**
     * Undoes the view changes made by onLocation.
     */
    private void endChooseLocation() {
        mLlHomeChooseLocation.setVisibility(View.GONE);
        mIvHomeBack.setVisibility(View.GONE);
        mBtnHomeOrder.setText(R.string.home_order);
        mVpFragmentPartConTainer.setVisibility(View.VISIBLE);
    }

    private void showSearch(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A reused panel is shown and told to refresh; a new panel is added and goes through its
        // own fragment setup.
        if (fragment.isAdded()) {
            transaction.show(fragment);
            if (fragment == nearFragment) {
                nearFragment.showSearch();
            } else {
                placeFragment.refreshUi();
            }
        } else {
            transaction.add(R.id.rl_fragment_part_container, fragment);
        }
        transaction.commit();
        // Remembered so that onBack knows which panel to hide.
        shownSearch = fragment;
        mVpFragmentPartConTainer.setVisibility(View.VISIBLE);
    }

    /** 地址搜索面板关闭 */
    @Override
    public void onBack() {
        hideSoftKeyboard();
        if (shownSearch != null) {
            getSupportFragmentManager().beginTransaction().hide(shownSearch).commit();
            shownSearch = null;
        }
        mVpFragmentPartConTainer.setVisibility(View.GONE);
    }

    /** 地址搜索要在地图上选点：显示地图中心的地点（地图移动后为新的中心），确认后交回搜索面板 */
    @Override
    public void onLocation(int type) {
        // 0 means start and 1 means end; the value is handed back with the chosen point.
        chooseType = type;
        chosenLocation = null;
        mVpFragmentPartConTainer.setVisibility(View.GONE);
        mLlHomeChooseLocation.setVisibility(View.VISIBLE);
        mIvHomeBack.setVisibility(View.VISIBLE);
        mTvHomeChooseLocation.setText("");
        mBtnHomeOrder.setText(R.string.home_choose_location_confirm);
        // The current centre is geocoded at once, because the camera listener fires only after the
        // map moves.
        regeocodeCenter(map.getCameraPosition().target);
    }

    /** 在地图上选点：地图中心的地点显示在选点框，确认时取它 */
    private void regeocodeCenter(final LatLng center) {
        GeocodeSearch search = new GeocodeSearch(activity);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int code) {
                // A failed lookup leaves chosenLocation null, so confirming stays ignored until a
                // later pan succeeds.
                if (code != AMapException.CODE_AMAP_SUCCESS || result == null || result.getRegeocodeAddress() == null) {
                    return;
                }
                // Keeps the centre's own coordinates, together with the found address text and the
                // city and district codes.
                chosenLocation = address(result.getRegeocodeAddress().getFormatAddress(), center.latitude, center.longitude,
                        result.getRegeocodeAddress().getCityCode(), result.getRegeocodeAddress().getAdCode());
                mTvHomeChooseLocation.setText(chosenLocation.getAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int code) {
            }
        });
        // Searches within a radius of 200 metres, in AMap coordinates.
        search.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(center.latitude, center.longitude), 200, GeocodeSearch.AMAP));
    }

    @Override
    public void onSearch() {
    }

    /** 地址搜索面板选中的地址填到城际快线的起点或终点 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddress(AddressBean address) {
        // placeType is set just before the search panel opens, or set to 0 by setFlight. Both the
        // personal and the company fields get the text, because only one of the two forms is
        // visible.
        if (placeType == 0) {
            departAddress = address;
        } else {
            arriveAddress = address;
        }
        (placeType == 0 ? mEtHomeChooseStart : mEtHomeChooseEnd).setText(address.getAddress());
        (placeType == 0 ? mEtHomeCompanyChooseStart : mEtHomeCompanyChooseEnd).setText(address.getAddress());
    }

    /** 代人叫车页填好的乘车人 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBehalf(BehalfBean bean) {
        // All three behalf labels show the same name, whichever form is visible.
        behalf = bean;
        for (TextView text : Arrays.asList(mTvHomeMenuFastLineBehalf, mTvHomeMenuFastLineBehalfOnly, mTvHomeMenuCompanyFastLineBehalfOnly)) {
            text.setText(bean.getBehalfName());
        }
    }

    /** 企业：乘客地址表确认后，显示所选人数 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBehalfAddresses(BehalfCompanyRefreshBean bean) {
        // Only a refresh flag of 1 is acted on; any other value leaves the choice unchanged.
        if (bean.getNeedRefesh() != 1) {
            return;
        }
        behalfAddressType = bean.getChooseType();
        // Stored as text because PinRequestBean takes the charter flag as a string.
        chartered = "" + bean.getIsChartered();
        showBehalfAddresses();
    }

    /** 所选人数跟着存下的乘客表（确认页下单后清空它） */
    private void showBehalfAddresses() {
        // An empty saved list counts as no choice (-1), so both buttons fall back to their
        // prompts. For example, three passengers saved under type 1 put the count text on the end
        // button and leave the start prompt in place.
        int size = behalfAddresses().size();
        int type = size == 0 ? -1 : behalfAddressType;
        String count = getString(R.string.home_behalf_count, size);
        mTvHomeMenuCompanyFastLineChooseBehalfStart.setText(type == 0 ? count : getString(R.string.home_behalf_start));
        mTvHomeMenuCompanyFastLineChooseBehalfEnd.setText(type == 1 ? count : getString(R.string.home_behalf_end));
        mEtHomeCompanyChooseMoreStart.setText(type == 0 ? count : "");
    }

    private List<BehalfAddressBean> behalfAddresses() {
        // The list is kept in SPUtils under a key that ends in the type, such as
        // behalfAddressList0, and the key ends in -1 before any choice. A missing entry yields an
        // empty text, which gson reads as null, so an empty list is returned.
        List<BehalfAddressBean> list = new Gson().fromJson(SPUtils.getString("behalfAddressList" + behalfAddressType, ""),
                new TypeToken<List<BehalfAddressBean>>() {
                }.getType());
        return list == null ? new ArrayList<BehalfAddressBean>() : list;
    }

    /** 设备推送的 token 报给服务器 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeviceToken(UMBean bean) {
        // Sends the token each time a UMBean arrives on the bus.
        presenter.registerUmSuc(bean.getDeviceToken(), "android", "tianjin");
    }

    /** 城际快线：预约、实时、接送机 */
    public void onViewChecked(View view) {
        int id = view.getId();
        // Each mode has a personal and a company checkbox, and either id selects that mode; any
        // other id means MODE_ORDER.
        lineMode = id == R.id.btn_home_menu_fast_line_now || id == R.id.btn_home_menu_company_fast_line_now ? MODE_NOW
                : id == R.id.btn_home_menu_fast_line_transfer || id == R.id.btn_home_menu_company_fast_line_transfer ? MODE_TRANSFER
                : MODE_ORDER;
        applyLineMode();
    }

    private void applyLineMode() {
        CheckBox[] boxes = {mBtnHomeMenuFastLineOrder, mBtnHomeMenuFastLineNow, mBtnHomeMenuFastLineTransfer,
                mBtnHomeMenuCompanyFastLineOrder, mBtnHomeMenuCompanyFastLineNow, mBtnHomeMenuCompanyFastLineTransfer};
        for (int i = 0; i < boxes.length; i++) {
            // The boxes are ordered order, now, transfer, twice, so i % 3 is compared with the
            // mode. In MODE_NOW (1), boxes 1 and 4 are checked.
            boxes[i].setChecked(i % 3 == lineMode);
        }
        // Real-time hides the date rows. Transfer shows the flight rows and the behalf-only row,
        // and hides the people, luggage and behalf block.
        int date = lineMode == MODE_NOW ? View.GONE : View.VISIBLE;
        int air = lineMode == MODE_TRANSFER ? View.VISIBLE : View.GONE;
        mVpHomeMenuFastLineChooseData.setVisibility(date);
        mLlHomeMenuCompanyFastLineChooseDate.setVisibility(date);
        mLlHomeChooseAir.setVisibility(air);
        mLlHomeCompanyChooseAir.setVisibility(air);
        mLlHomeMenuFastLineBehalfOnly.setVisibility(air);
        mVpHomeMenuFastAll.setVisibility(lineMode == MODE_TRANSFER ? View.GONE : View.VISIBLE);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_menu_fast_line_choose_date:
            case R.id.tv_home_menu_fast_line_chooseed_date:
            case R.id.tv_home_menu_company_fast_line_choose_date:
            case R.id.tv_home_menu_company_fast_line_chooseed_date:
                chooseDate();
                break;
            case R.id.ll_home_menu_fast_line_pepole_num:
                pick(numbers(1, 6), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes the list 1 to 6, so index 0 means one person.
                        memberNum = options1 + 1;
                        mTvHomeMenuFastLinePepoleNum.setText(getString(R.string.home_people_num, memberNum));
                    }
                });
                break;
            case R.id.ll_home_menu_fast_line_lug:
                pick(numbers(0, 6), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Here the index equals the count, because the list starts at 0.
                        luggageNum = options1;
                        mTvHomeMenuFastLineLug.setText(getString(R.string.home_luggage_num, luggageNum));
                    }
                });
                break;
            case R.id.ll_home_menu_fast_line_behalf:
            case R.id.ll_home_menu_fast_line_behalf_only:
            case R.id.ll_home_menu_company_fast_line_behalf_only:
                Intent intent = new Intent(activity, BehalfActivity.class);
                // The current passenger is passed in; the result comes back as a BehalfBean event.
                if (behalf != null) {
                    intent.putExtra("behalf", behalf);
                }
                startActivity(intent);
                break;
            case R.id.ll_home_choose_air:
            case R.id.ll_home_company_choose_air:
                showFlightPop();
                break;
            case R.id.ll_home_choose_start:
            case R.id.ll_home_company_choose_start:
            case R.id.ll_home_choose_end:
            case R.id.ll_home_company_choose_end:
                // Start ids set 0 and end ids set 1; onEventAddress reads this when the panel
                // returns an address.
                placeType = view.getId() == R.id.ll_home_choose_start || view.getId() == R.id.ll_home_company_choose_start ? 0 : 1;
                serviceType = menuValue;
                showSearch(placeFragment);
                break;
            case R.id.ll_home_company_choose_more_start:
            case R.id.ll_home_menu_company_fast_line_choose_behalf_start:
            case R.id.ll_home_menu_company_fast_line_choose_behalf_end:
                Intent list = new Intent(activity, BehalfAddressListActivity.class);
                // Only the company end button opens type 1; the more-start button and the start
                // button both open type 0.
                list.putExtra("behalfAddressType", view.getId() == R.id.ll_home_menu_company_fast_line_choose_behalf_end ? 1 : 0);
                startActivity(list);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the inclusive range as text; numbers(1, 6) gives 1 through 6.
     */
    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add("" + i);
        }
        return list;
    }

    /**
     * A one-column picker; the listener receives the chosen index as options1.
     */
    private <T> void pick(List<T> items, OnOptionsSelectListener listener) {
        OptionsPickerView<T> picker = new OptionsPickerBuilder(activity, listener).build();
        picker.setPicker(items);
        picker.show();
    }

    private void chooseDate() {
        // Shows year to minute without seconds. The choice fills both the personal and the company
        // date labels and hides their prompts.
        new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                departTime = date;
                String text = TimePickUtils.getDateStr(date, getString(R.string.common_format_mm_dd_mm));
                for (TextView chosen : Arrays.asList(mTvHomeMenuFastLineChooseedDate, mTvHomeMenuCompanyFastLineChooseedDate)) {
                    chosen.setText(text);
                    chosen.setVisibility(View.VISIBLE);
                }
                mTvHomeMenuFastLineChooseDate.setVisibility(View.GONE);
                mTvHomeMenuCompanyFastLineChooseDate.setVisibility(View.GONE);
            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText(getString(R.string.home_choose_date)).build().show();
    }

    /** 航班号：按号码和出发日期向服务器查航班 */
    private void showFlightPop() {
        if (flightPop == null) {
            flightPop = new FlightNumPop(activity);
            flightPop.setOnOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is trimmed, checked for being non-empty and upper-cased when
                    // sent. The date is the chosen departure day, or today if none was chosen.
                    String flightNo = flightPop.getFlightNum().trim();
                    if (StringUtil.isEmpty(flightNo)) {
                        toast(R.string.home_flight_num_empty);
                        return;
                    }
                    flightPop.dismiss();
                    presenter.getFlightList(flightNo.toUpperCase(),
                            TimePickUtils.getDateStr(departTime == null ? new Date() : departTime, "yyyy-MM-dd"));
                }
            });
        }
        flightPop.showAtLocation(mDlHome, Gravity.BOTTOM, 0, 0);
    }

    /** 航班有几段时让乘客选一段，到达机场即为起点 */
    @Override
    public void onGetFlightListSuc(FlightBean data) {
        // No leg gives a toast, a single leg is taken directly, and several legs go to a picker.
        final List<FlightResponseBean> legs = data.getFlightResponse();
        if (CollectionUtil.isEmpty(legs)) {
            toast(R.string.home_flight_none);
        } else if (legs.size() == 1) {
            setFlight(legs.get(0));
        } else {
            pick(legs, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    setFlight(legs.get(options1));
                }
            });
        }
    }

    private void setFlight(FlightResponseBean leg) {
        flight = leg;
        // The start address is the arrival airport joined with getFlightHTerminal's text. It is
        // placed at the arrival coordinates, with the current city codes from BaseVariable.
        String airport = leg.getFlightArrAirport() + StringUtil.getNotNullStr(leg.getFlightHTerminal());
        String message = leg.getPickerViewText();
        for (TextView air : Arrays.asList(mEtHomeChooseAir, mEtHomeCompanyChooseAir)) {
            air.setText(leg.getFlightNo());
        }
        for (TextView msg : Arrays.asList(mEtHomeChooseAirMsg, mEtHomeCompanyChooseAirMsg)) {
            msg.setText(message);
        }
        // Forces the start slot, so onEventAddress puts the airport in as the start.
        placeType = 0;
        onEventAddress(address(airport, leg.getFlightArrLat(), leg.getFlightArrLon(), BaseVariable.cityCode, BaseVariable.cityCodeId));
    }

    /** 城际快线：查可预订的班次（实时用车先问起点是否开通实时） */
    public void clickBtnPinOrder(View view) {
        // A logged-out user goes to login before any field is checked.
        if (!UserManager.getInstance().isUserLogin()) {
            goActivity(LoginActivity.class);
            return;
        }
        // Checks run in this order and stop at the first gap: flight (transfer only), start, end,
        // date (booking only), company passengers.
        if (lineMode == MODE_TRANSFER && flight == null) {
            toast(R.string.home_flight_num_empty);
        } else if (departAddress == null) {
            toast(R.string.home_start_empty);
        } else if (arriveAddress == null) {
            toast(R.string.home_end_empty);
        } else if (lineMode == MODE_ORDER && departTime == null) {
            toast(R.string.home_choose_date);
        } else if (isCompany() && behalfAddresses().isEmpty()) {
            toast(R.string.behalf_address_list_warn_least_one);
        } else {
            // Built here and kept, because the real-time path continues only after
            // showIsOpenTimelyPlace answers.
            pinRequest = pinRequest();
            if (lineMode == MODE_NOW) {
                presenter.isOpenTimelyPlace(pinRequest.getMemberStartPointLat(), pinRequest.getMemberStartPointLon(),
                        pinRequest.getMemberEndPointLat(), pinRequest.getMemberEndPointLon());
            } else {
                searchTrips();
            }
        }
    }

    private PinRequestBean pinRequest() {
        PinRequestBean request = new PinRequestBean();
        request.setMemberStartPointName(departAddress.getAddress());
        request.setMemberStartPointLat(Double.parseDouble(departAddress.getLatitude()));
        request.setMemberStartPointLon(Double.parseDouble(departAddress.getLongitude()));
        request.setMemberEndPointName(arriveAddress.getAddress());
        request.setMemberEndPointLat(Double.parseDouble(arriveAddress.getLatitude()));
        request.setMemberEndPointLon(Double.parseDouble(arriveAddress.getLongitude()));
        // Transfer counts as a reservation, so only MODE_NOW sends "0".
        request.setIsReservation(lineMode == MODE_NOW ? "0" : "1");
        request.setMemberNum(memberNum);
        request.setLuggageNum(luggageNum);
        request.setMenuType(menuValue);
        request.setIsChartered(isCompany() ? chartered : "0");
        // Sends the behalf passenger's phone when there is one, otherwise the logged-in user's.
        request.setPassengerPhone(behalf != null ? behalf.getBehalfPhone() : UserManager.getInstance().getCurrentLoginUser().getPhoneNumber());
        if (lineMode == MODE_TRANSFER) {
            // For an airport pickup, the reservation time is the flight's planned arrival as a
            // timestamp.
            String arrival = TimePickUtils.date2TimeStampe(flight.getFlightArrtimePlanDate());
            request.setReservationTime(arrival);
            request.setFlightNo(flight.getFlightNo());
            request.setFlightArrtimePlanDate(arrival);
            request.setDepTime(TimePickUtils.getDateStr(departTime == null ? new Date() : departTime, "yyyy-MM-dd"));
            request.setDep(flight.getFlightDep());
            request.setArr(flight.getFlightArr());
            request.setFcategory(flight.getFcategory());
        } else {
            // Milliseconds as text: now for real-time, otherwise the chosen time. departTime is
            // not null here, because MODE_ORDER required it.
            request.setReservationTime(lineMode == MODE_NOW ? "" + System.currentTimeMillis() : "" + departTime.getTime());
        }
        // A type of 0 or more means a passenger list was chosen.
        if (isCompany() && behalfAddressType >= 0) {
            // 多起点的乘客都去表单的终点，多终点的都从表单的起点出发；确认页读的是存下的这张表
            List<BehalfAddressBean> passengers = behalfAddresses();
            // seats adds up every passenger's memberNum and replaces the form's people count; for
            // example, entries of 2 and 3 give 5.
            int seats = 0;
            for (BehalfAddressBean passenger : passengers) {
                seats += passenger.getMemberNum();
                if (behalfAddressType == 0) {
                    passenger.setMemberEndPointName(arriveAddress.getAddress());
                    passenger.setMemberEndPointLat(arriveAddress.getLatitude());
                    passenger.setMemberEndPointLon(arriveAddress.getLongitude());
                } else {
                    passenger.setMemberStartPointName(departAddress.getAddress());
                    passenger.setMemberStartPointLat(departAddress.getLatitude());
                    passenger.setMemberStartPointLon(departAddress.getLongitude());
                }
            }
            // Saved back under the same key it was read from.
            SPUtils.putString("behalfAddressList" + behalfAddressType, new Gson().toJson(passengers));
            request.setFtPieceOrderlists(passengers);
            request.setMemberNum(seats);
        }
        return request;
    }

    private void searchTrips() {
        if (isCompany()) {
            presenter.getCompanyAvailabletrip(pinRequest);
        } else {
            presenter.getAvailabletrip(pinRequest);
        }
    }

    @Override
    public void showIsOpenTimelyPlace(OpenTimelyPlaceBean data) {
        // Only 1 means the service is open; any other value stops with a toast.
        if (data.getIsOpenTimely() == 1) {
            searchTrips();
        } else {
            toast(R.string.home_timely_not_open);
        }
    }

    @Override
    public void onGetavailabletripSuc(List<PinTripBean> data) {
        // The personal confirm page also gets the behalf passenger, which may be null.
        openTrips(data, new Intent(activity, RouteTripPinConfrimOrderActivity.class).putExtra("behalf", behalf));
    }

    @Override
    public void onGetCompanyavailabletripSuc(List<PinTripBean> data) {
        // The company page gets the list type, which names the key of the saved passenger list.
        openTrips(data, new Intent(activity, RouteTripPinCompanyConfrimOrderActivity.class)
                .putExtra("behalfAddressType", behalfAddressType));
    }

    private void openTrips(List<PinTripBean> trips, Intent intent) {
        // When there are no trips, only a toast is shown.
        if (CollectionUtil.isEmpty(trips)) {
            toast(R.string.home_no_trip);
            return;
        }
        intent.putExtra("departAddress", departAddress);
        intent.putExtra("arriveAddress", arriveAddress);
        // Copied into an ArrayList, which an Intent extra can carry as Serializable.
        intent.putExtra("routePinTripList", new ArrayList<>(trips));
        intent.putExtra("routePinTrip", pinRequest);
        startActivity(intent);
    }

    /** 有未完成的快车订单时问乘客是否去看 */
    @Override
    public void onGetOrderListSuc(List<OrderBean> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            // Only the first unfinished order is offered, and the order page is told to load its
            // data from the network.
            remindOrder(new Intent(activity, RouteProcessFastTrainActivity.class)
                    .putExtra("routeOrder", data.get(0)).putExtra("isNeedLoadDataForNet", true));
        }
    }

    @Override
    public void onGetPinOrderListSuc(List<PinFtTripOrderBean> data) {
        if (CollectionUtil.isNotEmpty(data)) {
            // The pin order page receives only the id of the first order.
            remindOrder(new Intent(activity, RouteProcessPinTrainActivity.class)
                    .putExtra("routePinTripOrderId", data.get(0).getFtPieceId()));
        }
    }

    private void remindOrder(final Intent intent) {
        // Uses icon 0 and gives the cancel button no listener; the confirm listener dismisses the
        // dialog before it opens the order page.
        dialogShowRemind(0, getString(R.string.common_prompt), getString(R.string.home_unfinished_order),
                getString(R.string.home_look), getString(R.string.common_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(intent);
                    }
                }, null);
    }
}
