/*
 * Binds each route entry of a recycler list to one label, choosing between its Chinese and English
 * menu text.
 */
package com.tt.travel_and.trip.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.route.bean.RouteBean;

import java.util.List;

public class MyOrderRouteAdapter extends CommonAdapter<RouteBean> {
    public MyOrderRouteAdapter(Context context, int layoutId, List<RouteBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RouteBean item, int position) {

        // The global language flag is read on every bind, so rows bound after it changes follow
        // the new language, while rows already on screen keep theirs until they are bound again.
        if (!MyApplication.isEnglish){
            holder.setText(R.id.tv_type_name,item.getMenu());
        }else {
            holder.setText(R.id.tv_type_name,item.getEn_menu());
        }
    }
}
