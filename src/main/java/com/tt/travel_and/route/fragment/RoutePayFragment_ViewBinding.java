/*
 * Connects RoutePayFragment to its inflated layout: looks up each view by id, casts it into the
 * fragment's bound fields and routes clicks on the five clickable views to onViewClicked.
 * findRequiredView throws if an id is missing from the layout, so the layout must contain every
 * one of them. unbind reverses all of this and may be called only once.
 */
package com.tt.travel_and.route.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;

public class RoutePayFragment_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the fragment's fields; null after unbind, which is how a second
     * unbind is detected.
     */
    private RoutePayFragment target;

    /**
     * Kept only so unbind can detach the click listeners from these views.
     */
    private View viewBtnRoutePayDo;
    private View viewRlRoutePayCoupon;
    private View viewIvRoutePayDriverMessage;
    private View viewIvRoutePayDriverPhone;
    private View viewTvRoutePayLookDetail;

    @UiThread
    public RoutePayFragment_ViewBinding(final RoutePayFragment target, View source) {
        this.target = target;

        View view;
        // This button is both a field and a click source, so it is looked up once and then cast,
        // rather than with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.btn_route_pay_do, "field 'mBtnPay' and method 'onViewClicked'");
        target.mBtnPay = Utils.castView(view, R.id.btn_route_pay_do, "field 'mBtnPay'", Button.class);
        viewBtnRoutePayDo = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread has
        // finished handling the previous one, so a fast double tap on pay reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRlRoutePayDriverCarNum = Utils.findRequiredViewAsType(source, R.id.rl_route_pay_driver_car_num, "field 'mRlRoutePayDriverCarNum'", TextView.class);
        target.mTxtRoutePayCarMsg = Utils.findRequiredViewAsType(source, R.id.txt_route_pay_car_msg, "field 'mTxtRoutePayCarMsg'", TextView.class);
        target.mTxtRoutePayDriverName = Utils.findRequiredViewAsType(source, R.id.txt_route_pay_driver_name, "field 'mTxtRoutePayDriverName'", TextView.class);
        target.mTxtRoutePayDriverEva = Utils.findRequiredViewAsType(source, R.id.txt_route_pay_driver_eva, "field 'mTxtRoutePayDriverEva'", TextView.class);
        target.mTxtRoutePayDriverOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_route_pay_driver_order_num, "field 'mTxtRoutePayDriverOrderNum'", TextView.class);
        target.mIvRoutePayDriverHead = Utils.findRequiredViewAsType(source, R.id.iv_route_pay_driver_head, "field 'mIvRoutePayDriverHead'", ImageView.class);
        target.mTvRoutePayPrice = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_price, "field 'mTvRoutePayPrice'", TextView.class);
        target.mTvRoutePayCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_route_pay_coupon_money, "field 'mTvRoutePayCouponMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_route_pay_coupon, "field 'mRlRoutePayCoupon' and method 'onViewClicked'");
        target.mRlRoutePayCoupon = Utils.castView(view, R.id.rl_route_pay_coupon, "field 'mRlRoutePayCoupon'", ViewGroup.class);
        viewRlRoutePayCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mNlsRoutePayType = Utils.findRequiredViewAsType(source, R.id.nls_route_pay_type, "field 'mNlsRoutePayType'", NoScrollListView.class);
        target.mLlRoutePayMsgAll = Utils.findRequiredViewAsType(source, R.id.ll_route_pay_msg_all, "field 'mLlRoutePayMsgAll'", LinearLayout.class);
        // These views have no field, only a click route to onViewClicked, which tells them apart
        // by id.
        view = Utils.findRequiredView(source, R.id.iv_route_pay_driver_message, "method 'onViewClicked'");
        viewIvRoutePayDriverMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_route_pay_driver_phone, "method 'onViewClicked'");
        viewIvRoutePayDriverPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_route_pay_look_detail, "method 'onViewClicked'");
        viewTvRoutePayLookDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoutePayFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared so the fragment keeps no references to views of a discarded layout.
        target.mBtnPay = null;
        target.mRlRoutePayDriverCarNum = null;
        target.mTxtRoutePayCarMsg = null;
        target.mTxtRoutePayDriverName = null;
        target.mTxtRoutePayDriverEva = null;
        target.mTxtRoutePayDriverOrderNum = null;
        target.mIvRoutePayDriverHead = null;
        target.mTvRoutePayPrice = null;
        target.mTvRoutePayCouponMoney = null;
        target.mRlRoutePayCoupon = null;
        target.mNlsRoutePayType = null;
        target.mLlRoutePayMsgAll = null;

        // Listeners are removed because each one captures the fragment as target.
        viewBtnRoutePayDo.setOnClickListener(null);
        viewBtnRoutePayDo = null;
        viewRlRoutePayCoupon.setOnClickListener(null);
        viewRlRoutePayCoupon = null;
        viewIvRoutePayDriverMessage.setOnClickListener(null);
        viewIvRoutePayDriverMessage = null;
        viewIvRoutePayDriverPhone.setOnClickListener(null);
        viewIvRoutePayDriverPhone = null;
        viewTvRoutePayLookDetail.setOnClickListener(null);
        viewTvRoutePayLookDetail = null;
    }
}
