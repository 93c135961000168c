/*
 * Shows the saved address list for one address type and lets the user select, delete, add and
 * confirm entries. The list is stored through SPUtils as Gson JSON under a key ending in the type.
 * It is reloaded and the adapter rebuilt on every resume, so the screen matches storage again
 * after returning from BehalfCompanyActivity. The manage button toggles an edit mode in which taps
 * check items and a select-all box and delete button appear. Delete writes the shortened list back
 * and posts a BehalfCompanyRefreshBean with 0. Confirm saves the chart flag and posts one with 1
 * before closing.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.adapter.BehalfAddressAdapter;
import com.tt.travel_and.route.bean.BehalfAddressBean;
import com.tt.travel_and.route.bean.BehalfCompanyRefreshBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BehalfAddressListActivity extends RootActivity {
    @BindView(R.id.cb_behalf_company_delete)
    CheckBox mCbBehalfCompanyDelete;
    @BindView(R.id.rl_behalf_company_delete)
    RelativeLayout mRlBehalfCompanyDelete;
    @BindView(R.id.btn_behalf_company_add)
    Button mBtnBehalfCompanyAdd;
    @BindView(R.id.btn_behalf_company_confrim)
    Button mBtnBehalfCompanyConfrim;
    @BindView(R.id.rv_behalf_company_address)
    RecyclerView mRvBehalfCompanyAddress;
    @BindView(R.id.ll_behalf_company_do)
    ViewGroup mLlBehalfCompanyDo;
    @BindView(R.id.tv_common_btn)
    TextView mTvCommonBtn;
    @BindView(R.id.ll_behalf_company_not_trip)
    LinearLayout mLlBehalfCompanyNotTrip;
    @BindView(R.id.cb_behalf_company_chart)
    CheckBox mCbBehalfCompanyChart;

    /**
     * Shared by reference with the adapter built in initAdapter, so removals and checked changes
     * show after notifyDataSetChanged without handing the adapter a new list.
     */
    private List<BehalfAddressBean> addressList = new ArrayList<>();
    private boolean editMode = false;
    /**
     * Read from the "behalfAddressType" extra. It selects which stored list and chart flag this
     * screen uses, and is passed to the add screen and in the posted beans.
     */
    private int addressType = 0;
    /**
     * 1 when the chart box is ticked, 0 otherwise. It is saved only when the user confirms.
     */
    private int chartFlag;
    BehalfAddressAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behalf_company_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.behalf_address_list_title));
        setRightButton(getString(R.string.behalf_address_list_manage), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //编辑状态
                if (!editMode) {
                    adapter.setEdit(true);
                    adapter.notifyDataSetChanged();
                    editMode = true;
                    mTvCommonBtn.setText(getString(R.string.behalf_address_list_complete));
                    mLlBehalfCompanyDo.setVisibility(View.GONE);
                    mRlBehalfCompanyDelete.setVisibility(View.VISIBLE);
                } else {
                    // Leaving edit mode clears every check, so no selection carries into the next
                    // edit.
                    if (CollectionUtil.isNotEmpty(addressList)) {
                        for (int i = 0; i < addressList.size(); i++) {
                            addressList.get(i).setChecked(false);
                        }
                    }
                    adapter.setEdit(false);
                    adapter.notifyDataSetChanged();
                    editMode = false;
                    mTvCommonBtn.setText(getString(R.string.behalf_address_list_manage));
                    // If select-all was ticked, unticking it here also fires onChecked with false,
                    // which clears the checks again and refreshes the list.
                    mCbBehalfCompanyDelete.setChecked(false);
                    mRlBehalfCompanyDelete.setVisibility(View.GONE);
                    mLlBehalfCompanyDo.setVisibility(View.VISIBLE);
                    if (CollectionUtil.isEmpty(addressList)) {
                        mLlBehalfCompanyNotTrip.setVisibility(View.VISIBLE);

                    } else {
                        mLlBehalfCompanyNotTrip.setVisibility(View.GONE);
                    }
                }
            }
        });
        initBackButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: initThrowLayout may replace addressList with a freshly parsed list, and
        // initAdapter must then be built on that new reference.
        initThrowLayout();
        initAdapter();

    }

    private void initThrowLayout() {
        addressType = getIntent().getIntExtra("behalfAddressType", 0);
        // Keys are the prefix plus the type, so type 2 reads "behalfAddressIsChared2" and
        // "behalfAddressList2"; each type keeps its own list and flag.
        chartFlag = SPUtils.getInt("behalfAddressIsChared" + addressType, 0);
        String json = SPUtils.getString("behalfAddressList" + addressType, "");
        // With no stored JSON the current list is kept, which is the empty initial list on first
        // open.
        if (StringUtil.isNotEmpty(json)) {
            addressList = new Gson().fromJson(json, new TypeToken<List<BehalfAddressBean>>() {
            }.getType());
        }
        if (CollectionUtil.isEmpty(addressList)) {
            mLlBehalfCompanyNotTrip.setVisibility(View.VISIBLE);
            mRvBehalfCompanyAddress.setVisibility(View.GONE);
        } else {
            mRvBehalfCompanyAddress.setVisibility(View.VISIBLE);
            mLlBehalfCompanyNotTrip.setVisibility(View.GONE);

        }

    }

    private void initAdapter() {
        adapter = new BehalfAddressAdapter(activity, R.layout.item_behalf_company, addressList);
        mRvBehalfCompanyAddress.setLayoutManager(new LinearLayoutManager(activity));
        mRvBehalfCompanyAddress.setAdapter(adapter);
        adapter.setChooseType(addressType);
        adapter.setEdit(editMode);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Outside edit mode a tap changes nothing but still refreshes the list.
                if (editMode) {
                    addressList.get(position).setChecked(!addressList.get(position).isChecked());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // When the box's state changes, setting it also fires onViewChecked, which writes the same
        // value back to chartFlag.
        if (1 == chartFlag) {
            mCbBehalfCompanyChart.setChecked(true);
        } else {
            mCbBehalfCompanyChart.setChecked(false);
        }
    }


    /**
     * 全选 checkbox
     *
     * @param compoundButton
     * @param b
     */
    @OnCheckedChanged(R.id.cb_behalf_company_delete)
    public void onChecked(CompoundButton compoundButton, boolean b) {
        // Select-all sets every item to the box's new state. An empty list is skipped, but the
        // adapter is still notified.
        if (CollectionUtil.isNotEmpty(addressList)) {
            for (int i = 0; i < addressList.size(); i++) {
                addressList.get(i).setChecked(b);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.btn_behalf_company_add, R.id.btn_behalf_company_confrim, R.id.btn_behalf_company_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_behalf_company_add://添加
                Intent intent = new Intent(activity, BehalfCompanyActivity.class);
                intent.putExtra("behalfAddressType", addressType);
                startActivity(intent);
                break;
            case R.id.btn_behalf_company_confrim://确认
                // Confirm needs at least one entry. With none, the screen stays open and neither
                // the flag nor an event is written.
                if (CollectionUtil.isEmpty(addressList)) {
                    toast(getString(R.string.behalf_address_list_warn_least_one));
                    return;
                }
                BehalfCompanyRefreshBean bean = new BehalfCompanyRefreshBean();
                bean.setChooseType(addressType);
                // 1 marks a confirm, while delete posts 0 for the same type. Only the confirm bean
                // carries the chart flag.
                bean.setNeedRefesh(1);
                bean.setIsChartered(chartFlag);
                // The chart flag reaches storage only through confirm, so toggling the box and
                // backing out leaves the saved value unchanged.
                SPUtils.putInt("behalfAddressIsChared" + addressType, chartFlag);
                EventBusUtil.post(bean);
                finish();
                break;
            case R.id.btn_behalf_company_delete://删除

                //删除选中元素
                Iterator<BehalfAddressBean> it = addressList.iterator();
                while (it.hasNext()) {
                    if (it.next().isChecked()) {
                        it.remove();
                    }
                }
                // The shortened list is written back right away, so a delete persists even if the
                // user never confirms.
                SPUtils.putString("behalfAddressList" + addressType, new Gson().toJson(addressList));
                adapter.notifyDataSetChanged();
                BehalfCompanyRefreshBean bean1 = new BehalfCompanyRefreshBean();
                bean1.setChooseType(addressType);
                bean1.setNeedRefesh(0);
                EventBusUtil.post(bean1);
                break;
        }
    }

    /**
     * 公司包车要用
     *
     * @param compoundButton
     * @param isChecked
     */
    @OnCheckedChanged(R.id.cb_behalf_company_chart)
    public void onViewChecked(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked){
            chartFlag = 1;
        }else {
            chartFlag = 0;
        }
    }
}
