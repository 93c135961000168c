/*
 * Binds saved proxy-booking address entries into list rows, each showing the address and a
 * passenger summary. An adapter-wide edit flag switches every row between a checkbox and an edit
 * icon. The edit icon opens BehalfCompanyActivity with the entry, its row position and the current
 * choose type.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.route.activity.BehalfCompanyActivity;
import com.tt.travel_and.route.bean.BehalfAddressBean;

import java.util.List;

public class BehalfAddressAdapter extends CommonAdapter<BehalfAddressBean> {

    //当前是否为编辑模式
    public boolean editMode = false;
    /**
     * Read when the edit icon is clicked, not when the row is bound, so the latest value set here
     * is the one sent.
     */
    public int chooseType;

    public BehalfAddressAdapter(Context context, int layoutId, List<BehalfAddressBean> datas) {
        super(context, layoutId, datas);
    }

    public void setEdit(boolean isEdit) {
        // Only stores the flag; rows switch between checkbox and edit icon when they are next
        // bound, so the caller has to refresh the list.
        editMode = isEdit;
    }

    public void setChooseType(int type) {
        this.chooseType = type;
    }

    @Override
    protected void convert(ViewHolder holder, final BehalfAddressBean bean, final int position) {
        CheckBox cb = (CheckBox) holder.getView(R.id.cb_behalf_company);
        ImageView ivEdit = (ImageView) holder.getView(R.id.iv_behalf_company_edit);
        holder.setText(R.id.tv_behalf_company_address_name, bean.getBehalfAddress().getAddress());
        // Example: 2 members and 1 piece of luggage render as name, phone, then "2" with the
        // people suffix, a comma, and "1" with the luggage suffix.
        holder.setText(R.id.tv_behalf_company_pepole_msg,
                bean.getPassengerName() + " " + bean.getPassengerPhone() + " " + bean.getMemberNum() + context.getString(R.string.behalf_menu_in_car_pepole_num)
                        + ", " + bean.getLuggageNum()
                        + context.getString(R.string.behalf_menu_in_car_lug_num));
        if (editMode) {
            cb.setVisibility(View.VISIBLE);
            ivEdit.setVisibility(View.GONE);
        } else {
            cb.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
        }

        // Set on every bind so a recycled row does not keep the previous entry's check state.
        cb.setChecked(bean.isChecked());
        ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, BehalfCompanyActivity.class);
                intent.putExtra("behalfAddress", bean);
                // The position captured at bind time is sent, so it stays the row index of the
                // last bind.
                intent.putExtra("behalfAddressPosition", position);
                intent.putExtra("behalfAddressType", chooseType);
                context.startActivity(intent);
            }
        });
    }
}
