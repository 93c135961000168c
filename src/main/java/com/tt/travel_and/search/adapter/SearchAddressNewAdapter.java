/*
 * RecyclerView adapter for address search results and history rows, without the delete control,
 * history icon or last-row styling of the older variant. When a search string is set, the matching
 * text in each title is highlighted in blue. A tap on a row or on a sub-POI grid cell goes to
 * onSubPoiItemClickListener. SearchCompanyFragment binds it over its own addressList. It sets the
 * search string to the current query, or to "" for history, before calling notifyDataSetChanged.
 */
package com.tt.travel_and.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.TextUtil;
import com.tt.travel_and.base.widget.NoScrollGridView;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.List;

public class SearchAddressNewAdapter extends CommonAdapter<AddressBean> {
    /**
     * Rebuilt on each bind with sub-POIs, so it refers only to the last such row.
     */
    private SearchSubPoiNewAdapter subPoiAdapter;

    private onSubPoiItemClickListener itemClickListener;
    /**
     * The highlight text. Null or empty means plain titles. It takes effect only when rows are
     * next bound.
     */
    private String searchStr;

    public SearchAddressNewAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AddressBean bean, int position) {
        TextView tv_search_address = holder.getView(R.id.tv_search_address);
        TextView tv_search_address_line = holder.getView(R.id.tv_search_address_line);
        TextView tv_search_address_line_detail = holder.getView(R.id.tv_search_address_line_detail);
        NoScrollGridView nsg_search_address = holder.getView(R.id.nsg_search_address);
        ViewGroup rl_search_address_main = holder.getView(R.id.rl_search_address_main);

        // These reset views a recycled holder may have shown for a row with sub-POIs.
        nsg_search_address.setVisibility(View.GONE);
        tv_search_address_line_detail.setVisibility(View.GONE);

        if (!StringUtil.isEmpty(searchStr)) {
            // For example, with searchStr "park" the matching part of the address is coloured
            // blue.
            TextUtil.setHighLight(tv_search_address, searchStr, bean.getAddress(), mContext.getResources().getColor(R.color.blue));
        } else {
            tv_search_address.setText(bean.getAddress());
        }

        // Unlike the older adapter, the subaddress line stays visible even when the grid is shown.
        tv_search_address_line.setText(bean.getSubaddress());

        if (CollectionUtil.isNotEmpty(bean.getSubPoiItems())) {
            subPoiAdapter = new SearchSubPoiNewAdapter(mContext, R.layout.item_search_subpoi_new, bean.getSubPoiItems());
            nsg_search_address.setAdapter(subPoiAdapter);
            nsg_search_address.setVisibility(View.VISIBLE);
            nsg_search_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemClickListener != null) {
                        LogUtils.e("position是" + position);
                        // The grid's adapter wraps getSubPoiItems(), so the cell position indexes
                        // it directly.
                        itemClickListener.onSubPoiItemClick(bean, bean.getSubPoiItems().get(position));
                    }
                }
            });
        }


        rl_search_address_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // The fragment uses this bound position to index its addressList.
                    itemClickListener.onAddressItemClick(position);
                }

            }
        });

    }

    /**
     * The caller must notify the adapter afterwards, or rows already on screen keep their old
     * highlighting.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setOnSubPoiItemClickListener(onSubPoiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface onSubPoiItemClickListener {
        void onSubPoiItemClick(AddressBean parent, SubPoiItem bean);

        void onAddressItemClick(int position);
    }

}
