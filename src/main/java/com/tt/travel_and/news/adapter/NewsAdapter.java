/*
 * Renders each NewsBean in the list given to the constructor into the supplied item layout,
 * showing the bean's title and content.
 */
package com.tt.travel_and.news.adapter;

import android.content.Context;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.recyclerview.CommonAdapter;
import com.tt.travel_and.common.adapter.recyclerview.base.ViewHolder;
import com.tt.travel_and.news.bean.NewsBean;

import java.util.List;

public class NewsAdapter extends CommonAdapter<NewsBean> {
    public NewsAdapter(Context context, int layoutId, List<NewsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, NewsBean newsBean, int position) {
        // position is unused; each row's text comes from newsBean alone.
        holder.setText(R.id.tv_news_list_name, newsBean.getMessageTitle());
        holder.setText(R.id.tv_news_list_message, newsBean.getMessageContent());
    }
}
