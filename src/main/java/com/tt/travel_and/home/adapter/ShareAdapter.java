/*
 * Binds ShareBean items into list rows. Each row shows the item's show name as text and picks an
 * icon by comparing that name with four localized platform strings from resources.
 */
package com.tt.travel_and.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.common.adapter.listview.CommonlyAdapter;
import com.tt.travel_and.common.adapter.listview.ViewHolderHelper;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.bean.ShareBean;

import java.util.List;

/**
 * @描述 分享适配器
 */

public class ShareAdapter extends CommonlyAdapter<ShareBean> {

    public ShareAdapter(Context context, int layoutId, List<ShareBean> dataList) {

        super(context, layoutId, dataList);

    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, ShareBean item, int position) {

        viewHolderHelper.setText(R.id.tv_share_name, item.getShowName());

        ImageView imShareImage = viewHolderHelper.getView(R.id.iv_share_name);

        // Matching uses showName, not platformName, so the icon follows the current language's
        // resource strings. A name that matches none of the four leaves the image view untouched,
        // and the first match wins.
        if (StringUtil.equals(item.getShowName(), mContext.getString(R.string.common_wechat))){

            imShareImage.setImageResource(R.drawable.ssdk_oks_classic_wechat);

        }else if (StringUtil.equals(item.getShowName(), mContext.getString(R.string.common_wechatmoments))) {

            imShareImage.setImageResource(R.drawable.ssdk_oks_classic_wechatmoments);

        }else if (StringUtil.equals(item.getShowName(),mContext.getString(R.string.common_weibo))) {

            imShareImage.setImageResource(R.drawable.ssdk_oks_classic_sinaweibo);

        }else if (StringUtil.equals(item.getShowName(), mContext.getString(R.string.common_qq))) {

            imShareImage.setImageResource(R.drawable.ssdk_oks_classic_qq);

        }

    }

}
