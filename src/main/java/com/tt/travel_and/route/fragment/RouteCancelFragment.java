/*
 * Shows the cancel screen for a ride order passed in as the routeOrder argument, and opens
 * OrderCancelActivity when any cancel button is tapped. initData picks the visible cancel layout
 * from the order type and asks the presenter for adverts. The adverts come back through getAdvSuc
 * and fill a paging carousel. A countdown widget and a periodic icon handler may run while the
 * fragment lives; onDestroy stops both. Views and clicks are wired by
 * RouteCancelFragment_ViewBinding.
 */
package com.tt.travel_and.route.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.IndicatorView;
import com.tt.travel_and.base.widget.TimerDown;
import com.tt.travel_and.common.mvp.fragment.BaseFragment;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.bean.AdvertiseBean;
import com.tt.travel_and.home.bean.AdvertiseItemBean;
import com.tt.travel_and.route.adapter.AdvRouteCancelPagerAdapter;
import com.tt.travel_and.route.presenter.impl.RouteCancelPresenterImpl;
import com.tt.travel_and.route.view.RouteCancelView;
import com.tt.travel_and.trip.activity.OrderCancelActivity;
import com.tt.travel_and.trip.bean.OrderBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 行程的取消页面
 */

public class RouteCancelFragment extends BaseFragment<RouteCancelView, RouteCancelPresenterImpl> implements RouteCancelView {

    @BindView(R.id.tv_route_cancel_title)
    TextView mTvRouteCancelTitle;
    //倒计时图标
    @BindView(R.id.iv_route_cancel_time)
    ImageView mIvRouteCancelTime;
    //提示信息
    @BindView(R.id.tv_route_cancel_prompt)
    TextView mTvRouteCancelPrompt;
    //提前预约--按钮
    @BindView(R.id.btn_route_order_cancel)
    Button mBtnRouteOrderCancel;
    //提前预约点解取消的布局
    @BindView(R.id.ll_route_cancel_order)
    LinearLayout mLlRouteCancelOrder;
    /**
     * The countdown is shown only for order type 2; it is started in initData and stopped in
     * onDestroy.
     */
    @BindView(R.id.tv_route_order_sepcial_time_down)
    TimerDown mTvRouteOrderSepcialTimeDown;
    //提前预约点解取消的布局---特价单的
    @BindView(R.id.ll_route_cancel_order_special)
    LinearLayout mLlRouteCancelOrderSpecial;
    //立即约车--按钮
    @BindView(R.id.btn_route_now_cancel)
    Button mBtnRouteNowCancel;
    // 广告页--父容器
    @BindView(R.id.rl_route_cancel_ad)
    ViewGroup mRlRouteCancelAd;
    //广告页，显示ViewPager
    @BindView(R.id.vp_route_cancel_adv)
    ViewPager mVpRouteCancelAd;
    //广告页--关闭按钮
    @BindView(R.id.iv_route_cancel_close)
    ImageView mIvRouteCancelClose;
    //广告页--右下角轮播小点
    @BindView(R.id.idv_route_cancel_adv)
    IndicatorView mIdvRouteCancel;
    //广告页--广告内容适配器
    private AdvRouteCancelPagerAdapter mAdvAdapter;
    //取消订单的Bean
    private OrderBean mOrder;
    //定时刷新倒计时图标
    private HandlerUtil mHandlerUtil;

    @Override
    protected void initData() {
        // The arguments must carry an OrderBean under routeOrder; if mOrder is null, the type
        // check below throws.
        mOrder = (OrderBean) getArguments().getSerializable("routeOrder");

        // Type 2 shows only the special layout with its countdown, and type 1 shows only the
        // immediate cancel button. Any other type leaves visibility as the layout file sets it.
        if (StringUtil.equals(mOrder.getOrderType(), "2")) {
            mLlRouteCancelOrder.setVisibility(View.GONE);
            mBtnRouteNowCancel.setVisibility(View.GONE);
            mLlRouteCancelOrderSpecial.setVisibility(View.VISIBLE);

            // The countdown starts from the order's creation time, converted from a timestamp to a
            // Date, and the widget is passed itself as its target view.
            mTvRouteOrderSepcialTimeDown.setTimes(mTvRouteOrderSepcialTimeDown,
                    TimePickUtils.timeStamp2Date(mOrder.getCreateTime()), 5);

        } else if (StringUtil.equals(mOrder.getOrderType(), "1")) {
            mLlRouteCancelOrder.setVisibility(View.GONE);
            mLlRouteCancelOrderSpecial.setVisibility(View.GONE);
            mBtnRouteNowCancel.setVisibility(View.VISIBLE);

        }
        // The adverts load asynchronously, and the result arrives in getAdvSuc.
        presenter.getAdvMsg("1");
    }

