/*
 * Shows one route type name per row, picked by the app-wide language flag.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.base.MyApplication;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.route.bean.RouteBean;

import java.util.List;

public class ItemTypeAdapter extends CommonAdapter<RouteBean> {


    public ItemTypeAdapter(Context context, int layoutId, List<RouteBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RouteBean routeBean, int position) {
        // When isEnglish is false the Chinese menu text is used; otherwise en_menu is used. A null
        // field would show no text.
        if(!MyApplication.isEnglish){
            holder.setText(R.id.tv_type_name, routeBean.getMenu());
        }else {
            holder.setText(R.id.tv_type_name, routeBean.getEn_menu());
        }
    }
}
