/*
 * Binds each CityBean row of a lettered city list and turns a tap on a row into the picked city.
 * The name is always shown. The letter header and top divider appear only on the row where
 * CommUtil.getPositionForSection(position, mDatas) returns that same position.
 */
package com.tt.travel_and.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.config.BaseVariable;
import com.tt.travel_and.base.utils.CommUtil;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.search.bean.CityBean;

import java.util.List;

public class CityChooseAdapter extends CommonlyAdapter<CityBean>{
    public CityChooseAdapter(Context context, int layoutId, List<CityBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final CityBean bean, int position) {
        TextView tv_item_citys_header = helper.getView(R.id.tv_item_citys_header);
        TextView tv_item_citys_context = helper.getView(R.id.tv_item_citys_context);
        View v_item_citys_top = helper.getView(R.id.v_item_citys_top);
        View v_item_citys_bottom = helper.getView(R.id.v_item_citys_bottom);

        // Both branches below set every view's visibility. Rows are recycled, so a row that was
        // once a section head would otherwise keep its header.
        tv_item_citys_context.setText(bean.getName());



            // the first item of each letter section shows the letter header
            if (position == CommUtil.getPositionForSection(position, mDatas)) {
                // With rows Aba and Anqing under A, Aba's position equals its section start and
                // shows header "A". Anqing's does not.
                tv_item_citys_context.setVisibility(View.VISIBLE);
                tv_item_citys_header.setVisibility(View.VISIBLE);
                v_item_citys_top.setVisibility(View.VISIBLE);
                v_item_citys_bottom.setVisibility(View.VISIBLE);
                tv_item_citys_header.setText(bean.getLetterName());
            } else {
                // A non-head row hides the header and the top divider but keeps the bottom
                // divider.
                tv_item_citys_header.setVisibility(View.GONE);
                v_item_citys_top.setVisibility(View.GONE);
                v_item_citys_bottom.setVisibility(View.VISIBLE);
                tv_item_citys_context.setVisibility(View.VISIBLE);
            }

            // Picking a city records its code globally, broadcasts the bean to subscribers, hands it
            // back as the screen's result, then closes the screen. mContext must therefore be an
            // Activity or the cast fails.
            tv_item_citys_context.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The code goes into BaseVariable.chooseCityCode, not BaseVariable.cityCode,
                    // which the search fragment reads in initView and refreshUi.
                    BaseVariable.chooseCityCode = bean.getCityCode();
                    // SearchCompanyFragment.onEventChooseCity subscribes to CityBean and switches
                    // its search city from this post.
                    EventBusUtil.post(bean);
                    ((Activity) mContext).setResult(Activity.RESULT_OK, new Intent().putExtra("chooseCity", bean));
                    ((Activity) mContext).finish();
                }
            });

    }
}