    /**
     * 展示提示信息和启动一个线程定时刷新
     */
    private void showPromptAndStartTimer() {

        // Fills the prompt template with the call time, a text resource and a time 1200000 ms (20
        // minutes) earlier; for example, a call at 14:30 gives 14:10 as the last argument.
        String prompt = String.format(getString(R.string.route_cancel_order_prompt)
                , TimePickUtils.timeStamp2Date(mOrder.getOrderCalltime() + "", "MM月dd日 HH:mm")
                , getString(R.string.route_cancel_order_amerce_time)
                , TimePickUtils.timeStamp2Date(mOrder.getOrderCalltime() - 1200000L + "", "MM月dd日 HH:mm"));

        // The prompt is rendered through Html.fromHtml, so any markup in the string resource takes
        // effect.
        mTvRouteCancelPrompt.setText(Html.fromHtml(prompt));
        // Sets the icon right away instead of waiting for the first periodic refresh.
        updateTimeIcon(mOrder.getOrderCalltime());
        mHandlerUtil = new HandlerUtil();
        // Re-evaluates the icon every 10 * 1000 ms (10 seconds); onDestroy removes this handler's
        // runnable.
        mHandlerUtil.handlerForTime(10 * 1000, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int code) {
                // Exceptions are caught and printed, so a failed refresh does not propagate out of
                // the handler callback.
                try {
                    updateTimeIcon(mOrder.getOrderCalltime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 根据时间的差值更新图标
     *
     * @param orderCallTime 约车时间
     */
    private void updateTimeIcon(long orderCallTime) {
        // diff is the number of milliseconds left until the call time, and it goes negative once
        // that time has passed, which the last branch still covers.
        long diff = orderCallTime - new Date().getTime();
        // The thresholds are in milliseconds: 1200000 is 20 minutes, 900000 is 15, 600000 is 10
        // and 300000 is 5. For example, 12 minutes left is 720000, which picks icon three.
        if (diff >= 1200000L) {
            mIvRouteCancelTime.setImageResource(R.mipmap.icon_route_time_down_one);
        } else if (diff < 1140000L && diff >= 900000L) {
            mIvRouteCancelTime.setImageResource(R.mipmap.icon_route_time_down_two);
        } else if (diff < 900000L && diff >= 600000L) {
            mIvRouteCancelTime.setImageResource(R.mipmap.icon_route_time_down_three);
        } else if (diff < 600000L && diff >= 300000L) {
            mIvRouteCancelTime.setImageResource(R.mipmap.icon_route_time_down_four);
        } else if (diff < 300000L) {
            mIvRouteCancelTime.setImageResource(R.mipmap.icon_route_time_down_five);
        }
    }

    /**
     * 取消按钮的点击事件，跳转到取消订单页面
     *
     * @param view
     */
    @OnClick({R.id.btn_route_order_cancel, R.id.btn_route_now_cancel, R.id.btn_route_order_special_cancel})
    public void clickRouteCancel(View view) {

        // All three cancel buttons share this handler and pass the same order on under the
        // routeOrder key that initData reads.
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("routeOrder", mOrder);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        // Both checks guard against null: the bound view field may already be cleared, and
        // mHandlerUtil is set only by showPromptAndStartTimer.
        if (mTvRouteOrderSepcialTimeDown != null) {
            mTvRouteOrderSepcialTimeDown.stop();
        }
        if (mHandlerUtil != null) {
            mHandlerUtil.removeRunnable();
        }
        // Stopping the timers here keeps them from running on after the fragment is destroyed.
        super.onDestroy();
    }

    @Override
    protected void initView() {
        // initData calls getAdvMsg on the presenter set here.
        setPresenter(new RouteCancelPresenterImpl());
    }

    @Override
    public void getAdvSuc(AdvertiseBean bean) {
        // With an empty list, nothing is set up and the pager keeps the visibility it had.
        if (CollectionUtil.isNotEmpty(bean.getList())) {
            mVpRouteCancelAd.setVisibility(View.VISIBLE);
            List<String> mList = new ArrayList<>();

            for (AdvertiseItemBean advertiseItemBean : bean.getList()) {
                // Each advert's relative URL is prefixed with a fixed base address to form the
                // full address given to the adapter.
                mList.add("https://cs.example/" + advertiseItemBean.getUrl());
            }

            mAdvAdapter = new AdvRouteCancelPagerAdapter(getActivity(), mList);
            mVpRouteCancelAd.setAdapter(mAdvAdapter);

            // The indicator gets one dot per advert and follows the pager, which then pages
            // automatically every 3500 ms.
            mIdvRouteCancel.setViewPager(mList.size(), mVpRouteCancelAd);
            mIdvRouteCancel.startAutoFlow(3500);

            mIvRouteCancelClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the pager is hidden; the parent container mRlRouteCancelAd and the
                    // close icon are left as they are.
                    mVpRouteCancelAd.setVisibility(View.GONE);//点击关闭，隐藏广告窗口
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_cancel;
    }
}
