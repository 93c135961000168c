/*
 * Shows a fixed three-item menu of invoice options and opens the matching activity when an item is
 * tapped. initThrowLayout builds the entries locally as RouteBean objects, each tagged with a menu
 * value. setupRecyclerView then displays that same routeList, and its click listener maps the
 * tapped entry's menu value to a target screen. There is no presenter or network request, so the
 * list is complete before the adapter is created.
 */
package com.tt.travel_and.user.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class MyInvoicesActivity extends RootActivity{

    @BindView(R.id.rv_my_invoice)
    RecyclerView mRvMyOrder;

    ItemTypeAdapter adapter;
    private List<RouteBean> routeList = new ArrayList<>();
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_invoices;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.invoice_my_invoices_title));
        initBackButton();
        initThrowLayout();
        setupRecyclerView();
    }


    /**
     * The menu values "1", "7" and "1000" are the keys the click handler matches on, so changing a
     * value here requires the same change there.
     */
    private void initThrowLayout() {
        RouteBean routeBean = new RouteBean();
        routeBean.setMenu(getString(R.string.common_driver_type_fast));
        routeBean.setMenu_value("1");
        // The English menu text is set to the same localized string as the menu text.
        routeBean.setEn_menu(getString(R.string.common_driver_type_fast));

        RouteBean routeBean1 = new RouteBean();
        routeBean1.setMenu(getString(R.string.common_driver_type_fast_line));
        routeBean1.setMenu_value("7");
        routeBean1.setEn_menu(getString(R.string.common_driver_type_fast_line));

        RouteBean routeBean2 = new RouteBean();
        routeBean2.setMenu(getString(R.string.common_invoices_history));
        routeBean2.setMenu_value("1000");
        routeBean2.setEn_menu(getString(R.string.common_invoices_history));

        // Insertion order is display order: fast, fast line, then invoice history.
        routeList.add(routeBean);
        routeList.add(routeBean1);
        routeList.add(routeBean2);
    }

    private void setupRecyclerView() {
        adapter = new ItemTypeAdapter(activity, R.layout.item_type,
                routeList);
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        mRvMyOrder.setLayoutManager(manager1);
        mRvMyOrder.setAdapter(adapter);


        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Dispatch uses the menu value, not the position, so reordering the list does not
                // change which screen opens, and a value matching no branch does nothing. Example:
                // the second entry carries "7" and opens InvoicePinListActivity.
                if (StringUtil.equals(routeList.get(position).getMenu_value(),"7")){
                    goActivity(InvoicePinListActivity.class);
                }else if (StringUtil.equals(routeList.get(position).getMenu_value(),"1")){
                    goActivity(InvoiceListActivity.class);
                }else if (StringUtil.equals(routeList.get(position).getMenu_value(),"1000")){
                    goActivity(InvoicesHistoryActivity.class);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false reports the long press as not handled.
                return false;
            }
        });
    }


}
