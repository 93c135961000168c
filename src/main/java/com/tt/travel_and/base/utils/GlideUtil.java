package com.tt.travel_and.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tt.travel_and.common.net.manager.ServerSetting;
import com.tt.travel_and.common.utils.DisplayUtil;

/**
 * 图片加载（Glide）。
 */
public class GlideUtil {
    private final Context context;

    public GlideUtil(Context context) {
        this.context = context;
    }

    /** The address to load: the server setting moves it, as it does every request. */
    private static String address(String url) {
        return url == null ? null : ServerSetting.rewrite(url);
    }

    public void setImg(String url, ImageView imageView) {
        Glide.with(context).load(address(url)).into(imageView);
    }

    /**
     * The resource is shown while loading and when the url cannot be loaded.
     */
    public void setImg(int defaultRes, String url, ImageView imageView) {
        Glide.with(context).load(address(url))
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /** 圆角图片 */
    public void setImgRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(address(url))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(context, 8))))
                .into(imageView);
    }
}
