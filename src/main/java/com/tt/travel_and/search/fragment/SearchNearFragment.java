/*
 * Runs a search panel for choosing a trip's departure and arrival addresses, with two text fields,
 * one list and shortcuts for home, company, current location and city. Each text change calls
 * searchPoi, which queries GDSearchUtil with the keyword, cityId and chooseType. onSearchResult
 * fills the list only if the reply still matches the active field and keyword. Picking an entry
 * goes through applyAddressTo, and once both addresses are set navigateToRoute opens
 * RoutePlayActivity, reverse-geocoding the departure first when it lacks an area code. The shared
 * flag searchEnabled is switched off around programmatic setText calls so that the text watchers
 * start no search.
 */
package com.tt.travel_and.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.Gson;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.AMapUtil;
import com.tt.travel_and.base.utils.GDSearchUtil;
import com.tt.travel_and.base.widget.ClearEditText;
import com.tt.travel_and.base.widget.SwipeItemLayout;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.activity.RoutePlayActivity;
import com.tt.travel_and.search.activity.CityChooseActivity;
import com.tt.travel_and.search.adapter.SearchAddressAdapter;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.CityBean;
import com.tt.travel_and.search.presenter.impl.SearchNearPresenterImpl;
import com.tt.travel_and.search.util.SearchAddressHistoryUtil;
import com.tt.travel_and.search.view.SearchNearView;
import com.tt.travel_and.user.activity.UserAddressActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchNearFragment extends BaseNetChangeReceiverFragment<SearchNearView, SearchNearPresenterImpl> implements
        GeocodeSearch.OnGeocodeSearchListener, GDSearchUtil.MySearchListener, SearchNearView {


    @BindView(R.id.v_search_status_bar)
    View mVSearhStatusBar;
    @BindView(R.id.cet_search_depart_address)

    ClearEditText mCetSearchDepartAddress;
    @BindView(R.id.cet_search_arrive_address)
    ClearEditText mCetSearchArriveAddress;
    @BindView(R.id.rv_search_address)
    RecyclerView mRvSearchAddress;
    @BindView(R.id.ll_user_address_choose_location)
    ViewGroup mLlUserAddressChooseLocation;
    @BindView(R.id.ll_search_address_all)
    ViewGroup mLlSearchAddressAll;
    @BindView(R.id.rl_search_depart_location)
    ViewGroup mVgSearchDepartLocation;
    @BindView(R.id.tv_common_btn)
    TextView mTvCityChoose;
    @BindView(R.id.tv_user_address_company)
    TextView mTvUserAddressCompany;
    @BindView(R.id.cb_user_address_company)
    CheckBox mCbUserAddressCompany;
    @BindView(R.id.rl_user_address_company_all)
    ViewGroup mRlUserAddressCompanyAll;
    @BindView(R.id.tv_user_address_home)
    TextView mTvUserAddressHome;
    @BindView(R.id.cb_user_address_home)
    CheckBox mCbUserAddressHome;
    @BindView(R.id.rl_user_address_home_all)
    ViewGroup mRlUserAddressHomeAll;
    /**
     * Set from the city chooser's result; the chosen city's id goes into cityId.
     */
    private CityBean currentCity;

    //上次搜索条件
    private String departKeyword, arriveKeyword;



    //当前位置
    private AddressBean currLocationAddress;
    //当前锁定位置
    private AddressBean locationAddress;
    //起点
    private AddressBean departAddress;
    //终点
    private AddressBean arriveAddress;
    //0起点   1终点
    private int chooseType;
    //搜索历史记录相关
    private List<AddressBean> historyList = new ArrayList<AddressBean>();
    /**
     * Built over historyList, which holds either the stored history or the latest search results,
     * whichever is currently shown.
     */
    private SearchAddressAdapter addressAdapter;
    private SearchAddressHistoryUtil historyUtil;

    private List<SubPoiItem> poiItems = new ArrayList<SubPoiItem>();
    /**
     * Keyword of the last search issued while searching was enabled; replies whose keyword differs
     * are treated as stale.
     */
    private String searchKeyword;
    private String cityId;
    /**
     * While false, searchPoi does nothing at all, so text set by code neither searches nor clears
     * an address.
     */
    private boolean searchEnabled = true;
    /**
     * Created on first use by waitForLocation; checkLocationRunnable is the polling task posted on
     * it.
     */
    private Handler handler;
    private Runnable checkLocationRunnable;

    /**
     * Host callbacks, assigned in onAttach.
     */
    SearchLisenter listener;
    /**
     * Saved home and company addresses, read from SPUtils JSON in onResume or filled by
     * getUserCommonlyUseAddressSuc.
     */
    private AddressBean homeAddress;
    private AddressBean companyAddress;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement SearchLisenter; otherwise this cast throws
        // ClassCastException.
        listener = (SearchLisenter) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_searchnear;
    }

    @Override
    protected void initPresenter() {
        setPresenter(new SearchNearPresenterImpl());
    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.search_address_title));
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });

        // Order matters: loadHistory fills historyList before initListeners builds the adapter,
        // and showSearch runs last because refreshHistoryList needs that adapter.
        loadHistory();
        initListeners();
        adjustStatusBar();

        showSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        String homeString = SPUtils.getString("userAddressHome", "");
        String companyString = SPUtils.getString("userAddressCompany", "");
        // Gson returns null for the empty default string, so an address that was never saved stays
        // null and its checkbox is left as it is.
        homeAddress = gson.fromJson(homeString, AddressBean.class);
        companyAddress = gson.fromJson(companyString, AddressBean.class);
        if (homeAddress != null) {
            mTvUserAddressHome.setText(homeAddress.getAddress());
            mCbUserAddressHome.setChecked(true);
        }
        if (companyAddress != null) {
            mTvUserAddressCompany.setText(companyAddress.getAddress());
            mCbUserAddressCompany.setChecked(true);
        }
        // The server is asked only when neither address is cached and a user is logged in; the
        // reply arrives in getUserCommonlyUseAddressSuc, which caches it so later resumes skip
        // this call.
        if (homeAddress == null && companyAddress == null && UserManager.getInstance().getCurrentLoginUser() != null) {
            mPresenter.getUserCommonlyUseAddress(UserManager.getInstance().getMemberId(), "3");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 4616: 选择城市的请求码
            if (requestCode == 4616) {
                try {
                    toast(getString(R.string.search_city_change_suc));
                    // The focused field is cleared so a keyword and address from the previous city
                    // are not reused. If the result carries no chooseCity, the label update
                    // throws, and the catch leaves the city label and cityId unchanged.
                    if (mCetSearchDepartAddress.isFocused()) {
                        mCetSearchDepartAddress.setText("");
                        departAddress = null;
                        departKeyword = "";
                    } else if (mCetSearchArriveAddress.isFocused()) {
                        mCetSearchArriveAddress.setText("");
                        arriveAddress = null;
                        arriveKeyword = "";
                    }
                    currentCity = (CityBean) data.getSerializableExtra("chooseCity");
                    mTvCityChoose.setText(currentCity.getName());
                    cityId = currentCity.getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onBackClick() {
        listener.onBack();
        // Pending location polling is cancelled so it cannot start navigation after the panel has
        // closed.
        if (handler != null) {
            handler.removeCallbacks(checkLocationRunnable);
        }

    }

    /**
     * 加载搜索历史
     */
    private void loadHistory() {
        historyUtil = new SearchAddressHistoryUtil();
        // Checked for emptiness before the addAll call.
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            historyList.addAll(historyUtil.getHistory());
        }
    }

    private void adjustStatusBar() {
        // Below API 19 the status-bar spacer view is hidden.
        if (Build.VERSION.SDK_INT < 19) {
            mVSearhStatusBar.setVisibility(View.GONE);
        }

    }

    private void resetAddresses() {
        //清空原来数据
        departAddress = null;
        arriveAddress = null;
        departKeyword = "";
        arriveKeyword = "";

        // Only the departure text is filled here; departAddress stays null until showSearch calls
        // setCurrLocationAddress afterwards.
        if (currLocationAddress != null) {
            mCetSearchDepartAddress.setText(currLocationAddress.getAddress());
        }
        mCetSearchArriveAddress.setText("");
        mTvCityChoose.setText(BaseVariable.cityName);
        cityId = BaseVariable.cityId;

    }

    /**
     * 刷新历史数据
     */
    private void refreshHistoryList() {
        // Reloads from historyUtil each time, so adds and removes made through it show up in the
        // list.
        historyList.clear();
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            historyList.addAll(historyUtil.getHistory());
        }
        addressAdapter.notifyDataSetChanged();


    }

    @OnClick(R.id.tv_search_chooseed)
    public void clickSearchDepart(View v) {
        chooseDepart();

    }

    @OnClick(R.id.rl_search_depart_location)
    public void clickSearchLocation(View v) {
        // Does nothing until a location has been locked. With chooseType 1, searching is switched
        // off for the setText; with chooseType 0 it stays on, so the departure text is searched
        // and a matching top hit in onSearchResult may replace departAddress.
        if (locationAddress != null) {
            departAddress = locationAddress;
            if (1 == chooseType) { //目的地不进行自动搜索
                searchEnabled = false;
            }
            mCetSearchDepartAddress.setText(departAddress.getAddress());
            mCetSearchDepartAddress.setSelection(departAddress.getAddress().length());
            searchEnabled = true;

            toast(getString(R.string.search_set_loaction) + locationAddress.getAddress());
        }
    }

    @OnClick(R.id.tv_search_place_cancel)
    public void clickSearchArrive(View v) {
        chooseArrive();
    }

    @OnClick(R.id.ll_user_address_choose_location)
    public void clickChooseLoaction(View v) {
        mLlSearchAddressAll.setVisibility(View.GONE);
        mActivity.hideSoftKeyboard();
        // Hides the panel and hands control to the host, passing which field is being chosen.
        if (listener != null) {
            listener.onLocation(chooseType);
        }
    }

    @OnClick({R.id.rl_user_address_company_all, R.id.rl_user_address_home_all, R.id.tv_common_btn})
    public void clickUserAddress(View v) {
        // A saved address fills the focused field and is applied to the current chooseType.
        // Without one, UserAddressActivity is opened, and onResume reloads the addresses on
        // return.
        switch (v.getId()) {
            case R.id.rl_user_address_company_all:
                if (companyAddress != null) {
                    fillFocusedAddress(companyAddress.getAddress());
                    applyAddress(companyAddress);
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;
            case R.id.rl_user_address_home_all:
                if (homeAddress != null) {
                    fillFocusedAddress(homeAddress.getAddress());
                    applyAddress(homeAddress);
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;

            case R.id.tv_common_btn: {
                startActivityForResult(new Intent(mActivity, CityChooseActivity.class), 4616);
            }
            break;
        }
    }

    private void fillFocusedAddress(String address) {
        // Search is off during setText; if neither field has focus, nothing is written.
        searchEnabled = false;
        if (mCetSearchDepartAddress.hasFocus()) {
            mCetSearchDepartAddress.setText(address);
        } else if (mCetSearchArriveAddress.hasFocus()) {
            mCetSearchArriveAddress.setText(address);
        }
        searchEnabled = true;
    }

    /**
     * 点击搜索起点
     */
    private void chooseDepart() {
        // The current-location option is shown only while choosing the arrival, so it is hidden
        // here.
        mLlUserAddressChooseLocation.setVisibility(View.GONE);
        if (listener != null) {
            listener.onSearch();
        }
        mActivity.showSoftKeyboard(mCetSearchDepartAddress);


        chooseType = 0;
        searchEnabled = true;
        // Re-runs the last departure keyword; an empty one shows history and falls back to the
        // current location in searchPoi.
        searchPoi(departKeyword);

    }

    /**
     * 点击搜索终点
     */
    private void chooseArrive() {
        mLlUserAddressChooseLocation.setVisibility(View.VISIBLE);
        if (listener != null) {
            listener.onSearch();
        }
        mActivity.showSoftKeyboard(mCetSearchArriveAddress);
        chooseType = 1;
        searchEnabled = true;
        searchPoi(arriveKeyword);

        // If the user has typed no departure, it is filled with the current location without
        // starting a search.
        if (StringUtil.isEmpty(departKeyword) && currLocationAddress != null) {
            searchEnabled = false;
            departAddress = currLocationAddress;
            mCetSearchDepartAddress.setText(currLocationAddress.getAddress());
            searchEnabled = true;
        }

    }


    private void initListeners() {

        mTvCityChoose.setText(BaseVariable.cityName);
        cityId = BaseVariable.cityId;

        // 出发地
        mCetSearchDepartAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On a focus switch, the other field's progress and empty state are cleared before
                // the new field is activated.
                if (hasFocus) {
                    hideSearchProgress();
                    hideSearchNoData();
                    chooseDepart();
                }
            }
        });
        // 目的地
        mCetSearchArriveAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideSearchProgress();
                    hideSearchNoData();
                    chooseArrive();
                }
            }
        });

        // 搜索框监听
        mCetSearchDepartAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke searches; trimming makes whitespace-only input count as empty,
                // which shows history instead.
                departKeyword = s.toString().trim();
                searchPoi(departKeyword);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mCetSearchArriveAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                arriveKeyword = s.toString().trim();
                searchPoi(arriveKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 历史记录列表
        addressAdapter = new SearchAddressAdapter(mActivity, R.layout.item_search_address, historyList);
        mRvSearchAddress.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvSearchAddress.setItemAnimator(new DefaultItemAnimator());
        mRvSearchAddress.setAdapter(addressAdapter);

        mRvSearchAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change hides the keyboard so the list is not covered.
                mActivity.hideSoftKeyboard();
            }
        });
        mRvSearchAddress.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(mActivity));
        addressAdapter.setOnSubPoiItemClickListener(new SearchAddressAdapter.onSubPoiItemClickListener() {
            @Override
            public void onSubPoiItemClick(AddressBean bean, SubPoiItem item) {
                // The sub-POI refines the parent: "Airport" with sub name "T2" becomes
                // "Airport(T2)" with T2's coordinates. Sub items are dropped before it is saved to
                // history and applied.
                bean.setAddress(bean.getAddress() + "(" + item.getSubName() + ")");
                bean.setLatitude(item.getLatLonPoint().getLatitude() + "");
                bean.setLongitude(item.getLatLonPoint().getLongitude() + "");
                bean.setHistory(true);
                bean.setSubPoiItems(null);
                historyUtil.add(bean);
                applyAddress(bean);
            }

            @Override
            public void onAddressItemClick(int position) {
                AddressBean addressBean = historyList.get(position);
                // Works for both history and search results, since historyList holds whichever is
                // displayed.
                addressBean.setHistory(true);
                historyUtil.add(addressBean);
                applyAddress(addressBean);


            }

            @Override
            public void onDeletaItemClick(int position) {
                AddressBean addressBean = historyList.get(position);
                // Removes the entry from stored history only; historyList is reloaded by the next
                // refreshHistoryList.
                historyUtil.remove(addressBean);

            }
        });

    }

    /**
     * 显示搜索面板
     */
    public void showSearch() {
        // The views exist only after binding, so a call before then does nothing. Search stays off
        // while both fields are reset and history is reloaded, then arrival input gets focus by
        // default.
        if (mCetSearchArriveAddress != null) {
            searchEnabled = false;
            // 重置出发目的地
            resetAddresses();
            refreshHistoryList();

            mLlSearchAddressAll.setVisibility(View.VISIBLE);
            //默认开始输入目的地
            chooseType = 1;
            mCetSearchArriveAddress.setFocusable(true);
            mCetSearchArriveAddress.setFocusableInTouchMode(true);
            // If this moves focus, the arrival focus listener runs chooseArrive, which turns
            // searchEnabled on by itself.
            mCetSearchArriveAddress.requestFocus();
            mActivity.showSoftKeyboard(mCetSearchArriveAddress);
            searchEnabled = true;
            // Called last because resetAddresses nulled departAddress; this puts the current
            // location back as the departure.
            setCurrLocationAddress(currLocationAddress);

        }

    }

    private void applyAddress(AddressBean address) {
        applyAddressTo(address, chooseType);
    }

    /**
     * 设置地址，起点终点都有时显示路线
     *
     * @param address
     * @param type    0起点 1终点
     */
    private void applyAddressTo(AddressBean address, int type) {
        // Search is off during setText so the filled text does not search again. Choosing a
        // departure moves focus on to the arrival field if no arrival is set yet.
        searchEnabled = false;
        if (type == 0) {
            departAddress = address;
            //起点 显示
            mCetSearchDepartAddress.setText(departAddress.getAddress());
            mCetSearchDepartAddress.setSelection(departAddress.getAddress().length());
            if (arriveAddress == null) {
                mCetSearchArriveAddress.setFocusable(true);
                mCetSearchArriveAddress.setFocusableInTouchMode(true);
                mCetSearchArriveAddress.requestFocus();
                mActivity.showSoftKeyboard(mCetSearchArriveAddress);
            }
        } else {
            arriveAddress = address;
            // 终点显示
            mCetSearchArriveAddress.setText(arriveAddress.getAddress());
            mCetSearchArriveAddress.setSelection(arriveAddress.getAddress().length());
        }
        refreshHistoryList();

        searchEnabled = true;

        // With the current location already as departure, picking an arrival gives two non-null
        // addresses and goes straight to the route. With an arrival but no location yet,
        // waitForLocation polls; otherwise the panel stays open.
        if (departAddress != null && arriveAddress != null) {
            navigateToRoute();
        } else if ((currLocationAddress == null) && arriveAddress != null) {
            waitForLocation();
        } else {
            mLlSearchAddressAll.setVisibility(View.VISIBLE);
        }

    }

    private void navigateToRoute() {
        // The area check needs the departure's area code. It is skipped when
        // HomeActivity.serviceType equals "7"; on failure the panel reopens on the arrival field.
        if (StringUtil.isNotEmpty(departAddress.getAdCode())) {
            if (!AMapUtil.isInCanUseArea(departAddress) && !StringUtil.equals(HomeActivity.serviceType, "7")) {
                toast(getString(R.string.common_no_can_use_ares));
                cancelChooseLoactionAddress();
                return;
            }
            Intent intent = new Intent(mActivity, RoutePlayActivity.class);
            intent.putExtra("departAddress", departAddress);
            intent.putExtra("arriveAddress", arriveAddress);
            mActivity.startActivity(intent);
            // Closes the panel and cancels any location polling once the route screen has started.
            onBackClick();
        } else {
            // 起点没有区域编码时先逆地理编码获取
            GeocodeSearch geocodeSearch = new GeocodeSearch(mActivity);
            geocodeSearch.setOnGeocodeSearchListener(this);

            // Reverse-geocodes the departure within 500 with AMAP coordinates; latitude and
            // longitude are stored as strings and must parse as doubles.
            RegeocodeQuery regeoQuery = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(departAddress.getLatitude()), Double.parseDouble(departAddress.getLongitude())), 500, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(regeoQuery);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Without an area code, the flow stops here with no navigation. With one, the retried
        // navigateToRoute takes the area-code branch, so it does not geocode again.
        if (result == null || result.getRegeocodeAddress() == null
                || StringUtil.isEmpty(result.getRegeocodeAddress().getAdCode())) {
            return;
        }
        departAddress.setAdCode(result.getRegeocodeAddress().getAdCode());
        departAddress.setCitycode(result.getRegeocodeAddress().getCityCode());
        navigateToRoute();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /**
     * Polls every 2000 ms until both addresses are set, for example when the host later calls
     * setCurrLocationAddress, then navigates. Any earlier runnable is removed first so only one
     * polling loop runs.
     */
    private void waitForLocation() {
        toast(getString(R.string.search_warn_no_location));
        showProgress();
        if (handler == null) {
            handler = new Handler();
        } else {
            handler.removeCallbacks(checkLocationRunnable);
        }
        checkLocationRunnable = new Runnable() {
            @Override
            public void run() {
                if (departAddress == null || arriveAddress == null) {
                    handler.postDelayed(this, 2000);
                } else {
                    hideProgress();
                    navigateToRoute();
                    handler.removeCallbacks(this);
                }
            }
        };
        handler.postDelayed(checkLocationRunnable, 2000);
    }

    @Override
    public void onDestroyView() {
        // A pending poll is removed so it cannot touch views after they are destroyed.
        if (handler != null) {
            handler.removeCallbacks(checkLocationRunnable);
        }
        super.onDestroyView();
    }

    public void setCurrLocationAddress(AddressBean currLocationAddress) {
        // Overwrites departAddress on every call, while locationAddress keeps the first non-null
        // location it receives.
        this.departAddress = currLocationAddress;
        this.currLocationAddress = currLocationAddress;
        if (locationAddress == null) {
            locationAddress = currLocationAddress;
        }
    }

    public void setChooseLocationAddress(AddressBean bean, int type) {
        // Same path as a list pick, but for an explicit type, so it can navigate when both ends
        // are set.
        applyAddressTo(bean, type);
    }

    public void cancelChooseLoactionAddress() {
        mLlSearchAddressAll.setVisibility(View.VISIBLE);
        // Reopens the panel with the arrival field focused, for example after the area check
        // fails.
        mCetSearchArriveAddress.setFocusable(true);
        mCetSearchArriveAddress.setFocusableInTouchMode(true);
        mCetSearchArriveAddress.requestFocus();
        mActivity.showSoftKeyboard(mCetSearchArriveAddress);
    }

    public void setChooseLocatuonAddressName(AddressBean bean, int type) {
        if (type == 0) {
            // Unlike applyAddressTo, searching stays enabled here, so the setText triggers a
            // search for that field. There is no navigation, and types other than 0 and 1 are
            // ignored.
            mCetSearchDepartAddress.setText(bean.getAddress());
            mCetSearchDepartAddress.setSelection(bean.getAddress().length());
            departAddress = bean;
        } else if (1 == type) {
            mCetSearchArriveAddress.setText(bean.getAddress());
            mCetSearchArriveAddress.setSelection(bean.getAddress().length());
            arriveAddress = bean;
        }

    }

    private void searchPoi(String keyword) {
        // When searching is disabled, only the empty state is hidden. When offline, the no-network
        // message is shown but the query is still sent.
        hideSearchNoData();
        if (searchEnabled) {
            searchKeyword = keyword;
            if (StringUtil.isNotEmpty(keyword)) {
                showSearchProgress();
                if (!isNetConnected) {
                    hideSearchProgress();
                    showSearchNoData(getString(R.string.search_no_data_msg_no_net));
                }
                GDSearchUtil.doSearchQuery(keyword, cityId, chooseType, this);
            } else {
                // An empty keyword shows history; the departure falls back to the current location
                // if unset, and the arrival is cleared.
                refreshHistoryList();
                if (chooseType == 0) {
                    if (departAddress == null)
                        departAddress = currLocationAddress;
                } else if (1 == chooseType) {
                    arriveAddress = null;
                }
            }

        }
    }

    @Override
    public void onSearchResult(List<AddressBean> result, int searchType, String originKeyword) {
        hideSearchProgress();
        hideSearchNoData();
        // Stale replies are dropped. For example, typing "ab" then "abc" sets searchKeyword to
        // "abc", so a late reply for "ab" fails this check; a reply for the other field fails on
        // searchType.
        if (CollectionUtil.isNotEmpty(result) && searchType == chooseType && TextUtils.equals(originKeyword, searchKeyword)) {
            historyList.clear();
            historyList.addAll(result);
            addressAdapter.notifyDataSetChanged();
        }

        // The top hit of a departure search becomes the departure only while its keyword still
        // matches the departure text.
        if (CollectionUtil.isNotEmpty(result) && searchType == 0 && TextUtils.equals(originKeyword, departKeyword)) {
            departAddress = result.get(0);
        }


        // A non-empty keyword with no results shows the empty state, only while it is still the
        // latest keyword. The check below hides it again if the field has since been cleared.
        if (StringUtil.isNotEmpty(originKeyword) && CollectionUtil.isEmpty(result) && TextUtils.equals(originKeyword, searchKeyword)) {
            showSearchNoData();
        }

        if (StringUtil.isEmpty(searchKeyword)) {
            hideSearchNoData();
        }

    }

    @Override
    public void onSearchError(int searchType) {
        hideSearchProgress();
        // Offline, searchPoi already shows the no-network message, which is kept.
        if (isNetConnected && StringUtil.isNotEmpty(searchKeyword)) {
            showSearchNoData();
        }
        // A failed departure search falls back to the current location if no departure is set.
        if (searchType == 0) {
            if (departAddress == null) {
                departAddress = currLocationAddress;
            }
        }
    }

    @Override
    public void getUserCommonlyUseAddressSuc(List<AddressBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Type "1" is stored as home and "2" as company, both cached as JSON under the keys
            // onResume reads; other types are ignored, and a later entry of the same type
            // overwrites an earlier one.
            if (StringUtil.equals(list.get(i).getAddressType(), "1")) {
                homeAddress = list.get(i);
                mTvUserAddressHome.setText(list.get(i).getAddress());
                mCbUserAddressHome.setChecked(true);
                String homeString = new Gson().toJson(list.get(i));
                SPUtils.putString("userAddressHome", homeString);
            } else if (StringUtil.equals(list.get(i).getAddressType(), "2")) {
                companyAddress = list.get(i);
                mTvUserAddressCompany.setText(list.get(i).getAddress());
                mCbUserAddressCompany.setChecked(true);
                String companyString = new Gson().toJson(list.get(i));
                SPUtils.putString("userAddressCompany", companyString);
            }
        }
    }

    /**
     * The host implements this: onLocation receives the current chooseType, onSearch runs when a
     * field becomes active, and onBack closes the panel.
     */
    public interface SearchLisenter {
        void onLocation(int type);

        void onSearch();

        void onBack();

    }
}
