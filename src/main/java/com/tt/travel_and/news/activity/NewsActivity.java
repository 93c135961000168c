/*
 * Shows a pull-to-refresh, load-more list of news items and opens a detail screen when one is
 * tapped. The activity owns newsList and hands that same list object to NewsAdapter. It then asks
 * NewsPresenterImpl for pages. The presenter calls back getNewsSuc to fill the list, and onReload,
 * onLoadFinished and onLoadAll to drive the list widget's refresh and load-more state.
 */
package com.tt.travel_and.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.widget.XRecyclerBlackView;
import com.tt.travel_and.common.adapter.recyclerview.MultiItemTypeAdapter;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.news.adapter.NewsAdapter;
import com.tt.travel_and.news.bean.NewsBean;
import com.tt.travel_and.news.presenter.impl.NewsPresenterImpl;
import com.tt.travel_and.news.view.NewsView;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity<NewsView, NewsPresenterImpl> implements XRecyclerBlackView.LoadingListener, NewsView {
    @BindView(R.id.xrv_news_list)
    XRecyclerBlackView mXrvNewsList;
    NewsAdapter adapter;
    List<NewsBean> newsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.notify_new_list_title));
        initBackButton();
        // presenter, set in initView, must already exist here. newsList is created before
        // initRecyclerView because the adapter keeps this very list and later sees every change
        // getNewsSuc makes.
        initThrowLayout();
        initRecyclerView();
    }

    @Override
    protected void initView() {
        setPresenter(new NewsPresenterImpl());
    }

    private void initThrowLayout(){
        newsList=new ArrayList<>();
         presenter.getNews("2,9","",true);
    }
    private void initRecyclerView(){
        adapter=new NewsAdapter(activity,R.layout.item_news,newsList);
        mXrvNewsList.setLayoutManager(new LinearLayoutManager(activity));
        mXrvNewsList.setAdapter(adapter);
        mXrvNewsList.setPullRefreshEnabled(true);
        mXrvNewsList.setLoadingMoreEnabled(true);
        mXrvNewsList.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        mXrvNewsList.setRefreshProgressStyle(22);//设置下拉刷新动画
        mXrvNewsList.setLoadingMoreProgressStyle(22);// 设置上拉刷新动画
        mXrvNewsList.setLoadingListener(this);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(activity,NewsDetailActivity.class);
                // The click position runs one ahead of newsList (position 1 is entry 0), so it is
                // shifted back. The id is sent as a string because NewsDetailActivity reads it
                // with getStringExtra.
                intent.putExtra("messageId",""+newsList.get(position-1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onRefresh() {
        // true makes the presenter start from a new page state and clear the list on success;
        // onLoadMore passes false to append instead.
        presenter.getNews("2,9","",true);
    }

    @Override
    public void onLoadMore() {
        presenter.getNews("2,9","",false);
    }

    @Override
    public void onReload() {
        // The presenter calls this at the start of every refresh, so load-more works again after
        // onLoadAll turned it off.
        mXrvNewsList.setLoadingMoreEnabled(true);
    }

    @Override
    public void onLoadFinished() {
        // Both indicators are stopped because the same callback ends either a refresh or a
        // load-more.
        mXrvNewsList.refreshComplete();
        mXrvNewsList.loadMoreComplete();
    }

    @Override
    public void onLoadAll() {
        mXrvNewsList.setLoadingMoreEnabled(false);
    }

    @Override
    public void getNewsSuc(List<NewsBean> list, boolean refresh) {
        // A refresh replaces the list, while a load-more appends to it; an empty result on refresh
        // still leaves the list cleared.
        if (refresh){
            newsList.clear();
        }
        newsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news;
    }
}
