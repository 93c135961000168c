/*
 * Shows carpool routes in a pull-to-refresh list, filtered by a start site, an end site and a
 * departure time, and offers a button that opens the member's first unfinished order. Each pick
 * from one of the three pickers stores its value in startName, endName or selectedTime and asks
 * the presenter for routes using all three filters. The presenter answers through getSiteSuc,
 * getPinRouteSuc and getPinOrderSuc, which refill the lists shared with the pickers and the
 * adapter. Every resume reloads sites, routes and, for a logged-in member, orders, while a
 * pull-down first clears the filters.
 */
package com.tt.travel_and.home.fragment;

import android.content.Intent;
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
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.base.widget.XRecyclerView;
import com.tt.travel_and.common.mvp.fragment.BaseFragment;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.activity.RoutePinPayActivity;
import com.tt.travel_and.route.activity.RoutePinTicketCodeActivity;
import com.tt.travel_and.route.activity.RoutePinTrainActivity;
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

public class HomePinFragment extends BaseFragment<RoutePinView, RoutePinPresenterImpl> implements XRecyclerView.LoadingListener, RoutePinView {

    @BindView(R.id.xrl_site_carpool)
    XRecyclerView mXrlSiteCarpool;
    /**
     * Built once in initRecyclerView over the routes list object itself, so the shown rows change
     * by refilling routes in place and calling notifyDataSetChanged; assigning a new list to
     * routes would leave the adapter on the old one.
     */
    private RoutePinAdapter routeAdapter;
    /*选择日期*/
    TimePickerView timePicker;
    /*选择起点站*/
    OptionsPickerView<PinSiteBean> startPicker;
    /*选择终点站*/
    OptionsPickerView<PinSiteBean> endPicker;

    /**
     * These lists hold the same objects handed to the pickers, and the index returned by each
     * picker is looked up here, so each list must match its picker's contents.
     */
    private List<PinSiteBean> startSites = new ArrayList<>();
    private List<PinSiteBean> endSites = new ArrayList<>();

    /**
     * These three route filters are passed together on every route request. They are null until
     * first chosen and become empty strings after a pull-down refresh; selectedTime holds whole
     * seconds as text.
     */
    private String startName;
    private String endName;
    private String selectedTime;

    private List<PinRouteBean> routes = new ArrayList<PinRouteBean>();

    @BindView(R.id.ll_site_carpool_start_position)
    LinearLayout mLlSiteCarpoolStartPosition;
    @BindView(R.id.ll_site_carpool_end_position)
    LinearLayout mLlSiteCarpoolEndPosition;
    @BindView(R.id.ll_site_carpool_select_time)
    LinearLayout mLlSiteCarpoolSelectTime;
    @BindView(R.id.cb_site_carpool_start_position)
    CheckBox mCbSiteCarpoolStartPosition;
    @BindView(R.id.cb_site_carpool_end_position)
    CheckBox mCbSiteCarpoolEndPosition;
    @BindView(R.id.cb_site_carpool_select_time)
    CheckBox mCbSiteCarpoolSelectTime;
    @BindView(R.id.btn_route_pin_no_complete_order)
    Button mBtnRoutePinNoCompleteOrder;

    /**
     * 类型编码
     */
    private List<String> typeCodes;
    /**
     * Pending orders from the last getPinOrderSuc reply. The button opens only the first of them
     * and is visible only while this list is non-empty.
     */
    private List<PinOrderBean> orders = new ArrayList<>();

    @Override
    protected void initViews() {
        initRecyclerView();
        initPickers();
    }

    @Override
    protected void initView() {
        setPresenter(new RoutePinPresenterImpl());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The button is hidden before the reload so that it does not stay on screen from an
        // earlier visit when the member is logged out or the new order reply is empty.
        mBtnRoutePinNoCompleteOrder.setVisibility(View.GONE);
        loadData();
    }

