/*
 * Subclass of the sub-place grid adapter that adds no behaviour, so the layout it is given needs a
 * tv_search_subpoi view for the inherited convert.
 */
package com.tt.travel_and.search.adapter;

import android.content.Context;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.List;

/**
 * 新样式地址行（item_search_subpoi_new）的子地点网格
 */
public class SearchSubPoiNewAdapter extends SearchSubPoiAdapter {

    public SearchSubPoiNewAdapter(Context context, int layoutId, List<SubPoiItem> datas) {
        super(context, layoutId, datas);
    }
}
