/*
 * Lets the user pick a coupon for a payment. Intent extras give the current selection, the call
 * type and the amount due. The presenter then loads the member's coupons, and getCouponListSuc
 * filters them into the list the adapter shows. A valid pick is posted through EventBusUtil and
 * closes the screen. Leaving with no selection posts an empty CouponBean so the listener still
 * gets an answer.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.bean.CouponBean;
import com.tt.travel_and.user.adapter.CouponListAdapter;
import com.tt.travel_and.user.presenter.impl.CouponListPresenterImpl;
import com.tt.travel_and.user.view.CouponListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CouponListActivity extends BaseActivity<CouponListView, CouponListPresenterImpl> implements CouponListView {

    @BindView(R.id.rv_coupon_list)
    RecyclerView mRvCouponList;

    /**
     * Created in loadIntentData before initThrowLayout gives it to the adapter. That order
     * matters, because the adapter keeps this same list.
     */
    List<CouponBean> coupons;

    private CouponListAdapter adapter;

    /**
     * May be null when the extra is absent; the code treats null and empty alike as no selection.
     */
    private String selectedCouponId;


    private String couponCallType;
    private double needPayAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.user_wallet_coupon));
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty bean is posted only when nothing is selected. With a selection, going
                // back posts nothing more.
                if(StringUtil.isEmpty(selectedCouponId)){
                    EventBusUtil.post(new CouponBean());
                }
                finish();
            }
        });
        loadIntentData();
        initThrowLayout();
    }

    @Override
    protected void initView() {
        setPresenter(new CouponListPresenterImpl());
    }

    private void initThrowLayout(){
        adapter = new CouponListAdapter(activity,R.layout.item_coupon_list,coupons);
        // A null id is turned into "" before it is passed to the adapter.
        adapter.setCouponId(StringUtil.isNotEmpty(selectedCouponId)?selectedCouponId:"");
        mRvCouponList.setLayoutManager(new LinearLayoutManager(activity));
        mRvCouponList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // When the amount due is zero or below, including the default when the extra is
                // missing, taps do nothing.
                if(needPayAmount >0){
                    CouponBean coupon=coupons.get(position);
                    boolean canUse=false;
                    // Types 1 and 3 need the amount to reach the free condition, type 2 always applies
                    if(StringUtil.equals(coupon.getCouponType(),"1","3")){
                        // Example: with 30.0 due and a free condition of 50, canUse is false and
                        // the toast is shown.
                        canUse=needPayAmount>=coupon.getFreeCondition();
                    }else if(StringUtil.equals(coupon.getCouponType(),"2")){
                        canUse=true;
                    }
                    if(canUse){
                        // Tapping a different coupon posts it and closes the screen. Tapping the
                        // coupon that is already selected deselects it and stays open.
                        if(!StringUtil.equals(coupon.getId(),selectedCouponId)){
                            selectedCouponId=coupon.getId();
                            EventBusUtil.post(coupon);
                            finish();
                        }else{
                            // Clearing the id to "" also means going back will now post the empty
                            // bean.
                            selectedCouponId="";
                            adapter.setCouponId(selectedCouponId);
                            adapter.notifyDataSetChanged();
                        }
                    }else{
                        toast(getString(R.string.pay_can_use_coupon));
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void loadIntentData(){
        // The list is created here, even before the presenter replies, so the adapter built next
        // never gets a null list.
        coupons=new ArrayList<>();
        selectedCouponId=getIntent().getStringExtra("selectCouponId");
        // The int extra is turned into a string; when the extra is missing the default 1 gives
        // "1".
        couponCallType=""+getIntent().getIntExtra("couponCallType",1);
        needPayAmount=getIntent().getDoubleExtra("needPayOrderAmount",0.0);
        presenter.getCouponList(UserManager.getInstance().getMemberId(), couponCallType);
    }

    @Override
    public void getCouponListSuc(List<CouponBean> couponList) {
        // The contents are replaced in place, because the adapter holds this same list instance.
        coupons.clear();
        coupons.addAll(couponList);
        // Removing through the iterator avoids a ConcurrentModificationException. Every coupon
        // whose webapp type is "2" is dropped before the list is shown.
        Iterator<CouponBean> it=coupons.iterator();
        while(it.hasNext()){
            CouponBean coupon=it.next();
            if(StringUtil.equals(coupon.getWebappType(),"2"))
                it.remove();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_list;
    }

}
