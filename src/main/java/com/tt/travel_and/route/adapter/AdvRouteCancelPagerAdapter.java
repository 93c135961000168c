/*
 * Shows a list of image strings in a pager that seems to loop without end. getCount reports a
 * fixed virtual page count, and instantiateItem folds each virtual position back onto the list
 * with a modulo before inflating a fresh page and loading its image with rounded corners through
 * GlideUtil. Each page view is added to the container when created, removed when destroyed, and
 * serves as its own page key.
 */
package com.tt.travel_and.route.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvRouteCancelPagerAdapter extends PagerAdapter {

    /**
     * Virtual pages run from 0 to 9999; with 3 images, page 9999 maps to 9999 % 3 = 0, the first
     * image.
     */
    private final int loopCount = 10000;
    private Context context;
    private List<String> images = new ArrayList<>();

    public AdvRouteCancelPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A fixed 10000 pages gives the looping effect; an empty image list yields no pages.
        return images.isEmpty() ? 0 : loopCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the page key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the page is added exactly once, by the explicit addView
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_route_cancel_adv,container,false);
        ImageView ivAdvItem = (ImageView) view.findViewById(R.id.iv_adv_item);
        // map the virtual looping position onto the real image list
        int newPosition = position % images.size();
        GlideUtil glideUtil = new GlideUtil(context);
        glideUtil.setImgRound(context,images.get(newPosition),ivAdvItem);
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
