/*
 * Supplies one RoutePlayFragment per route, passing the route and its index as arguments. Because
 * getItemPosition returns POSITION_NONE, every notifyDataSetChanged makes the pager drop all
 * current pages and instantiate them again.
 */
package com.tt.travel_and.route.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tt.travel_and.route.bean.RouteBean;
import com.tt.travel_and.route.fragment.RoutePlayFragment;

import java.util.List;

public class RouteViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The list is held by reference, so the page count follows its current size.
     */
    List<RouteBean> routes ;
    public RouteViewPagerAdapter(FragmentManager fm,List<RouteBean> routes) {
        super(fm);
        this.routes=routes;
    }

    @Override
    public Fragment getItem(int position) {
            RoutePlayFragment homeFragment = new RoutePlayFragment();
            Bundle args = new Bundle();
            // Called only when the pager needs a fragment for a position, so the arguments capture
            // the route at that moment.
            args.putSerializable("routeData", routes.get(position));
            args.putInt("position", position);
            homeFragment.setArguments(args);
            return homeFragment;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

}
