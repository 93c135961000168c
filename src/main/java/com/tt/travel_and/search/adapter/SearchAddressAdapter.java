/*
 * RecyclerView adapter for address rows: a title, a secondary line, a history or plain location
 * icon, an optional grid of sub-POIs and a delete control. Each bind first resets the recyclable
 * views, then styles the last row differently and builds a grid adapter when the bean has
 * sub-POIs. Taps on the row, on a grid cell or on the delete area go to a single
 * onSubPoiItemClickListener. Delete also removes the item from mDatas itself.
 */
package com.tt.travel_and.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.services.poisearch.SubPoiItem;
import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.NoScrollGridView;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.List;

public class SearchAddressAdapter extends CommonAdapter<AddressBean> {
    /**
     * Replaced on every bind that has sub-POIs, so it holds only the grid adapter built most
     * recently.
     */
    private SearchSubPoiAdapter subPoiAdapter;

    /**
     * Null until setOnSubPoiItemClickListener is called. Without it every click path does nothing,
     * and delete then removes no row.
     */
    private onSubPoiItemClickListener itemClickListener;

    public SearchAddressAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final AddressBean bean, int position) {
        holder.setText(R.id.tv_search_address, bean.getAddress());

        View v_search_address_bottom = holder.getView(R.id.v_search_address_bottom);
        TextView tv_search_address_line = holder.getView(R.id.tv_search_address_line);
        TextView tv_search_address_line_detail = holder.getView(R.id.tv_search_address_line_detail);
        NoScrollGridView nsg_search_address = holder.getView(R.id.nsg_search_address);
        ViewGroup rl_search_address_main = holder.getView(R.id.rl_search_address_main);
        ViewGroup rl_search_address_menu = holder.getView(R.id.rl_search_address_menu);

        // These defaults undo what a recycled holder kept from a row that had a sub-POI grid.
        tv_search_address_line.setVisibility(View.VISIBLE);
        nsg_search_address.setVisibility(View.GONE);
        tv_search_address_line_detail.setVisibility(View.GONE);
        tv_search_address_line.setText(bean.getSubaddress());

        // Only the final row drops the bottom divider and uses the background without a bottom
        // edge.
        if (position == (mDatas.size() - 1)) {
            v_search_address_bottom.setVisibility(View.GONE);
            rl_search_address_menu.setBackgroundResource(R.drawable.bg_btn_base_rectangle_no_bottom_white);
        } else {
            v_search_address_bottom.setVisibility(View.VISIBLE);
            rl_search_address_menu.setBackgroundResource(R.drawable.bg_btn_base_rectangle_no_edge_white);
        }

        if(bean.isHistory()){
            holder.setImageResource(R.id.iv_search_address,R.mipmap.icon_search_address_history_local);
        }else {
            holder.setImageResource(R.id.iv_search_address,R.mipmap.icon_search_address_local);
        }


        // With sub-POIs the plain line is hidden and the subaddress moves to the detail line above
        // the grid.
        if (CollectionUtil.isNotEmpty(bean.getSubPoiItems())) {
            subPoiAdapter = new SearchSubPoiAdapter(mContext, R.layout.item_search_subpoi, bean.getSubPoiItems());
            nsg_search_address.setAdapter(subPoiAdapter);
            nsg_search_address.setVisibility(View.VISIBLE);
            nsg_search_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (itemClickListener != null) {
                        // The grid was built from bean.getSubPoiItems(), so the grid position
                        // indexes that same list.
                        itemClickListener.onSubPoiItemClick(bean, bean.getSubPoiItems().get(position));
                    }
                }
            });

            tv_search_address_line.setVisibility(View.GONE);
            tv_search_address_line_detail.setVisibility(View.VISIBLE);
            tv_search_address_line_detail.setText(bean.getSubaddress());
        }


        rl_search_address_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // The position is the one captured when this row was bound.
                    itemClickListener.onAddressItemClick(position);
                }

            }
        });


        rl_search_address_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The listener gets the index before the item leaves mDatas.
                    itemClickListener.onDeletaItemClick(position);
                    notifyItemRemoved(position);
                    mDatas.remove(position);
                    // These refreshes rebind the later rows so their captured positions and
                    // last-row styling match the shorter list. Deleting index 2 of five leaves
                    // four items, and because 2 is not 4 the second call rebinds rows 2 and 3.
                    notifyItemRangeChanged(position, getItemCount());
                    if (position != mDatas.size()) {
                        notifyItemRangeChanged(position, mDatas.size() - position);
                    }

                }
            }
        });

    }

    public void setOnSubPoiItemClickListener(onSubPoiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the screen using this adapter. Positions are adapter positions into mDatas.
     */
    public interface onSubPoiItemClickListener {
        void onSubPoiItemClick(AddressBean parent, SubPoiItem bean);

        void onAddressItemClick(int position);

        void onDeletaItemClick(int position);
    }

}
