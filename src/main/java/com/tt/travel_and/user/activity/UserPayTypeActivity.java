/*
 * Lists the remembered pay types and returns the user's choice. initThrowLayout fills payTypeList
 * from the SelectPayTypeUtil history, then initRecyclerView shows that list. A tap records the
 * chosen item in the history, posts it on the event bus for whichever screen is listening, and
 * closes the screen. The adapter and the click handler share payTypeList, so a tapped position
 * indexes it directly.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.user.adapter.PayTypeAdapter;
import com.tt.travel_and.user.bean.PayTypeBean;
import com.tt.travel_and.user.util.SelectPayTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心 更换支付方式 页面
 */

public class UserPayTypeActivity extends RootActivity {
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;

    private PayTypeAdapter payTypeAdapter;
    private SelectPayTypeUtil selectPayTypeUtil;

    private List<PayTypeBean> payTypeList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_pay_type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.pay_type_title));
        initBackButton();

        // Must come before initRecyclerView, because the adapter is given payTypeList.
        initThrowLayout();
        initRecyclerView();
    }

    private void initThrowLayout() {
        payTypeList = new ArrayList<>();
        selectPayTypeUtil = new SelectPayTypeUtil();
        // When the history has nothing, the list stays empty and the screen shows no rows.
        if (CollectionUtil.isNotEmpty(selectPayTypeUtil.getHistory())) {
            payTypeList.addAll(selectPayTypeUtil.getHistory());
        }
    }

    private void initRecyclerView() {
        payTypeAdapter = new PayTypeAdapter(activity, R.layout.item_pay_type, payTypeList);
        mRvPayType.setLayoutManager(new LinearLayoutManager(activity));
        mRvPayType.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Records the choice in history and posts the same object before finish, so
                // listeners receive it as this screen closes.
                selectPayTypeUtil.add(payTypeList.get(position));
                EventBusUtil.post(payTypeList.get(position));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled here.
                return false;
            }
        });
    }
}
