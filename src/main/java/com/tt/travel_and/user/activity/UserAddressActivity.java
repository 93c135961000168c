/*
 * Lets the user set a home and a company address by typing into one of two fields, which runs a
 * keyword search whose results replace the search history shown in the recycler view. The field
 * that last gained or lost focus sets addressType ("1" home, "2" company), and every pick sends
 * that value to the presenter's save call. Each pick is also added to the search history, and the
 * list then goes back to showing history. The presenter answers through setCommonlyUseAddressSuc
 * and getUserCommonlyUseAddressSuc, which cache addresses as JSON in shared preferences, while
 * searchEnabled keeps setText calls made by the code from starting new searches.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.poisearch.SubPoiItem;
import com.google.gson.Gson;
import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.GDSearchUtil;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.base.widget.SwipeItemLayout;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;
import com.tt.travel_and.search.util.SearchAddressHistoryUtil;
import com.tt.travel_and.user.adapter.UserAddressAdapter;
import com.tt.travel_and.user.presenter.impl.UserAddressPresenterImpl;
import com.tt.travel_and.user.view.UserAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for UserAddressPresenterImpl and as the listener for GDSearchUtil results, so
 * both save responses and search responses come back to this activity.
 */
public class UserAddressActivity extends BaseActivity<UserAddressView, UserAddressPresenterImpl> implements GDSearchUtil.MySearchListener, UserAddressView {

    @BindView(R.id.cb_user_address_home)
    CheckBox mCbUserAddressHome;
    @BindView(R.id.et_user_address_home)
    EditText mEtUserAddressHome;
    @BindView(R.id.cb_user_address_company)
    CheckBox mCbUserAddressCompany;
    @BindView(R.id.et_user_address_company)
    EditText mEtUserAddressCompany;
    @BindView(R.id.rv_user_address)
    RecyclerView mRvUserAddress;

    /**
     * Both the adapter and this activity use this one list, so it is always cleared and refilled
     * in place and never replaced.
     */
    private List<AddressBean> addressList;
    private UserAddressAdapter adapter;
    //判断开始搜索到搜索内容是否发生比变化
    private String searchKeyword;
    //TextWatch回调,标识搜索的编辑框
    private String addressType;

    /**
     * Set only when the presenter confirms a home save; together with companyAddress it decides
     * when to move on to HomeActivity.
     */
    private UpdateAddressBean homeAddress;
    private UpdateAddressBean companyAddress;

    /**
     * Read from the "isNewUser" intent extra; when true, leaving the screen opens HomeActivity,
     * and saved addresses are not fetched.
     */
    private boolean isNewUser;
    /**
     * Set to false around setText calls made by the code so the TextWatchers neither search nor
     * restore history for them.
     */
    private boolean searchEnabled = true;
    private SearchAddressHistoryUtil historyUtil;

