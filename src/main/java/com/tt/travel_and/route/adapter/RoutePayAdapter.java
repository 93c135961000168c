/*
 * Fills one payment-type row with the bean's icon resource, name and checked state. The adapter
 * only reads isChecked(); it never changes it.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.user.bean.PayTypeBean;

import java.util.List;

/**
 * 行程支付方式列表：图标、名称和是否选中。
 */
public class RoutePayAdapter extends CommonlyAdapter<PayTypeBean> {

    public RoutePayAdapter(Context context, int layoutId, List<PayTypeBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * The CheckBox only mirrors item.isChecked(). A new selection shows after the beans' flags are
     * changed and the list is redrawn, for example with notifyDataSetChanged.
     */
    @Override
    public void convert(ViewHolderHelper helper, PayTypeBean item, int position) {
        ((ImageView) helper.getView(R.id.iv_item_route_pay_icon)).setImageResource(item.getPayTypeRes());
        helper.setText(R.id.tv_item_route_pay_name, item.getPayTypeName());
        ((CheckBox) helper.getView(R.id.cb_item_route_pay)).setChecked(item.isChecked());
    }
}
