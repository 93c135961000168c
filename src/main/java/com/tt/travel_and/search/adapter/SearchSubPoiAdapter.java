/*
 * Grid adapter for the sub-places of one search result. The base adapter inflates the layout
 * passed to the constructor for each cell, and convert writes that cell's sub-place name into it.
 */
package com.tt.travel_and.search.adapter;

import android.content.Context;

import com.amap.api.services.poisearch.SubPoiItem;
import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;

import java.util.List;

/**
 * 地址行下的子地点（如车站的南北广场）网格，每格显示子地点名称
 */
public class SearchSubPoiAdapter extends CommonlyAdapter<SubPoiItem> {

    public SearchSubPoiAdapter(Context context, int layoutId, List<SubPoiItem> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, SubPoiItem item, int position) {
        // Binds only the sub-name into tv_search_subpoi; position is not used.
        helper.setText(R.id.tv_search_subpoi, item.getSubName());
    }
}
