/*
 * Binds fare-rule rows. Each row gets a nested non-scrolling list of route stops and a
 * seat/charter price line. Only the last row also shows the billing block, the price prompt and
 * the night multiplier, so that information appears once below all the rules.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollListView;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;

import java.util.List;

/**
 * 描述：计价规则适配器
 */

public class FastLinePriceRuleAdapter extends CommonAdapter<FastLinePriceRuleBean> {
    /**
     * Both fields are overwritten on every bind, so after binding they refer only to the most
     * recent row's list and adapter.
     */
    private FastLineaPriceRulePlaceAdapter placeAdapter;
    private NoScrollListView placeListView;

    public FastLinePriceRuleAdapter(Context context, int layoutId, List<FastLinePriceRuleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FastLinePriceRuleBean fastLinePriceRuleBean, int position) {
        placeListView = (NoScrollListView) holder.getView(R.id.nsl_billing_rule_place);
        // A new nested adapter is built on each bind from that row's route lines, replacing
        // whatever a recycled row held before.
        placeAdapter = new FastLineaPriceRulePlaceAdapter(context, R.layout.item_billing_rule_fast_line_place, fastLinePriceRuleBean.getRouteLines());
        placeListView.setAdapter(placeAdapter);
        holder.setText(R.id.tv_billing_rule_msg_price, String.format(context.getString(R.string.billing_rule_fast_line_price), fastLinePriceRuleBean.getSeatPrice() + "", fastLinePriceRuleBean.getCharteredPrice() + ""));

        RelativeLayout billLayout = holder.getView(R.id.rl_bill_fast_line);
        TextView fastlinePricePromptView = holder.getView(R.id.tv_bill_fast_lin_price_prompt);
        // For a list of 3 rules, only position 2 shows these views. The else branch hides them
        // again on recycled rows that were once last.
        if (position == dataList.size() - 1) {
            billLayout.setVisibility(View.VISIBLE);
            fastlinePricePromptView.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_bill_fast_lin_night_price, context.getString(R.string.billing_rule_fast_line_night_price) + fastLinePriceRuleBean.getPriceMultiplier());
        } else {
            billLayout.setVisibility(View.GONE);
            fastlinePricePromptView.setVisibility(View.GONE);
        }
    }
}
