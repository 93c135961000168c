/*
 * Shows a fixed two-row menu of ride types whose billing rules can be opened. initThrowLayout
 * builds the rows in code, and setupRecyclerView shows them. A click opens the fast-line rules
 * screen or the general rules screen, chosen by the row's menu value.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.user.adapter.ItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillingRuleHomeActivity extends RootActivity {

    @BindView(R.id.rv_billing_rule)
    RecyclerView mRvBillingRule;

    /**
     * The adapter and the click listener share the routes list, so a click's position indexes the
     * same rows that are on screen.
     */
    ItemTypeAdapter adapter;

    private List<RouteBean> routes = new ArrayList<>();

    private Intent intent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.billing_rule_title));
        initBackButton();
        initThrowLayout();
        setupRecyclerView();
    }

    /**
     * The rows are built locally with no network call, so the list is complete before
     * setupRecyclerView runs.
     */
    private void initThrowLayout(){
        RouteBean route1 = new RouteBean();
        route1.setMenu(getString(R.string.common_driver_type_fast));
        route1.setMenu_value("1");
        route1.setEn_menu(getString(R.string.common_driver_type_fast));

        RouteBean route2 = new RouteBean();
        route2.setMenu(getString(R.string.common_driver_type_fast_line));
        // "7" is the value the click handler looks for to choose the fast-line screen.
        route2.setMenu_value("7");
        route2.setEn_menu(getString(R.string.common_driver_type_fast_line));
        routes.add(route1);
        routes.add(route2);
    }

    private void setupRecyclerView(){
        adapter = new ItemTypeAdapter(activity,R.layout.item_type,routes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        mRvBillingRule.setLayoutManager(layoutManager);
        mRvBillingRule.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any value other than "7", including "1", opens BillingRuleActivity. No order
                // extra is passed, so that screen falls back to the device location.
                if(StringUtil.equals(routes.get(position).getMenu_value(),"7")){
                    goActivity(BillingRuleFastLineActivity.class);
                }else{
                    goActivity(BillingRuleActivity.class);
                }


            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_rule_home;
    }
}