    @Override
    protected void initView() {
        // initData and the adapter callbacks call presenter, so they depend on it being assigned
        // here.
        setPresenter(new UserAddressPresenterImpl());
    }
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.user_address_title));
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new user leaving by the title back button is sent on to the home screen rather
                // than just closing this one.
                if (isNewUser) {
                    goActivity(HomeActivity.class);
                    finish();
                }else {
                    finish();
                }
            }
        });
        // initData has to run first because it creates addressList, which initListeners hands to
        // the adapter.
        initData();
        initListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_address;
    }

    private void initData() {
        // Starts as home, so a pick made before either field has had focus is saved as the home
        // address.
        addressType = "1";
        addressList = new ArrayList<>();
        isNewUser = getIntent().getBooleanExtra("isNewUser", false);
        historyUtil = new SearchAddressHistoryUtil();
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
        // Only existing users who are signed in load their saved addresses; the reply fills the
        // fields in getUserCommonlyUseAddressSuc.
        if (!isNewUser && UserManager.getInstance().getCurrentLoginUser() != null) {
            presenter.getUserCommonlyUseAddress(UserManager.getInstance().getMemberId(), "3");
        }
    }

    private void initListeners() {
        mEtUserAddressHome.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs on both gaining and losing focus, so the check box mirrors focus and the
                // field's current text is searched again, or history is restored when the text is
                // empty.
                addressType = "1";
                mCbUserAddressHome.setChecked(hasFocus);
                searchAddress(mEtUserAddressHome.getText().toString());
            }
        });
        mEtUserAddressCompany.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                addressType = "2";
                mCbUserAddressCompany.setChecked(hasFocus);
                searchAddress(mEtUserAddressCompany.getText().toString());
            }
        });

        mEtUserAddressHome.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes whitespace-only input count as empty, so "   " restores history
                // instead of searching.
                String keyword = s.toString().trim();
                searchAddress(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mEtUserAddressCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = s.toString().trim();
                searchAddress(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        adapter = new UserAddressAdapter(activity, R.layout.item_search_address_new, addressList);
        mRvUserAddress.setLayoutManager(new LinearLayoutManager(activity));
        mRvUserAddress.setItemAnimator(new DefaultItemAnimator());
        mRvUserAddress.setAdapter(adapter);

        mRvUserAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Any change in scroll state hides the keyboard so it does not cover the results.
            hideSoftKeyboard();
        }
    });
        mRvUserAddress.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(activity));
        adapter.setOnSubPoiItemClickListener(new UserAddressAdapter.onSubPoiItemClickListener() {
            @Override
            public void onSubPoiItemClick(AddressBean address, SubPoiItem subPoiItem) {
                // Example: address "Station" with sub item "North Exit" becomes "Station(North
                // Exit)", and the coordinates become the sub item's latitude and longitude as
                // strings.
                address.setAddress(address.getAddress() + "(" + subPoiItem.getSubName() + ")");
                address.setLatitude(subPoiItem.getLatLonPoint().getLatitude() + "");
                address.setLongitude(subPoiItem.getLatLonPoint().getLongitude() + "");
                address.setHistory(true);
                // Clearing the sub items stores the pick in history as a plain address.
                address.setSubPoiItems(null);
                address.setAdCode(address.getAdCode());
                address.setCitycode(address.getCitycode());
                setAddressText(address.getAddress());
                // The pick is added to history before restoreHistory runs, so the list that is
                // restored already contains it.
                historyUtil.add(address);
                presenter.setCommonlyUseAddress(address, addressType);
                restoreHistory();
            }

            @Override
            public void onDeletaItemClick(int position) {
                // position indexes addressList, the list the adapter is currently showing.
                AddressBean address = addressList.get(position);
                historyUtil.remove(address);
            }

            @Override
            public void onAddressItemClick(int position) {
                AddressBean address = addressList.get(position);
                address.setHistory(true);
                setAddressText(address.getAddress());
                historyUtil.add(address);
                presenter.setCommonlyUseAddress(address, addressType);
                restoreHistory();
            }
        });
        
    }
    
    @OnClick(R.id.cb_user_address_home)
    public void clickHome(View view) {
        mCbUserAddressHome.setChecked(true);
        // Moving focus to the field lets its focus listener switch addressType to home and search
        // its text.
        mEtUserAddressHome.requestFocus();
    }
    @OnClick(R.id.cb_user_address_company)
    public void clickCompany(View view) {
        mCbUserAddressCompany.setChecked(true);
        // Moving focus to the field lets its focus listener switch addressType to company.
        mEtUserAddressCompany.requestFocus();
    }
    
    private void setAddressText(String address) {
        // The flag is cleared before setText so the TextWatcher's call to searchAddress does
        // nothing; if addressType is neither "1" nor "2", no field is written.
        searchEnabled = false;
        if (TextUtils.equals(addressType, "1")) {
            mEtUserAddressHome.setText(address);
            mEtUserAddressHome.setSelection(mEtUserAddressHome.length());
        }else if (TextUtils.equals(addressType, "2")){
            mEtUserAddressCompany.setText(address);
            mEtUserAddressCompany.setSelection(mEtUserAddressCompany.length());
        }
        searchEnabled = true;
    }
    
    private void searchAddress(String keyword) {
        // The no-data view is hidden even when searching is turned off.
        hideSearchNoData();
        if (searchEnabled) {
            // Recorded before the query so onSearchResult can drop stale replies: after typing
            // "ab" and then "abc", a late reply for "ab" no longer matches and is ignored.
            searchKeyword = keyword;
            if (StringUtil.isNotEmpty(keyword)) {
                showSearchProgress();
                // Asks for the first page (0) within the current BaseVariable.cityCode.
                GDSearchUtil.doSearchQuery(keyword, BaseVariable.cityCode, 0, this);
            }else {
                restoreHistory();
            }
        }
    }


    @Override
    public void onSearchError(int rCode) {
        hideSearchProgress();
    }

    @Override
    public void onSearchResult(List<AddressBean> pois, int rCode, String keyword) {
        hideSearchProgress();
        hideSearchNoData();
        // A null or empty result, or one for an older keyword, leaves the current list as it is.
        if (CollectionUtil.isNotEmpty(pois) && TextUtils.equals(keyword, searchKeyword)) {
            addressList.clear();
            addressList.addAll(pois);
            adapter.setSearchStr(keyword);
            adapter.notifyDataSetChanged();
        }
    }

    private void restoreHistory() {
        // Refills the list from the saved history and clears the adapter's search keyword.
        addressList.clear();
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
        adapter.setSearchStr("");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCommonlyUseAddressSuc(UpdateAddressBean address, AddressBean bean) {
        LogUtils.e("设置地址成功" + address.getAddressType());
        // The branch follows the type on the confirmed UpdateAddressBean, not the current
        // addressType.
        if (TextUtils.equals(address.getAddressType(), "1")) {//1：家 2：公司
            toast(getString(R.string.user_address_home_suc));
            homeAddress = address;
            // The AddressBean is what gets stored, under the same key that
            // getUserCommonlyUseAddressSuc writes.
            SPUtils.putString("userAddressHome", new Gson().toJson(bean));
        }else if (TextUtils.equals(address.getAddressType(), "2")) {
            toast(getString(R.string.user_address_company_suc));
            companyAddress = address;
            SPUtils.putString("userAddressCompany", new Gson().toJson(bean));
        }
        // Example: saving home and then company in one visit opens HomeActivity after the second
        // success, unless GlobalUtil finds it already running; with only one saved, the screen
        // stays open.
        if (homeAddress != null && companyAddress != null && !GlobalUtil.isExsitMianActivity(activity, HomeActivity.class)) {
            goActivity(HomeActivity.class);
            finish();
        }
    }

    @Override
    public void getUserCommonlyUseAddressSuc(List<AddressBean> addressBeen) {
        // Turning search off while the fields are filled keeps each setText from starting a search
        // and replacing the history list.
        searchEnabled = false;
        // Entries of any other type are skipped; if two share a type, the last one wins in both
        // the field and preferences.
        for (int i = 0; i < addressBeen.size(); i++) {
            if (StringUtil.equals(addressBeen.get(i).getAddressType(), "1")) {//家
                mEtUserAddressHome.setText(addressBeen.get(i).getAddress());
                SPUtils.putString("userAddressHome", new Gson().toJson(addressBeen.get(i)));
            }else if(StringUtil.equals(addressBeen.get(i).getAddressType(), "2")){//公司
                mEtUserAddressCompany.setText(addressBeen.get(i).getAddress());
                SPUtils.putString("userAddressCompany", new Gson().toJson(addressBeen.get(i)));
            }
        }
        searchEnabled = true;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        
        // A new user leaving with the system back key is also sent on to the home screen.
        if (isNewUser) {
            goActivity(HomeActivity.class);
            finish();
        }else {
            finish();
        }
    }
}
