/*
 * Shows a list of shared-ride trips that the user filters by start site, end site and departure
 * time, each chosen from a bottom picker. Site lists arrive through getSiteSuc, which fills
 * startSites or endSites and gives them to the matching picker. Every filter change or
 * pull-to-refresh calls presenter.getPinRoute, and the result lands in getPinRouteSuc, which
 * refills pinRoutes in place for the adapter. The filter values live in startName, endName and
 * selectedTime, and all of these paths read them. A separate button appears only when
 * getPinOrderSuc reports pending orders, and it opens the screen that matches the first order's
 * status.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.XRecyclerView;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.adapter.RoutePinAdapter;
import com.tt.travel_and.route.bean.PinOrderBean;
import com.tt.travel_and.route.bean.PinRouteBean;
import com.tt.travel_and.route.bean.PinSiteBean;
import com.tt.travel_and.route.presenter.impl.RoutePinPresenterImpl;
import com.tt.travel_and.route.view.RoutePinView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description:拼车
 */

public class RoutePinActivity extends BaseActivity<RoutePinView, RoutePinPresenterImpl> implements XRecyclerView.LoadingListener,RoutePinView {
    /**
     * Hidden on every onResume and made visible only by getPinOrderSuc when pending orders exist;
     * its click handler reads pinOrders.get(0).
     */
    @BindView(R.id.btn_route_pin_no_complete_order)
    Button mBtnRoutePinNoCompleteOrder;
    /**
     * Built over pinRoutes itself, so later updates must change that list in place rather than
     * replace it, or the adapter would keep showing the old list.
     */
    private RoutePinAdapter routePinAdapter;
    @BindView(R.id.cb_site_carpool_start_position)
    CheckBox mCbSiteCarpoolStartPosition;
    @BindView(R.id.ll_site_carpool_start_position)
    LinearLayout mLlSiteCarpoolStartPosition;
    @BindView(R.id.cb_site_carpool_end_position)
    CheckBox mCbSiteCarpoolEndPosition;
    @BindView(R.id.ll_site_carpool_end_position)
    LinearLayout mLlSiteCarpoolEndPosition;
    @BindView(R.id.cb_site_carpool_select_time)
    CheckBox mCbSiteCarpoolSelectTime;
    @BindView(R.id.ll_site_carpool_select_time)
    LinearLayout mLlSiteCarpoolSelectTime;
    @BindView(R.id.xrl_site_carpool)
    XRecyclerView mXrlSiteCarpool;


    //起始点
    private String startName;
    //结束点
    private String endName;
    //选择的时间
    private String selectedTime;
    /*
     * 顶部菜单的数据
     */
    OptionsPickerView<PinSiteBean> startPicker;//起始点选择
    OptionsPickerView<PinSiteBean> endPicker;//目的地选择
    TimePickerView timePicker;//时间选择

    private List<String> passengerCounts;
    /**
     * These hold the beans last handed to startPicker and endPicker; a picker's selected index is
     * looked up in the same list, so each must stay the list given to setPicker.
     */
    private List<PinSiteBean> startSites = new ArrayList<>();
    private List<PinSiteBean> endSites = new ArrayList<>();

