/*
 * Lets the user pick a place by typing a keyword. Each text change starts a POI search in the
 * current city through GDSearchUtil, and matching results replace the list; an empty box shows
 * saved history together with the home and company shortcuts. The adapter shares the single list
 * addressList, so every change to it is followed by notifyDataSetChanged. A chosen address (a list
 * row, a sub-POI, or a home or company shortcut) is posted on the event bus, and the host is told
 * to go back through SearchLisenter. Home and company addresses come from a JSON cache, which the
 * presenter refills when both are missing, and city changes arrive as CityBean events.
 */
package com.tt.travel_and.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.Gson;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.GDSearchUtil;
import com.tt.travel_and.base.widget.ClearEditText;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.search.activity.CityChooseActivity;
import com.tt.travel_and.search.adapter.SearchAddressNewAdapter;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.CityBean;
import com.tt.travel_and.search.presenter.impl.SearchNearPresenterImpl;
import com.tt.travel_and.search.util.SearchAddressHistoryUtil;
import com.tt.travel_and.search.view.SearchNearView;
import com.tt.travel_and.user.activity.UserAddressActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地点搜索界面
 */

public class SearchPlaceFragment extends BaseNetChangeReceiverFragment<SearchNearView, SearchNearPresenterImpl> implements GeocodeSearch.OnGeocodeSearchListener, GDSearchUtil.MySearchListener, SearchNearView {
    @BindView(R.id.tv_search_chooseed)
    TextView mTvSearchChooseed;
    @BindView(R.id.ed_search_place)
    ClearEditText mEdSearchPlace;
    @BindView(R.id.tv_search_place_cancel)
    TextView mTvSearchPlaceCancel;
    @BindView(R.id.tv_choose_company)
    TextView mTvChooseCompany;
    @BindView(R.id.tv_choose_home)
    TextView mTvChooseHome;
    @BindView(R.id.ll_choose_usely)
    ViewGroup mChooseUsely;
    @BindView(R.id.rv_search_address)
    RecyclerView mRvSearchAddress;
    /**
     * Backs the adapter directly, so it is cleared and refilled in place and never replaced; the
     * adapter holds this same list.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private SearchAddressHistoryUtil addressHistoryUtil;
    private SearchAddressNewAdapter addressAdapter;
    /**
     * The city used for searches; it starts from BaseVariable and is overwritten by a CityBean
     * event.
     */
    private String cityCode;
    /**
     * The latest trimmed keyword; search callbacks compare against it to ignore replies for older
     * text.
     */
    private String searchKeyword;
    private SearchLisenter listener;
    private AddressBean homeAddress;
    private AddressBean companyAddress;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement SearchLisenter; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        listener = (SearchLisenter) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so CityBean events reach
        // onEventChooseCity for the fragment's whole life.
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Gson gson = new Gson();
        // Reloaded on every resume, so an address set in UserAddressActivity shows up on return;
        // the keys match the ones written in getUserCommonlyUseAddressSuc.
        homeAddress = gson.fromJson(SPUtils.getString("userAddressHome", ""), AddressBean.class);
        companyAddress = gson.fromJson(SPUtils.getString("userAddressCompany", ""), AddressBean.class);
        if (homeAddress != null) {
            mTvChooseHome.setText(homeAddress.getAddress());
        }
        if (companyAddress != null) {
            mTvChooseCompany.setText(companyAddress.getAddress());
        }
        // The presenter fetches the addresses only when neither is cached and a user is logged in;
        // its reply arrives in getUserCommonlyUseAddressSuc.
        if (homeAddress == null && companyAddress == null) {
            if (UserManager.getInstance().getCurrentLoginUser() != null) {
                presenter.getUserCommonlyUseAddress(UserManager.getInstance().getMemberId(), "3");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void initData() {
        // The order matters. History fills addressList before the adapter is built around it.
        // refreshUi runs after the text watcher exists, so its empty setText triggers a search
        // with an empty keyword, which resets the list to history.
        initAddressHistory();
        initSearchView();
        refreshUi();
    }

    /**
     * 地址数据初始化
     */
    private void initAddressHistory() {
        addressHistoryUtil = new SearchAddressHistoryUtil();
        if (CollectionUtil.isNotEmpty(addressHistoryUtil.getHistory()))
            addressList.addAll(addressHistoryUtil.getHistory());
    }

    /**
     * 初始化搜索
     */
    private void initSearchView() {
        mTvSearchChooseed.setText(BaseVariable.cityName);
        cityCode = BaseVariable.cityCode;
        //监听内容改变的时候搜索
        mEdSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke searches, and the text is trimmed first, so text made only of
                // spaces counts as empty and resets the list to history.
                searchKeyword = s.toString().trim();
                search(searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //搜索列表Adapter
        addressAdapter = new SearchAddressNewAdapter(activity, R.layout.item_search_address_new, addressList);
        //地址搜索列表布局管理器设置
        mRvSearchAddress.setLayoutManager(new LinearLayoutManager(activity));
        mRvSearchAddress.setAdapter(addressAdapter);
        //设置滑动搜索隐藏键盘
        mRvSearchAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the return to idle, hides the keyboard.
                activity.hideSoftKeyboard();
            }
        });
        addressAdapter.setOnSubPoiItemClickListener(new SearchAddressNewAdapter.onSubPoiItemClickListener() {
            @Override
            public void onSubPoiItemClick(AddressBean result, SubPoiItem item) {
                // A sub-POI choice builds a fresh bean from the parent's address, city code and ad
                // code, plus the sub-POI's name and its own coordinates. For example, parent
                // "Station" with sub name "North Gate" gives the address "Station(North Gate)".
                // Sub-items are cleared so the history entry stores none.
                AddressBean addressBean = new AddressBean();
                addressBean.setAddress(result.getAddress() + "(" + item.getSubName() + ")");
                addressBean.setLatitude(item.getLatLonPoint().getLatitude() + "");
                addressBean.setLongitude(item.getLatLonPoint().getLongitude() + "");
                addressBean.setCitycode(result.getCitycode());
                addressBean.setAdCode(result.getAdCode());
                addressBean.setHistory(true);
                addressBean.setSubPoiItems(null);
                addressHistoryUtil.add(addressBean);
                EventBusUtil.post(addressBean);
                listener.onBack();
            }

            @Override
            public void onAddressItemClick(int position) {
                // Unlike the sub-POI path, the list item itself is marked as history and saved, so
                // the object in addressList and the posted object are the same instance.
                AddressBean info = addressList.get(position);
                info.setHistory(true);
                addressHistoryUtil.add(info);
                EventBusUtil.post(addressList.get(position));
                listener.onBack();
            }
        });
    }


