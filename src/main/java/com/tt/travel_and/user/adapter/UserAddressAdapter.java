/*
 * Binds AddressBean rows for an address list: the main address text, a subaddress line and, when
 * the bean has sub POIs, a grid of them. The address is highlighted with the current search string
 * when one is set. Taps on a sub POI or on the row are passed to the single listener given to
 * setOnSubPoiItemClickListener; with no listener set, taps do nothing. searchStr is read only
 * inside convert, so a new value takes effect only on rows bound after it is set.
 */
package com.tt.travel_and.user.adapter;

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
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.search.adapter.SearchSubPoiAdapter;
import com.tt.travel_and.search.bean.AddressBean;

import java.util.List;

public class UserAddressAdapter extends CommonAdapter<AddressBean> {

    /**
     * Replaced on every bind of a row that has sub POIs, so it refers to the grid adapter of the
     * last such row bound.
     */
    private SearchSubPoiAdapter subPoiAdapter;
    private String searchStr;
    /**
     * Null until set; every click path checks it before calling.
     */
    private onSubPoiItemClickListener itemClickListener;

    public UserAddressAdapter(Context context, int layoutId, List<AddressBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, final AddressBean address, final int position) {
        TextView addressTextView = holder.getView(R.id.tv_search_address);
        TextView addressLineTextView = holder.getView(R.id.tv_search_address_line);
        TextView addresslineDetailTextView = holder.getView(R.id.tv_search_address_line_detail);
        NoScrollGridView noScrollGridView = holder.getView(R.id.nsg_search_address);
        ViewGroup viewGroup = holder.getView(R.id.rl_search_address_main);
        // Both views are hidden first on each bind so a recycled holder from a row with sub POIs
        // does not keep showing them; the detail line is never made visible in this method.
        noScrollGridView.setVisibility(View.GONE);
        addresslineDetailTextView.setVisibility(View.GONE);

        /**
         * 如果有输入内容使搜索的内容高亮
         */
        if (!StringUtil.isEmpty(searchStr)) {
            // Matching parts of the address are drawn in the blue color; when StringUtil.isEmpty
            // reports no search string, the address is set as plain text instead.
            TextUtil.setHighLight(addressTextView, searchStr,
                    address.getAddress(), context.getResources().getColor(R.color.blue));
        } else {
            addressTextView.setText(address.getAddress());
        }
        //处理热点绑定数据
        addressLineTextView.setText(address.getSubaddress());
        // The grid gets a new adapter and is shown only when getSubPoiItems() is not empty;
        // otherwise it stays hidden from the reset above.
        if (CollectionUtil.isNotEmpty(address.getSubPoiItems())) {
            subPoiAdapter = new SearchSubPoiAdapter(context, R.layout.item_search_subpoi_new, address.getSubPoiItems());
            noScrollGridView.setAdapter(subPoiAdapter);
            noScrollGridView.setVisibility(View.VISIBLE);
            noScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    if (itemClickListener != null) {
                        // Index i is looked up in the same list the grid adapter was built from,
                        // so grid item i maps to list item i.
                        itemClickListener.onSubPoiItemClick(address, address.getSubPoiItems().get(i));
                    }
                }
            });
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reports the position captured when this row was bound, not the bean itself.
                    itemClickListener.onAddressItemClick(position);
                }
            }
        });
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setOnSubPoiItemClickListener(onSubPoiItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * convert calls onSubPoiItemClick with the row's bean and the tapped sub POI, and
     * onAddressItemClick with the row position.
     */
    public interface onSubPoiItemClickListener {
        void onSubPoiItemClick(AddressBean address, SubPoiItem subPoiItem);

        void onDeletaItemClick(int position);

        void onAddressItemClick(int position);
    }
}
