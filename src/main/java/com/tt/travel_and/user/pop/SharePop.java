/*
 * Shows a bottom sheet of four share targets and shares a link through ShareSDK's OnekeyShare. The
 * constructor inflates the layout and fills the grid. setShareMsg must supply the title, text and
 * URL before a tile is tapped, because the click handler and the per-platform callback both read
 * that message. show() dims the host activity to 0.8 alpha and anchors the window at the bottom of
 * its content view, and the dismiss listener restores 1.0. For those casts to work, the context
 * must be an Activity that is also a RootActivity.
 */
package com.tt.travel_and.user.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.LineGridView;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.CToast;
import com.tt.travel_and.home.adapter.ShareAdapter;
import com.tt.travel_and.home.bean.ShareBean;
import com.tt.travel_and.user.bean.ShareMsgBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SharePop extends PopupWindow {

    private LineGridView shareGrid;

    /**
     * This order is the grid order and the position the click handler indexes: WeChat, Moments,
     * Weibo, QQ.
     */
    private List<ShareBean> shareItems = new ArrayList<>();
    private ShareAdapter adapter;
    private Context context;
    private View contentView;
    /**
     * Set through setShareMsg. It must be set before any tile is tapped, because both the click
     * handler and the share callback read it.
     */
    private ShareMsgBean shareMsg;

    @SuppressLint("WrongConstant")
    @RequiresApi(api = 3)
    public SharePop(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent, so the layout root's own params are not applied; the window
        // size is set below instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_share, null);
        initViews();
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // An empty BitmapDrawable background is what lets a PopupWindow react to outside touches
        // and the back key on older Android versions. Removing it can stop outside taps from
        // dismissing the window.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        this.update();
    }

    public void setShareMsg(ShareMsgBean shareMsg) {
        this.shareMsg = shareMsg;
    }

    private void initViews() {
        shareGrid = (LineGridView) contentView.findViewById(R.id.lgv_share);
        shareItems.add(new ShareBean(Wechat.NAME, context.getString(R.string.common_wechat)));
        shareItems.add(new ShareBean(WechatMoments.NAME, context.getString(R.string.common_wechatmoments)));
        shareItems.add(new ShareBean(SinaWeibo.NAME, context.getString(R.string.common_weibo)));
        shareItems.add(new ShareBean(QQ.NAME, context.getString(R.string.common_qq)));
        adapter = new ShareAdapter(context, R.layout.item_share, shareItems);
        shareGrid.setAdapter(adapter);
        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes shareItems directly, so the adapter's list and this list must
                // stay the same. The window closes right after the share starts.
                shareToPlatform(shareItems.get(position).getPlatformName(), shareMsg.getShareUrl());
                dismiss();
            }
        });
        // Every dismissal, whether by tile tap, outside touch or back key, restores the full
        // opacity that show() dimmed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ((RootActivity)context).backgroundAlpha(1.0f);
            }
        });
    }

    private void shareToPlatform(String platformName, final String shareUrl) {
        OnekeyShare oks = new OnekeyShare();
        // A null name skips setPlatform and leaves the choice of target to OnekeyShare.
        if (platformName != null) {
            oks.setPlatform(platformName);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 编辑页会回调该接口
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // The share image is decoded from a raw resource on every callback, before the
                // platform is checked.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.raw.icon_share_pic);
                //2.单独设置图+文
                if ("SinaWeibo".equals(platform.getName())) {
                    // Platforms are matched by the names ShareSDK reports. A name outside these
                    // four leaves paramsToShare unchanged.
                    paramsToShare.setTitle(shareMsg.getShareTitle());
                    paramsToShare.setText(shareMsg.getShareTxt());
                    paramsToShare.setImageData(bitmap);
                    paramsToShare.setUrl(shareUrl);
                }
                //3.微信单独
                if ("Wechat".equals(platform.getName())) {
                    paramsToShare.setTitle(shareMsg.getShareTitle());
                    paramsToShare.setText(shareMsg.getShareTxt());
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageData(bitmap);
                    // WeChat and Moments are forced to the webpage share type so that the link URL
                    // is what gets shared.
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                //4.朋友圈单独
                if ("WechatMoments".equals(platform.getName())) {
                    paramsToShare.setTitle(shareMsg.getShareTitle());
                    paramsToShare.setText(shareMsg.getShareTxt());
                    paramsToShare.setImageData(bitmap);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                }
                //5.QQ单独
                if ("QQ".equals(platform.getName())) {
                    paramsToShare.setTitle(shareMsg.getShareTitle());
                    // QQ takes the link as the title URL and is given no share type.
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText(shareMsg.getShareTxt());
                    paramsToShare.setImageData(bitmap);
                }
            }
        });

        // Only completion and error show a toast; a cancel gives no feedback.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                CToast.showLong(context.getString(R.string.recommend_share_com));
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                CToast.showLong(context.getString(R.string.recommend_share_fail));
            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        });
        oks.show(context);
    }

    public void show() {
        ((RootActivity) context).backgroundAlpha(0.8f);
        // Anchored at bottom centre of the activity's content view with no offset; the cast needs
        // an Activity context.
        this.showAtLocation((View) ((Activity) context).findViewById(android.R.id.content), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
