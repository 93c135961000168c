/*
 * Binds each PayTypeBean into a row. The name text view gets the bean's name with its drawable on
 * the left. A detail text view shows the opened label on the first row and the not-opened label on
 * every other row.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.user.bean.PayTypeBean;

import java.util.List;

public class PayTypeAdapter extends CommonAdapter<PayTypeBean> {

    public PayTypeAdapter(Context context, int layoutId, List<PayTypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PayTypeBean bean, int position) {

        TextView nameTV = holder.getView(R.id.tv_pay_type_name);
        nameTV.setText(bean.getPayTypeName());

        // bean.getPayTypeRes() must be a drawable resource id; the bounds below use the drawable's
        // minimum width and height as its size.
        Drawable drawable = context.getResources().getDrawable(bean.getPayTypeRes());
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nameTV.setCompoundDrawables(drawable, null, null, null);

        TextView contentTV = holder.getView(R.id.tv_pay_type_detail);
        // Text and color are reset on every bind, so a recycled row that once sat at position 0
        // does not keep the opened label.
        contentTV.setText(context.getString(R.string.pay_type_no_open));
        contentTV.setTextColor(context.getResources().getColor(R.color.lightGray));
        // Only position 0 counts as opened; the bean's payType and checked flag are not consulted.
        if (position == 0) {
            contentTV.setTextColor(context.getResources().getColor(R.color.lightGray));
            contentTV.setText(context.getString(R.string.pay_type_opened));
        }
    }
}
