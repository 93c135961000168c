/*
 * Lets the user search for a place, or pick one from history, and saves the choice as a commonly
 * used address. Every text change starts a map POI search, and the results return through
 * onSearchResult; an empty box restores the saved history instead. Picking a row or one of its
 * sub-POIs stores it in history and asks the presenter to save it. setCommonlyUseAddressSuc then
 * confirms the save and closes the screen. The adapter displays addressList directly, so every
 * refresh refills that list in place and then notifies the adapter.
 */
package com.tt.travel_and.search.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.utils.GDSearchUtil;
import com.tt.travel_and.base.widget.ClearEditText;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.search.adapter.SearchAddressAdapter;
import com.tt.travel_and.search.bean.AddressBean;
import com.tt.travel_and.search.bean.UpdateAddressBean;
import com.tt.travel_and.search.presenter.impl.SearchAddressPresenterImpl;
import com.tt.travel_and.search.util.SearchAddressHistoryUtil;
import com.tt.travel_and.search.view.SearchAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>
 * 描述：搜索地址
 */
public class SearchAddressActivity extends BaseActivity<SearchAddressView, SearchAddressPresenterImpl>
        implements GDSearchUtil.MySearchListener, SearchAddressView {

    @BindView(R.id.cet_search_address)
    ClearEditText mCetSearchAddress;

    @BindView(R.id.rv_search_address)
    RecyclerView mRvSearchAddress;

    private SearchAddressAdapter addressAdapter;

    /**
     * Rows shown by the adapter; the list is only cleared and refilled, never replaced, because
     * the adapter holds this instance.
     */
    private List<AddressBean> addressList;

    private SearchAddressHistoryUtil historyUtil;

    /**
     * Text of the latest search, used to discard results that belong to an older query.
     */
    private String keyword;

    private String addressType;//地址类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initView() {
        setPresenter(new SearchAddressPresenterImpl());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // Order matters: initThrowLayout creates addressList before setupViews hands it to the
        // adapter.
        initThrowLayout();
        setupViews();
    }

    private void initThrowLayout() {
        addressType = getIntent().getStringExtra("addressType");
        if (TextUtils.isEmpty(addressType)) {
            addressType = "1";
        }
        addressList = new ArrayList<>();
        historyUtil = new SearchAddressHistoryUtil();
        // The list starts out with the saved history, so the screen opens showing earlier picks.
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
    }

    private void setupViews() {
        showSoftKeyboard(mCetSearchAddress);
        mCetSearchAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                final String searchAddress = s.toString().trim();
                // Every text change starts a new search without delaying or cancelling earlier
                // ones, which is why onSearchResult compares keywords.
                searchAddress(searchAddress);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        addressAdapter = new SearchAddressAdapter(activity, R.layout.item_search_address, addressList);
        mRvSearchAddress.setLayoutManager(new LinearLayoutManager(activity));
        mRvSearchAddress.setAdapter(addressAdapter);
        mRvSearchAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any scroll state change, including the end of a scroll, hides the keyboard.
                hideSoftKeyboard();
            }
        });
        addressAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                LogUtils.e("点击的内容是" + addressList.get(position).toString());
                // The bean stored in the list is itself flagged and saved, so the displayed row
                // object is also marked as history.
                AddressBean addressBean = addressList.get(position);
                addressBean.setHistory(true);
                historyUtil.add(addressBean);
                presenter.setCommonlyUseAddress(addressBean, addressType);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        addressAdapter.setOnSubPoiItemClickListener(new SearchAddressAdapter.onSubPoiItemClickListener() {
            @Override
            public void onSubPoiItemClick(AddressBean addressBean, SubPoiItem subPop) {
                LogUtils.e("获取的信息是" + addressBean.toString() + " 站点 " + JSONUtil.objectToJSON(subPop).toString());
                // The sub-POI refines its parent: its name is appended in parentheses and its
                // coordinates replace the parent's. For example, address "Airport" with sub-name
                // "T2" becomes "Airport(T2)". Sub-items are cleared so the saved entry carries
                // none, and the parent bean in addressList is changed as well.
                addressBean.setAddress(addressBean.getAddress() + "(" + subPop.getSubName() + ")");
                addressBean.setLatitude("" + subPop.getLatLonPoint().getLatitude());
                addressBean.setLongitude("" + subPop.getLatLonPoint().getLongitude());
                addressBean.setHistory(true);
                addressBean.setSubPoiItems(null);
                historyUtil.add(addressBean);
                presenter.setCommonlyUseAddress(addressBean, addressType);
            }

            @Override
            public void onAddressItemClick(int position) {
            }

            @Override
            public void onDeletaItemClick(int position) {
            }
        });
    }

    private void searchAddress(String searchAddress) {
        this.keyword = searchAddress;
        // The keyword is recorded before the query is sent so that a late response to an older
        // query can be recognised; page 0 is requested within BaseVariable.city.
        if (StringUtil.isNotEmpty(searchAddress)) {
            showDialogProgress();
            GDSearchUtil.doSearchQuery(searchAddress, BaseVariable.city, 0, this);
        } else {
            showHistory();
        }
    }

    @Override
    public void onSearchResult(List<AddressBean> addressBeans, int pageNum, String keyword) {
        // Progress is hidden for every response, whether it is current or stale.
        hideProgress();
        // Results replace the list only when they are non-empty and match the current keyword. For
        // example, if the user types "ab" and then "abc", keyword holds "abc", so a late "ab"
        // response is ignored.
        if (CollectionUtil.isNotEmpty(addressBeans) && TextUtils.equals(keyword, this.keyword)) {
            addressList.clear();
            addressList.addAll(addressBeans);
            addressAdapter.notifyDataSetChanged();
        }
        // An empty result for a non-empty keyword shows the empty-state layout and leaves the
        // previous rows in place.
        if (StringUtil.isNotEmpty(keyword) && CollectionUtil.isEmpty(addressBeans)
                && TextUtils.equals(keyword, this.keyword)) {
            showDialogNullMessageLayout(null);
        }
    }

    @Override
    public void onSearchError(int code) {
        hideProgress();
        if (StringUtil.isNotEmpty(keyword)) {
            showDialogNullMessageLayout(null);
        }
    }

    /**
     * 展示历史记录
     */
    private void showHistory() {
        // History is re-read from the util each time, so picks added during this visit appear.
        addressList.clear();
        if (CollectionUtil.isNotEmpty(historyUtil.getHistory())) {
            addressList.addAll(historyUtil.getHistory());
        }
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCommonlyUseAddressSuc(UpdateAddressBean bean) {
        toast(getString(R.string.search_city_set_suc));
        // The screen closes only after the presenter reports that the save succeeded.
        finish();
    }
}
