/*
 * Lists the signed-in member's coupons. onCreate asks the presenter for coupons of the
 * "couponCallType" intent extra (default 1), then builds the adapter over the same couponList. The
 * reply in getCouponListSuc refills that list in place, removes entries whose webapp type is "2",
 * and refreshes the adapter. Tapping a coupon does nothing.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.user.adapter.UserCouponListAdapter;
import com.tt.travel_and.user.presenter.impl.CouponListPresenterImpl;
import com.tt.travel_and.user.view.CouponListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCouponListActivity extends BaseActivity<CouponListView, CouponListPresenterImpl> implements CouponListView {

    /**
     * Created in loadCoupons and shared with the adapter, so it is only cleared and refilled,
     * never reassigned.
     */
    List<CouponBean> couponList;
    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;
    private UserCouponListAdapter adapter;
    private String unusedText;
    private String couponCallType;
    private double amount;

    @Override
    protected void initView() {
        setPresenter(new CouponListPresenterImpl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.user_wallet_coupon));
        initBackButton();
        // loadCoupons must come first because it creates couponList, which setupAdapter hands to
        // the adapter.
        loadCoupons();
        setupAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_coupon_list;
    }
    
    private void setupAdapter() {
        adapter = new UserCouponListAdapter(activity, R.layout.item_user_coupon_list, couponList);
        mRvCouponList.setLayoutManager(new LinearLayoutManager(activity));
        mRvCouponList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }
    
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void loadCoupons() {
        couponList = new ArrayList<>();
        // Example: with the extra missing, the default 1 becomes the string "1" sent to the
        // presenter.
        couponCallType = "" + getIntent().getIntExtra("couponCallType", 1);
        presenter.getCouponList(UserManager.getInstance().getMemberId(), couponCallType);
    }

    @Override
    public void getCouponListSuc(List<CouponBean> couponBeans) {
        // Clearing first makes a repeated reply replace the list instead of adding to it.
        couponList.clear();
        couponList.addAll(couponBeans);
        // Removal goes through the iterator because removing from the list during the loop would
        // throw ConcurrentModificationException; example: types [1, 2, 1] leave two coupons.
        for (Iterator<CouponBean> iterator = couponList.iterator(); iterator.hasNext(); ) {
            if (StringUtil.equals(iterator.next().getWebappType(), "2")) {
                iterator.remove();
            }
        }
        adapter.notifyDataSetChanged();
    }
}
