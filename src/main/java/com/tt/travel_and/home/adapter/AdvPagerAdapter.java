/*
 * Supplies the pages of a ViewPager that shows advertisement images in a seemingly endless loop.
 * getCount reports a fixed large count, and each page position wraps onto the image list with a
 * modulo. instantiateItem inflates the item layout, loads the wrapped image URL through GlideUtil
 * and adds the view to the container. It also attaches a click listener that opens
 * CommonWebActivity with the matching ad's jump URL. destroyItem removes that same view, and
 * isViewFromObject works because the page object returned is the view itself.
 */
package com.tt.travel_and.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.CommonWebActivity;
import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.home.bean.AdvertiseItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * viewPage广告适配器
 */

public class AdvPagerAdapter extends PagerAdapter {

    private List<String> imageUrls = new ArrayList<>();
    private List<AdvertiseItemBean> advertiseItems = new ArrayList<>();
    private Context context;

    // 设置无限
    private final int loopCount = 10000;

    public AdvPagerAdapter(Context context, List<String> imageUrls, List<AdvertiseItemBean> advertiseItems) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.advertiseItems = advertiseItems;
    }

    @Override
    public int getCount() {
        // The fixed 10000 replaces the list size, so the user can keep swiping while positions
        // wrap back over the same images.
        return loopCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_home_adv, container, false);
        ImageView ivHomeAdvItem = view.findViewById(R.id.iv_home_adv_item);

        // imageUrls must not be empty, or the modulo divides by zero. With 3 images, position 7
        // gives index 1. advertiseItems is read at the same index, so it needs at least as many
        // entries as imageUrls.
        final int index = position % imageUrls.size();
        new GlideUtil(context).setImg(imageUrls.get(index), ivHomeAdvItem);
        ivHomeAdvItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a jump flag of exactly 1 opens the web page; any other value makes the tap
                // do nothing.
                if (1 == advertiseItems.get(index).getJump()) {
                    Intent intent = new Intent(context, CommonWebActivity.class);
                    intent.putExtra("urlPath", advertiseItems.get(index).getJumpUrl());
                    context.startActivity(intent);
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {

    }
}
