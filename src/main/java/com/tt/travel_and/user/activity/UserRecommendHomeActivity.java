/*
 * Referral home screen: on creation it asks the presenter for referral data and builds the share
 * popup, message dialog and an empty share bean. When the data arrives, a share URL with the
 * member and referral ids is built, stored with a title and text in the bean, and handed to the
 * popup. The top-right share icon and the share-now button open the popup only once that URL
 * exists, the face button opens UserRecommendActivity, and the message text opens the dialog.
 */
package com.tt.travel_and.user.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.user.bean.ShareMsgBean;
import com.tt.travel_and.user.bean.UserRecommendBean;
import com.tt.travel_and.user.pop.SharePop;
import com.tt.travel_and.user.presenter.impl.UserRecommendHomePresenterImpl;
import com.tt.travel_and.user.util.ShareMsgDialog;
import com.tt.travel_and.user.view.UserRecommendHomeView;

public class UserRecommendHomeActivity extends BaseActivity<UserRecommendHomeView, UserRecommendHomePresenterImpl> implements UserRecommendHomeView {
    private String shareUrl;
    private ShareMsgBean shareMsgBean;

    @Override
    protected void initView() {
        setPresenter(new UserRecommendHomePresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_recommend_home;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBackButton();
        // Checks shareUrl rather than shareMsgBean, but getUserRecommendSuc sets both together, so
        // either shows whether data has arrived.
        setRightImage(R.mipmap.icon_top_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(shareUrl)) {
                    toast(getString(R.string.recommend_share_warn_no_msg));
                    return;
                }
                sharePop.show();
            }
        });
        // initShareViews must have run before getUserRecommendSuc, which uses shareMsgBean and
        // sharePop.
        loadRecommend();
        initShareViews();
    }

    private void loadRecommend() {
        presenter.getUserRecommend("member","member");
    }

    @OnClick({R.id.btn_share_now, R.id.btn_share_face, R.id.tv_share_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_share_now:
                // The null check covers clicks before initShareViews; an empty URL means the
                // referral data has not arrived yet.
                if (null == shareMsgBean || StringUtil.isEmpty(shareMsgBean.getShareUrl())) {
                    toast(getString(R.string.recommend_share_warn_no_msg));
                    return;
                }
                sharePop.show();
                break;
            case R.id.btn_share_face:
                goActivity(UserRecommendActivity.class);
                break;
            case R.id.tv_share_msg:
                // The message dialog opens without any data check.
                shareMsgDialog.show();
                break;
        }
    }

    /**
     * Created in initShareViews and reused for every click; null until onCreate has run.
     */
    SharePop sharePop;
    ShareMsgDialog shareMsgDialog;

    private void initShareViews() {
        sharePop = new SharePop(activity);
        shareMsgDialog = new ShareMsgDialog(activity);
        // Starts empty; its fields are filled only in getUserRecommendSuc.
        shareMsgBean = new ShareMsgBean();
    }

    @Override
    public void getUserRecommendSuc(UserRecommendBean userRecommendBean) {
        // For member id 42 and recommend id 7 the URL ends with ?currentId=42&recommendId=7.
        shareUrl = "https://share.example/share/inviteNew/?currentId="+ UserManager.getInstance().getMemberId()+"&recommendId=" + userRecommendBean.getRecommendId();
        shareMsgBean.setShareUrl(shareUrl);
        shareMsgBean.setShareTitle(getString(R.string.recommend_share_gift));
        shareMsgBean.setShareTxt(getString(R.string.recommend_share_gift_msg));

        // Hands the filled bean to the popup, after which the checks above let it be shown.
        sharePop.setShareMsg(shareMsgBean);
    }
}