    private List<PinRouteBean> pinRoutes = new ArrayList<>();
    /**
     * Pending orders copied in by getPinOrderSuc; only the first entry is used, by the
     * pending-order button.
     */
    private List<PinOrderBean> pinOrders = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.route_pin_title));
        initBackButton();
        // Must run before any getPinRouteSuc call, since that method notifies routePinAdapter,
        // which is created here.
        initRecyclerView();
        // The pickers start with no items; getSiteSuc fills them when the site lists arrive.
        initPickers();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin;
    }

    @Override
    protected void initView() {
        setPresenter(new RoutePinPresenterImpl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts hidden after each pause and stays hidden until getPinOrderSuc reports at least
        // one pending order.
        mBtnRoutePinNoCompleteOrder.setVisibility(View.GONE);
        //初始化列表上选择框
        initThrowLayout();

    }

    //初始化列表上选择框
    private void initThrowLayout() {
        // Runs on every resume, so sites and trips are fetched again each time the screen comes
        // back; on the first run startName, endName and selectedTime are still null when they are
        // passed to getPinRoute.
        passengerCounts = new ArrayList<>();
        passengerCounts.add("1000");
        passengerCounts.add("2000");
        passengerCounts.add("4000");
        passengerCounts.add("5000");
        //获取出发站点
        presenter.getSiteSuc("1");
        //获取终点站
        presenter.getSiteSuc("2");
        //获取班次
        presenter.getPinRoute(startName,endName,selectedTime,1);
    }

    private void initRecyclerView() {
        // The adapter reads pinRoutes directly; getPinRouteSuc clears and refills it, then calls
        // notifyDataSetChanged.
        routePinAdapter = new RoutePinAdapter(activity, R.layout.item_route_pin, pinRoutes);
        mXrlSiteCarpool.setLayoutManager(new LinearLayoutManager(activity));
        mXrlSiteCarpool.setAdapter(routePinAdapter);

        // Pull-to-refresh triggers onRefresh, which resets all filters; load-more is turned off
        // here.
        mXrlSiteCarpool.setPullRefreshEnabled(true);
        mXrlSiteCarpool.setLoadingMoreEnabled(false);
        //设置刷新时显示的时间
        mXrlSiteCarpool.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //设置刷新与加载更多的进度样式
        mXrlSiteCarpool.setRefreshProgressStyle(22);
        mXrlSiteCarpool.setLoadingMoreProgressStyle(22);
        // This activity receives onRefresh and onLoadMore; onLoadFinished later ends the refresh
        // animation.
        mXrlSiteCarpool.setLoadingListener(this);
    }

    //初始化下拉菜单数据
    private void initPickers() {
        /*
         * 选择起点
         */
        PickerOptions optionsStart = new PickerOptions(1);
        optionsStart.context = activity;
        optionsStart.W = getResources().getColor(R.color.commonBlue);
        optionsStart.X = getResources().getColor(R.color.dark);
        optionsStart.lineSpacingMultiplier = 2;
        optionsStart.V = "选择起点";
        optionsStart.optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes startSites because that list was passed to
                // startPicker.setPicker; the chosen name becomes both the start filter and the box
                // label.
                startName = startSites.get(options1).getStartName();
                mCbSiteCarpoolStartPosition.setText(startName);
                // The checked state marks the filter as active; onRefresh unchecks it and restores
                // the placeholder text.
                mCbSiteCarpoolStartPosition.setChecked(true);
                //获取班次
                presenter.getPinRoute(startName,endName,selectedTime,1);

            }
        };
        startPicker = new OptionsPickerView<>(optionsStart);

        /*
         * 选择终点
         */
        PickerOptions optionsEnd = new PickerOptions(1);
        optionsEnd.context = activity;
        optionsEnd.W = getResources().getColor(R.color.commonBlue);
        optionsEnd.X = getResources().getColor(R.color.dark);
        optionsEnd.lineSpacingMultiplier = 2;
        optionsEnd.V = "选择终点";
        optionsEnd.optionsSelectListener = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Reads getEndName, matching the pickerViewText that getSiteSuc sets for type "2",
                // then queries again with the current start and time filters.
                endName = endSites.get(options1).getEndName();
                mCbSiteCarpoolEndPosition.setText(endName);
                mCbSiteCarpoolEndPosition.setChecked(true);

                //获取班次
                presenter.getPinRoute(startName,endName,selectedTime,1);
            }
        };
        endPicker = new OptionsPickerView<>(optionsEnd);

        /*
         * 选择时间
         */
        Calendar startDate = Calendar.getInstance();
        // The picker allows times from now up to ten years ahead only.
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date());
        endDate.add(Calendar.YEAR, 10);

        // The setType array shows the year, month, day, hour and minute columns and hides seconds.
        timePicker = new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored as whole seconds: a Date of 90061000 ms gives "90061". The label instead
                // formats the millisecond value with "dd日 HH:mm".
                selectedTime = "" + date.getTime() / 1000;
                mCbSiteCarpoolSelectTime.setText(TimePickUtils.timeStamp2Date("" + date.getTime(), "dd日 HH:mm"));
                mCbSiteCarpoolSelectTime.setChecked(true);

                //获取班次
                presenter.getPinRoute(startName,endName,selectedTime,1);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间")
                .setRangDate(startDate, endDate)
                .setSubmitColor(getResources().getColor(R.color.commonBlue))
                .setCancelColor(getResources().getColor(R.color.dark))
                .setLineSpacingMultiplier(2)
                .build();

    }

    //获取拼车订单返回
    @Override
    public void getPinOrderSuc(List<PinOrderBean> datas) {
        // Copies into the field list rather than keeping datas; an empty or null result leaves
        // pinOrders empty, which hides the button.
        pinOrders.clear();
        if (CollectionUtil.isNotEmpty(datas)) {
            pinOrders.addAll(datas);
        }
        if (CollectionUtil.isNotEmpty(pinOrders)) {
            mBtnRoutePinNoCompleteOrder.setVisibility(View.VISIBLE);
        } else {
            mBtnRoutePinNoCompleteOrder.setVisibility(View.GONE);
        }
    }

    //获取拼车班列表返回

    @Override
    public void getPinRouteSuc(List<PinRouteBean> datas) {
        // Cleared and refilled in place because routePinAdapter holds this same list; a null or
        // empty result shows an empty list.
        pinRoutes.clear();
        if (CollectionUtil.isNotEmpty(datas)) {
            pinRoutes.addAll(datas);
        }

        routePinAdapter.notifyDataSetChanged();
    }

    /**
     * Type "1" labels each bean with its start name and feeds startPicker; type "2" uses the end
     * name and feeds endPicker; any other type is ignored. Each answer replaces the previous list
     * for that side.
     */
    @Override
    public void getSiteSuc(List<PinSiteBean> datas, String type) {
        //起始站
        if (StringUtil.equals(type, "1")) {
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setPickerViewText(datas.get(i).getStartName());
            }
            startSites.clear();
            startSites.addAll(datas);
            // setPicker must receive startSites, since the select listener resolves the chosen
            // index against that list.
            startPicker.setPicker(startSites);
        }else if (StringUtil.equals(type, "2")){//终点站
            for (int i = 0; i < datas.size(); i++) {
                datas.get(i).setPickerViewText(datas.get(i).getEndName());
            }
            endSites.clear();
            endSites.addAll(datas);
            endPicker.setPicker(endSites);
        }
    }

    //刷新班次
    @Override
    public void refreshPinOrder() {
        // Repeats the trip query with whatever filters are currently selected.
        presenter.getPinRoute(startName,endName,selectedTime,1);
    }


    /**
     * All four clickable views route here and are told apart by view id.
     */
    @OnClick({R.id.ll_site_carpool_start_position, R.id.ll_site_carpool_end_position, R.id.ll_site_carpool_select_time, R.id.btn_route_pin_no_complete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_site_carpool_start_position:
                startPicker.show();
                break;
            case R.id.ll_site_carpool_end_position:
                endPicker.show();
                break;
            case R.id.ll_site_carpool_select_time:
                timePicker.show();
                break;
            case R.id.btn_route_pin_no_complete_order:
                //有未完成订单 按订单状态跳转
                PinOrderBean pinOrderBean = pinOrders.get(0);
                // Reached only when pinOrders is non-empty, since the button is visible only then.
                // The first order picks the target screen, and statuses other than 1000, 2000 and
                // 3000 do nothing.
                switch (pinOrderBean.getOrderStatus()) {
                    case 1000://去支付
                        // Each target screen receives the order bean under the extra key
                        // "routePinOrder".
                        Intent intent = new Intent(activity, RoutePinPayActivity.class);
                        intent.putExtra("routePinOrder", pinOrderBean);
                        startActivity(intent);
                        break;
                    case 2000://已支付获取票根
                        Intent intent2 = new Intent(activity, RoutePinTicketCodeActivity.class);
                        intent2.putExtra("routePinOrder", pinOrderBean);
                        startActivity(intent2);
                        break;
                    case 3000://已完成查看车票
                        Intent intent3 = new Intent(activity, RoutePinTrainActivity.class);
                        intent3.putExtra("routePinOrder", pinOrderBean);
                        startActivity(intent3);
                        break;
                }

                break;
        }
    }


    @Override
    public void onLoadAll() {

    }

    /**
     * Clears every filter to an empty string, restores the placeholder labels, then fetches both
     * site lists and the trips again; from here on "" is passed where the first resume passed
     * null.
     */
    @Override
    public void onRefresh() {
        //清空
        endName = "";
        startName = "";
        selectedTime = "";
        //重置顶部选择框
        mCbSiteCarpoolEndPosition.setText("终点");
        mCbSiteCarpoolEndPosition.setChecked(false);
        mCbSiteCarpoolStartPosition.setText("起点");
        mCbSiteCarpoolStartPosition.setChecked(false);
        mCbSiteCarpoolSelectTime.setText("选择时间");
        mCbSiteCarpoolSelectTime.setChecked(false);

        //刷新列表
        //获取出发站点
        presenter.getSiteSuc("1");
        //获取终点站
        presenter.getSiteSuc("2");
        //获取班次
        presenter.getPinRoute(startName,endName,selectedTime,1);
    }

    /**
     * Left empty; load-more is disabled in initRecyclerView.
     */
    @Override
    public void onLoadMore() {

    }


    @Override
    public void onLoadFinished() {
        // Ends the refresh header that onRefresh started.
        mXrlSiteCarpool.refreshComplete();
    }

    @Override
    public void onReload() {

    }
}