    public void refreshUi() {
        // The method is public, and the null check on the edit text turns a call made before view
        // binding into a no-op.
        if (mEdSearchPlace != null) {
            mTvSearchChooseed.setText(BaseVariable.cityName);
            cityCode = BaseVariable.cityCode;
            // Clearing the text fires the watcher and resets the list to history; focus and the
            // soft keyboard then go to the search box.
            mEdSearchPlace.setText("");
            mEdSearchPlace.setFocusable(true);
            mEdSearchPlace.setFocusableInTouchMode(true);
            mEdSearchPlace.requestFocus();
            activity.showSoftKeyboard(mEdSearchPlace);
            mTvSearchChooseed.setText(BaseVariable.cityName);
            cityCode = BaseVariable.cityCode;
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void search(String keyword) {
        // Any earlier no-data view is hidden first. When offline, the progress indicator is hidden
        // again at once and the no-network message is shown.
        hideSearchNoData();
        if (StringUtil.isNotEmpty(keyword)) {
            showSearchProgress();
            if (!netConnected) {
                hideSearchProgress();
                showSearchNoData(getString(R.string.search_no_data_msg_no_net));
            }
            GDSearchUtil.doSearchQuery(keyword, cityCode, this);
        } else {
            resetSearchList();
        }
    }

    private void resetSearchList() {
        // Restores the idle state: the common-address row becomes visible again, history refills
        // the list and the highlight string is cleared.
        addressList.clear();
        mChooseUsely.setVisibility(View.VISIBLE);
        if (CollectionUtil.isNotEmpty(addressHistoryUtil.getHistory()))
            addressList.addAll(addressHistoryUtil.getHistory());
        addressAdapter.setSearchStr("");
        addressAdapter.notifyDataSetChanged();

    }

    /**
     * poi搜索回调
     */
    @Override
    public void onSearchResult(List<AddressBean> searchAddressList, int page, String keyword) {
        hideSearchProgress();
        hideSearchNoData();
        // Results replace the list only when they are non-empty and belong to the latest keyword.
        // For example, typing "ab" then "abc" sets searchKeyword to "abc"; a late reply for "ab"
        // fails the equals check and is dropped, so stale results never overwrite newer ones.
        if (CollectionUtil.isNotEmpty(searchAddressList) && TextUtils.equals(keyword, searchKeyword)) {
            mChooseUsely.setVisibility(View.GONE);
            addressList.clear();
            addressList.addAll(searchAddressList);
            addressAdapter.setSearchStr(keyword);
            addressAdapter.notifyDataSetChanged();
        }
        // An empty reply for the latest non-empty keyword shows the no-data state.
        if (StringUtil.isNotEmpty(keyword) && CollectionUtil.isEmpty(searchAddressList) && TextUtils.equals(keyword, searchKeyword)) {
            showSearchNoData();
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onSearchError(int i) {
        hideSearchProgress();
        // Offline, search already shows the no-network message, which is kept.
        if (netConnected && StringUtil.isNotEmpty(searchKeyword)) {
            showSearchNoData();
        }
    }


    @Override
    protected void createPresenter() {
        setPresenter(new SearchNearPresenterImpl());
    }


    /**
     * 常用地址返回
     */
    @Override
    public void getUserCommonlyUseAddressSuc(List<AddressBean> data) {
        // Type "1" is home and type "2" is company, and any other type is skipped. If several
        // entries share a type, the last one wins in both the field and the cache that onResume
        // later reads.
        for (int a = 0; a < data.size(); a++) {
            if (StringUtil.equals(data.get(a).getAddressType(), "1")) {
                homeAddress = data.get(a);
                mTvChooseHome.setText(data.get(a).getAddress());
                SPUtils.putString("userAddressHome", new Gson().toJson(data.get(a)));
            } else if (StringUtil.equals(data.get(a).getAddressType(), "2")) {
                companyAddress = data.get(a);
                mTvChooseCompany.setText(data.get(a).getAddress());
                SPUtils.putString("userAddressCompany", new Gson().toJson(data.get(a)));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChooseCity(CityBean cityBean) {
        // Clearing the text first resets the list to history through the watcher. The new cityCode
        // then applies from the next search on, and the label shows the city name.
        toast("切换城市成功");
        mEdSearchPlace.setText("");
        cityCode = cityBean.getCityCode();
        mTvSearchChooseed.setText(cityBean.getName());
    }


    /**
     * 页面返回监听器
     */
    public interface SearchLisenter {
        /**
         * Only onBack is called in this class.
         */
        void onBack();

        void onLocation(int type);

        void onSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_place;
    }

    /**
     * The city icon and the city label both open CityChooseActivity and set
     * HomeActivity.cityChooseOpened. The home and company rows post a known address and go back;
     * when no address is known yet, they open UserAddressActivity so one can be set.
     */
    @OnClick({R.id.iv_search_chooseed, R.id.tv_search_chooseed, R.id.tv_search_place_cancel, R.id.rl_choose_company, R.id.rl_choose_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_place_cancel:
                listener.onBack();
                break;
            case R.id.iv_search_chooseed:
                startActivity(new Intent(activity, CityChooseActivity.class));
                HomeActivity.cityChooseOpened = true;
                break;
            case R.id.tv_search_chooseed:
                startActivity(new Intent(activity, CityChooseActivity.class));
                HomeActivity.cityChooseOpened = true;
                break;
            case R.id.rl_choose_company:
                if (companyAddress != null) {
                    EventBusUtil.post(companyAddress);
                    listener.onBack();
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;
            case R.id.rl_choose_home:
                if (homeAddress != null) {
                    EventBusUtil.post(homeAddress);
                    listener.onBack();
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;
        }
    }
}