    /**
     * Called on every resume, so sites and routes are reloaded each time the fragment is shown
     * again, using the current filters, and a logged-in member's pending orders are asked for.
     */
    private void loadData() {
        // The list is rebuilt on each call, so the same four codes go with every order request.
        typeCodes = new ArrayList<>();
        typeCodes.add("1000");
        typeCodes.add("2000");
        typeCodes.add("4000");
        typeCodes.add("5000");
        // Both site lists are requested on each load; the type value "1" or "2" in the reply
        // decides which picker it fills.
        presenter.getSiteSuc("1");
        presenter.getSiteSuc("2");
        presenter.getPinRoute(startName, endName, selectedTime, 1);
        // Orders are requested only for a logged-in member; otherwise the button stays hidden, as
        // set in onResume.
        if (UserManager.getInstance().isUserLogin()) {
            presenter.getPinOrder(UserManager.getInstance().getMemberId(), typeCodes);
        }
    }

    /**
     * 初始化RecyleView
     */
    private void initRecyclerView() {
        routeAdapter = new RoutePinAdapter(context, R.layout.item_route_pin, routes);
        mXrlSiteCarpool.setLayoutManager(new LinearLayoutManager(context));
        mXrlSiteCarpool.setAdapter(routeAdapter);
        // A pull-down runs onRefresh. Load-more is switched off, and onLoadMore here does nothing.
        mXrlSiteCarpool.setPullRefreshEnabled(true);
        mXrlSiteCarpool.setLoadingMoreEnabled(false);
        mXrlSiteCarpool.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrlSiteCarpool.setRefreshProgressStyle(22);
        mXrlSiteCarpool.setLoadingMoreProgressStyle(22);
        mXrlSiteCarpool.setLoadingListener(this);
    }

