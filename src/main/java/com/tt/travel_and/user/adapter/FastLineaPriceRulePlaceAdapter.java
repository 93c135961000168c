/*
 * List adapter for one fast-line route's pricing segments. Each row shows a segment's start stop
 * name and end stop name from a FastLinePriceRuleBean, bound into the layout passed to the
 * constructor.
 */
package com.tt.travel_and.user.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.user.bean.FastLinePriceRuleBean;

import java.util.List;

/**
 * 快线计价规则中一条线路的站点：每行一段，起点站到终点站。
 */
public class FastLineaPriceRulePlaceAdapter extends CommonlyAdapter<FastLinePriceRuleBean> {

    public FastLineaPriceRulePlaceAdapter(Context context, int layoutId, List<FastLinePriceRuleBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, FastLinePriceRuleBean item, int position) {
        // Both texts are set on every bind, so a reused row never keeps the previous segment's
        // names.
        helper.setText(R.id.tv_billing_rule_place_start, item.getStartSiteName());
        helper.setText(R.id.tv_billing_rule_place_end, item.getEndSiteName());
    }
}
