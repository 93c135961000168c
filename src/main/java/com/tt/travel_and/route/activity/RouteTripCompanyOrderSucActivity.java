/*
 * Confirms a company carpool order. It reads the order from the intent and shows a prompt with the
 * latest time and the boarding and drop-off site names. Its button opens the company order list.
 * The screen registers on the event bus in onCreate and unregisters in onDestroy, and any
 * PinNeedRefreshBean event closes it.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.trip.activity.PinTripCompanyOrderListActivity;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteTripCompanyOrderSucActivity extends RootActivity {
    private PinFtTripOrderBean tripOrder;

    @BindView(R.id.tv_route_company_suc_prompt)
    TextView mTvRouteCompanySucPrompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_company_suc;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(activity);
        setTitleText2(getString(R.string.route_trip_ordre_suc_title));
        initBackButton();

        // Must run before showOrderPrompt, which reads tripOrder.
        initThrowLayout();

        showOrderPrompt();
    }

    private void initThrowLayout() {
        tripOrder = (PinFtTripOrderBean) getIntent().getSerializableExtra("routePinFtTripOrder");
    }

    private void showOrderPrompt() {
        PinTripSiteBean getOnSite = null;
        PinTripSiteBean getOffSite = null;
        if (CollectionUtil.isNotEmpty(tripOrder.getFtReSitesOfLine())) {
            // The loop always runs the whole list and keeps the last site matching each id. When
            // both ids are equal, one site is both boarding and drop-off.
            for (int i = 0; i < tripOrder.getFtReSitesOfLine().size(); i++) {
                if (StringUtil.equals(tripOrder.getFtReSitesOfLine().get(i).getSiteId(), tripOrder.getFtGetOnLocationFtSiteId())) {
                    getOnSite = tripOrder.getFtReSitesOfLine().get(i);
                }
                if (StringUtil.equals(tripOrder.getFtReSitesOfLine().get(i).getSiteId(), tripOrder.getFtGetOffLocationFtSiteId())) {
                    getOffSite = tripOrder.getFtReSitesOfLine().get(i);
                }
            }
        }

        String formatSec = getString(R.string.common_format_mm_dd_mm);
        String showTimePlace = TimePickUtils.timeStamp2Date(tripOrder.getFtLatestTime() + "", formatSec);
        // The result is the formatted latest time, a space, then the boarding and drop-off names
        // joined by "-"; a site not found gives an empty name. The whole string goes into the
        // prompt template, which is parsed as HTML.
        showTimePlace += " " + (getOnSite == null ? "" : getOnSite.getSiteName()) + "-"
                + (getOffSite == null ? "" : getOffSite.getSiteName());

        String str = String.format(getString(R.string.route_pin_company_confirm_order_prompt), showTimePlace);
        mTvRouteCompanySucPrompt.setText(Html.fromHtml(str));
    }

    @OnClick(R.id.bt_route_company_suc)
    public void onViewClicked() {
        Intent intent = new Intent(activity, PinTripCompanyOrderListActivity.class);
        // The list is cast to Serializable, so its runtime type must be serializable for the extra
        // to be stored.
        intent.putExtra("pinCompanyOrderList", (Serializable) tripOrder.getFtPieceOrderlists());
        // Only when getFtIsChartered returns 1 are the flag and every listed order's piece id
        // added; otherwise only the order list is passed.
        if (1 == tripOrder.getFtIsChartered()) {
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < tripOrder.getFtPieceOrderlists().size(); i++) {
                ids.add(tripOrder.getFtPieceOrderlists().get(i).getFtPieceId());
            }
            intent.putExtra("pinCompanyOrderIsChared", tripOrder.getFtIsChartered());
            intent.putExtra("pinCompanyOrderCharedPieceIds", (Serializable) ids);
        }
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPinRefresh(PinNeedRefreshBean bean) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }
}