    /**
     * 初始化选择器
     */
    private void initPickers() {
        PickerOptions optionsStart = new PickerOptions(1);
        optionsStart.S = context;
        optionsStart.W = getResources().getColor(R.color.commonBlue);
        optionsStart.X = getResources().getColor(R.color.dark);
        optionsStart.ai = 2.0f;
        optionsStart.V = "选择起点";
        optionsStart.c = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                startName = startSites.get(options1).getStartName();
                mCbSiteCarpoolStartPosition.setText(startName);
                mCbSiteCarpoolStartPosition.setChecked(true);
                presenter.getPinRoute(startName,endName,selectedTime,1);
            }
        };
        startPicker = new OptionsPickerView<PinSiteBean>(optionsStart);

        PickerOptions optionsEnd = new PickerOptions(1);
        optionsEnd.S = context;
        optionsEnd.W = getResources().getColor(R.color.commonBlue);
        optionsEnd.X = getResources().getColor(R.color.dark);
        optionsEnd.ai = 2.0f;
        optionsEnd.V = "选择终点";
        optionsEnd.c = new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                endName = endSites.get(options1).getEndName();
                mCbSiteCarpoolEndPosition.setText(endName);
                mCbSiteCarpoolEndPosition.setChecked(true);
                presenter.getPinRoute(startName,endName,selectedTime,1);
            }
        };
        endPicker = new OptionsPickerView<PinSiteBean>(optionsEnd);

        // Times can be picked from now up to ten years ahead. Both calendars take the moment
        // initPickers runs, so the lower bound stays at that moment while the fragment lives.
        Calendar startDateCalendar = Calendar.getInstance();
        startDateCalendar.setTime(new Date());
        Calendar endDateCalendar = Calendar.getInstance();
        endDateCalendar.setTime(new Date());
        endDateCalendar.add(Calendar.YEAR, 10);

        timePicker = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Milliseconds are divided down to whole seconds and kept as text; for example,
                // 90,500 ms gives "90". The label is built from the millisecond value instead.
                selectedTime = date.getTime() / 1000 + "";
                mCbSiteCarpoolSelectTime.setText(TimePickUtils.timeStamp2Date(date.getTime() + "", "dd日 HH:mm"));
                mCbSiteCarpoolSelectTime.setChecked(true);
                presenter.getPinRoute(startName,endName,selectedTime,1);

            }
        }).setType(new boolean[]{true, true, true, true, true, false})
                .setTitleText("选择时间").setRangDate(startDateCalendar, endDateCalendar)
                .setSubmitColor(getResources().getColor(R.color.commonBlue))
                .setCancelColor(getResources().getColor(R.color.dark))
                .setLineSpacingMultiplier(2.0f)
                .build();
    }

    @Override
    public void getPinOrderSuc(List<PinOrderBean> pinOrderBeans) {
        // The list is cleared even when the reply is null or empty, so the button hides once no
        // pending order remains.
        orders.clear();
        if (CollectionUtil.isNotEmpty(pinOrderBeans)) {
            orders.addAll(pinOrderBeans);
        }
        if (CollectionUtil.isNotEmpty(orders)) {
            mBtnRoutePinNoCompleteOrder.setVisibility(View.VISIBLE);
        } else {
            mBtnRoutePinNoCompleteOrder.setVisibility(View.GONE);

        }
    }

    @Override
    public void getPinRouteSuc(List<PinRouteBean> pinRouteBeans) {
        // The list is cleared before adding, so a null or empty reply empties the list instead of
        // keeping stale routes.
        routes.clear();
        if (CollectionUtil.isNotEmpty(pinRouteBeans)) {
            routes.addAll(pinRouteBeans);
        }
        routeAdapter.notifyDataSetChanged();

    }

    @Override
    public void getSiteSuc(List<PinSiteBean> sites, String type) {
        // Each site's picker text is set before the list is handed over: from its start name for
        // type "1" and from its end name for type "2". Any other type is ignored. The reply's own
        // objects are modified.
        if (StringUtil.equals(type, "1")) {//起点站
            for (int i = 0; i < sites.size(); i++) {
                sites.get(i).setPickerViewText(sites.get(i).getStartName());
            }
            startSites.clear();
            startSites.addAll(sites);
            startPicker.setPicker(startSites);
        } else if (StringUtil.equals(type, "2")) {//终点站
            for (int i = 0; i < sites.size(); i++) {
                sites.get(i).setPickerViewText(sites.get(i).getEndName());
            }
            endSites.clear();
            endSites.addAll(sites);
            endPicker.setPicker(endSites);
        }
    }

    @Override
    public void refreshPinOrder() {
        // Only the routes are reloaded, using the current filters; sites and orders are left as
        // they are.
        presenter.getPinRoute(startName, endName, selectedTime, 1);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_pin;
    }

    @OnClick({R.id.ll_site_carpool_start_position, R.id.ll_site_carpool_end_position,
            R.id.ll_site_carpool_select_time, R.id.btn_route_pin_no_complete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_site_carpool_start_position://起点站
                startPicker.show();
                break;
            case R.id.ll_site_carpool_end_position://终点站
                endPicker.show();
                break;
            case R.id.ll_site_carpool_select_time:
                timePicker.show();
                break;
            case R.id.btn_route_pin_no_complete_order://未完成订单
                // The button is shown only while orders is non-empty, which is what makes index 0
                // available here.
                PinOrderBean order = orders.get(0);
                // Each of the three handled statuses opens its own screen, passing the order under
                // the key "routePinOrder". Any other status does nothing.
                switch (order.getOrderStatus()) {
                    case 1000:
                        Intent intent1 = new Intent(context, RoutePinPayActivity.class);
                        intent1.putExtra("routePinOrder", order);
                        startActivity(intent1);
                        break;
                    case 2000:
                        Intent intent = new Intent(context, RoutePinTicketCodeActivity.class);
                        intent.putExtra("routePinOrder", order);
                        startActivity(intent);
                        break;
                    case 3000:
                        Intent intent2 = new Intent(context, RoutePinTrainActivity.class);
                        intent2.putExtra("routePinOrder", order);
                        startActivity(intent2);
                        break;
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The filters become empty strings rather than null, and the three labels return to their
        // default texts before sites and routes are reloaded. Orders are not requested here.
        endName = "";startName = "";selectedTime = "";
        mCbSiteCarpoolEndPosition.setText("终点");
        mCbSiteCarpoolEndPosition.setChecked(false);
        mCbSiteCarpoolStartPosition.setText("起点");
        mCbSiteCarpoolStartPosition.setChecked(false);
        mCbSiteCarpoolSelectTime.setText("选择时间");
        mCbSiteCarpoolSelectTime.setChecked(false);
        presenter.getSiteSuc("1");
        presenter.getSiteSuc("2");
        presenter.getPinRoute(startName, endName, selectedTime, 1);
    }

    /**
     * Left empty because load-more is turned off in initRecyclerView.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onLoadFinished() {
        // Ends the list's pull-down refresh state once loading has finished.
        mXrlSiteCarpool.refreshComplete();
    }

    @Override
    public void onReload() {

    }

    @Override
    public void onLoadAll() {

    }
}
