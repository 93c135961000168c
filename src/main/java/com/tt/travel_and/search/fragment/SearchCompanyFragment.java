/*
 * Fragment where the user picks an address. An empty input shows saved history, and each keystroke
 * otherwise searches through GDSearchUtil within the current city. Home and company shortcuts come
 * from SharedPreferences, or, when neither is cached and a user is logged in, from the server
 * through the presenter. Every pick is posted on EventBus in the shared BehalfAddressBean,
 * followed by SearchLisenter.onBack. Row and sub-POI picks are also added to history. The city can
 * change through a CityBean event posted by CityChooseAdapter.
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
import com.tt.travel_and.route.bean.BehalfAddressBean;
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

public class SearchCompanyFragment extends BaseNetChangeReceiverFragment<SearchNearView, SearchNearPresenterImpl> implements GeocodeSearch.OnGeocodeSearchListener, GDSearchUtil.MySearchListener, SearchNearView {


    @BindView(R.id.tv_search_chooseed)
    TextView mTvSearchChooseed;
    @BindView(R.id.ed_search_place)
    ClearEditText mEdSearchPlace;
    @BindView(R.id.tv_search_place_cancel)
    TextView mTvSearchPlaceCancel;
    @BindView(R.id.tv_choose_home)
    TextView mTvChooseHome;
    @BindView(R.id.tv_choose_company)
    TextView mTvChooseCompany;
    @BindView(R.id.ll_choose_usely)
    ViewGroup mChooseUsely;
    @BindView(R.id.rv_search_address)
    RecyclerView mRvSearchAddress;


    /**
     * The city that search queries are limited to. It starts from BaseVariable.cityCode and is
     * replaced by a CityBean event.
     */
    private String cityCode;
    /**
     * The host activity, cast in onAttach. A host that does not implement SearchLisenter fails
     * there with ClassCastException.
     */
    private SearchLisenter listener;


    /**
     * The single list the adapter was built over. It is cleared and refilled in place, so
     * reassigning it would detach the adapter.
     */
    private List<AddressBean> addressList = new ArrayList<>();
    private SearchAddressHistoryUtil historyUtil;
    private SearchAddressNewAdapter addressAdapter;
    /**
     * The latest trimmed input. Results for any other query are dropped.
     */
    private String searchText;
    /**
     * One reused instance. Each pick overwrites its address before posting.
     */
    private BehalfAddressBean behalfAddress;
    private AddressBean homeAddress;
    private AddressBean companyAddress;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SearchLisenter) context;
    }

    /**
     * Registration here is paired with unregistration in onDestroy, so CityBean events arrive for
     * the fragment's whole life.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        Gson gson = new Gson();
        // Reloaded on each resume, so addresses set in UserAddressActivity show on return. Gson
        // returns null for the empty default, which leaves the shortcut text unchanged.
        homeAddress = gson.fromJson(SPUtils.getString("userAddressHome", ""), AddressBean.class);
        companyAddress = gson.fromJson(SPUtils.getString("userAddressCompany", ""), AddressBean.class);

        if (homeAddress != null) {
            mTvChooseHome.setText(homeAddress.getAddress());
        }
        if (companyAddress != null) {
            mTvChooseCompany.setText(companyAddress.getAddress());
        }
        // The server is asked only when both caches are empty and a user is logged in. The reply
        // is cached by getUserCommonlyUseAddressSuc.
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
    protected void setup() {
        initData();
        initView();
        refreshUi();
    }

    protected void initData() {
        behalfAddress = new BehalfAddressBean();
        historyUtil = new SearchAddressHistoryUtil();
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
    }

    protected void initView() {
        mTvSearchChooseed.setText(BaseVariable.cityName);
        cityCode = BaseVariable.cityCode;
        mEdSearchPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including clearing the field, runs a search or shows history.
                searchText = s.toString().trim();
                doSearch(searchText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        addressAdapter = new SearchAddressNewAdapter(activity, R.layout.item_search_address_new, addressList);
        mRvSearchAddress.setLayoutManager(new LinearLayoutManager(activity));
        mRvSearchAddress.setAdapter(addressAdapter);
        mRvSearchAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change of scroll state hides the keyboard.
                activity.hideSoftKeyboard();
            }
        });
        addressAdapter.setOnSubPoiItemClickListener(new SearchAddressNewAdapter.onSubPoiItemClickListener() {
            @Override
            public void onSubPoiItemClick(AddressBean parent, SubPoiItem bean) {
                // A sub-POI pick becomes a new history entry named after its parent. Parent
                // "Station" with sub-POI "North Gate" gives "Station(North Gate)".
                AddressBean addressBean = new AddressBean();
                addressBean.setAddress(parent.getAddress() + "(" + bean.getSubName() + ")");
                addressBean.setLatitude(bean.getLatLonPoint().getLatitude() + "");
                addressBean.setLongitude(bean.getLatLonPoint().getLongitude() + "");
                addressBean.setCitycode(parent.getCitycode());
                addressBean.setAdCode(parent.getAdCode());
                addressBean.setHistory(true);
                // The entry is stored without sub-POIs, so it shows no grid when listed as
                // history.
                addressBean.setSubPoiItems(null);
                historyUtil.add(addressBean);


                behalfAddress.setBehalfAddress(addressBean);
                EventBusUtil.post(behalfAddress);
                listener.onBack();
            }

            @Override
            public void onAddressItemClick(int position) {
                // The bean in addressList is itself marked as history and stored, rather than a
                // copy.
                AddressBean addressBean = addressList.get(position);
                addressBean.setHistory(true);
                historyUtil.add(addressBean);
                behalfAddress.setBehalfAddress(addressBean);
                EventBusUtil.post(behalfAddress);
                listener.onBack();
            }
        });
    }

    /**
     * Public and callable before views are bound. The null check then skips everything.
     */
    public void refreshUi() {
        if (mEdSearchPlace != null) {
            mTvSearchChooseed.setText(BaseVariable.cityName);
            cityCode = BaseVariable.cityCode;
            // Clearing the text fires the TextWatcher, which calls doSearch("") and shows history.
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
     * Empty text restores history. Otherwise the progress view shows and a query is sent.
     */
    private void doSearch(String text) {
        hideSearchNoData();

        if (StringUtil.isNotEmpty(text)) {
            showSearchProgress();
            // Offline, the no-network message is shown but the query below is still sent.
            // onSearchError then keeps that message.
            if (!networkAvailable) {
                hideSearchProgress();
                showSearchNoData(getString(R.string.search_no_data_msg_no_net));
            }

            // The results arrive in onSearchResult or onSearchError, with the query passed back.
            GDSearchUtil.doSearchQuery(text, cityCode, this);
        } else {
            showHistory();
        }
    }

    private void showHistory() {
        // History replaces any search results, and the home/company shortcuts reappear.
        addressList.clear();
        mChooseUsely.setVisibility(View.VISIBLE);
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
        // An empty search string turns highlighting off for the history rows.
        addressAdapter.setSearchStr("");
        addressAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.iv_search_chooseed, R.id.rl_choose_home, R.id.rl_choose_company, R.id.tv_search_chooseed, R.id.tv_search_place_cancel})
    public void onViewClicked(View
                                      view) {
        switch (view.getId()) {
            case R.id.iv_search_chooseed:
                // The picked city comes back as a CityBean event, not through an activity result.
                startActivity(new Intent(activity, CityChooseActivity.class));
                break;
            case R.id.rl_choose_home:
                // A cached address is picked at once. Without one, the user is sent to set it up.
                if (homeAddress != null) {
                    behalfAddress.setBehalfAddress(homeAddress);
                    EventBusUtil.post(behalfAddress);
                    listener.onBack();
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;
            case R.id.rl_choose_company:
                if (companyAddress != null) {
                    behalfAddress.setBehalfAddress(companyAddress);
                    EventBusUtil.post(behalfAddress);
                    listener.onBack();
                } else {
                    goActivity(UserAddressActivity.class);
                }
                break;
            case R.id.tv_search_chooseed:
                startActivity(new Intent(activity, CityChooseActivity.class));
                break;
            case R.id.tv_search_place_cancel:
                listener.onBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_company;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onSearchResult(List<AddressBean> list, int type, String query) {
        hideSearchProgress();

        hideSearchNoData();
        // ignore results for a query that is no longer the current input
        if (CollectionUtil.isNotEmpty(list)) {
            if (TextUtils.equals(query, searchText)) {
                // Shortcuts are hidden while results are listed.
                mChooseUsely.setVisibility(View.GONE);
                addressList.clear();
                addressList.addAll(list);
                // If "ab" returns after the input became "abc", it fails the check above and the
                // list is left as it was.
                addressAdapter.setSearchStr(query);
                addressAdapter.notifyDataSetChanged();

            }
        }

        // Empty results for the current non-empty query show the no-data view.
        if (StringUtil.isNotEmpty(query)&&CollectionUtil.isEmpty(list)&&TextUtils.equals(query, searchText)) {
            showSearchNoData();
        }


    }

    @Override
    public void onSearchError(int type) {
        hideSearchProgress();
        // Offline, doSearch already shows the no-network message, which is kept.
        if (networkAvailable && StringUtil.isNotEmpty(searchText)) {
            showSearchNoData();
        }
    }

    @Override
    protected void createPresenter() {
        setPresenter(new SearchNearPresenterImpl());
    }


    /**
     * Type "1" sets home and "2" sets company. Other types are ignored. Each is cached as JSON
     * under the keys onResume reads, and a later entry of the same type overwrites an earlier one.
     */
    @Override
    public void getUserCommonlyUseAddressSuc(List<AddressBean> result) {
        for (int i = 0; i < result.size(); i++) {
            if (StringUtil.equals(result.get(i).getAddressType(), "1")) {
                homeAddress = result.get(i);
                mTvChooseHome.setText(result.get(i).getAddress());
                SPUtils.putString("userAddressHome", new Gson().toJson(result.get(i)));
            } else if (StringUtil.equals(result.get(i).getAddressType(), "2")) {
                companyAddress = result.get(i);
                mTvChooseCompany.setText(result.get(i).getAddress());
                SPUtils.putString("userAddressCompany", new Gson().toJson(result.get(i)));
            }
        }
    }

    /**
     * Runs on the main thread. Clearing the input shows history for the new city. A later
     * refreshUi resets cityCode from BaseVariable.cityCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventChooseCity(CityBean bean) {
        toast("切换城市成功");
        mEdSearchPlace.setText("");
        cityCode = bean.getCityCode();
        mTvSearchChooseed.setText(bean.getName());
    }


    /**
     * Implemented by the host activity. Of its methods, only onBack is called here.
     */
    public interface SearchLisenter {

        void onLocation(int flag);

        void onBack();

        void onSearch();

    }

}
