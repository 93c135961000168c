/*
 * Shows the title and body of one news message whose id arrives in the "messageId" intent extra.
 * The id is read on creation and, if present, passed to NewsDetailPresenterImpl. The presenter
 * calls back getNewsDetailSuc with the loaded message, or shows error pages that offer a retry.
 */
package com.tt.travel_and.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.news.bean.NewsDetailBean;
import com.tt.travel_and.news.presenter.impl.NewsDetailPresenterImpl;
import com.tt.travel_and.news.view.NewsDetailView;

public class NewsDetailActivity extends BaseActivity<NewsDetailView, NewsDetailPresenterImpl> implements NewsDetailView {
    @BindView(R.id.tv_new_detail_title)
    TextView mTvNewDetailTitle;
    @BindView(R.id.tv_new_detail_msg)
    TextView mTvNewDetailMsg;

    private String messageId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.notify_new_detail_title));
        initBackButton();
        initThrowLayout();
    }

    @Override
    protected void initView() {
        setPresenter(new NewsDetailPresenterImpl());
    }

    private void initThrowLayout(){
        messageId=getIntent().getStringExtra("messageId");
        // With a missing or empty id no request is made, and the two text views keep whatever the
        // layout gives them.
        if (StringUtil.isNotEmpty(messageId)){
            presenter.getNewsDetail(messageId);
        }
    }

    @Override
    public void getNewsDetailSuc(NewsDetailBean newsDetailBean) {
        mTvNewDetailTitle.setText(newsDetailBean.getMessageTitle());
        // Title and content come from the same response, so the two views are always filled
        // together.
        mTvNewDetailMsg.setText(newsDetailBean.getMessageContent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_detail;
    }
}
