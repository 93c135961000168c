/*
 * Shows evaluation tags as TextViews whose selected state mirrors each EvaluateBean's checked
 * flag. A tap flips that flag on the bean itself and redraws the list, so the beans in the list
 * stay the record of which tags are chosen.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.route.bean.EvaluateBean;

import java.util.List;

/**
 * 评价标签：点一下选中，再点取消；选中的标签在提交时拼进评价内容。
 */
public class RouteEvaluationAdapter extends CommonlyAdapter<EvaluateBean> {

    public RouteEvaluationAdapter(Context context, int layoutId, List<EvaluateBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, final EvaluateBean item, int position) {
        TextView tag = helper.getView(R.id.tv_item_route_evaluation);
        tag.setText(item.getEvaluationName());
        tag.setSelected(item.isChecked());
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's item. Each convert sets a new one, so a row
                // always toggles the bean it currently shows, and notifyDataSetChanged re-runs
                // convert to update setSelected.
                item.setChecked(!item.isChecked());
                notifyDataSetChanged();
            }
        });
    }
}
