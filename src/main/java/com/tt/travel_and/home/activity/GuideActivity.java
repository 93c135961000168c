/*
 * Shows a full-screen, swipeable run of three guide images before the home screen. Once the views
 * are bound, onCreate sets an adapter on the pager and hands the pager to the indicator. Only the
 * last page shows a button. Tapping it stores the current app version under "app_version", opens
 * HomeActivity and finishes this screen, so back does not return to the guide.
 */
package com.tt.travel_and.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlobalUtil;
import com.tt.travel_and.base.widget.IndicatorView;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.SPUtils;

/**
 * 引导页
 */
public class GuideActivity extends RootActivity {
    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;
    @BindView(R.id.idv_guide)
    IndicatorView mIdvGuide;

    /**
     * Drawable ids in page order. The array length sets the page count, and its last index decides
     * which page gets the enter button, so adding an image moves the button to the new last page.
     */
    private Integer[] guideImages = new Integer[]{R.mipmap.bg_guide_one, R.mipmap.bg_guide_two, R.mipmap.bg_guide_three};

    private GuideAdapter guideAdapter;

    /**
     * 初始化之前
     */
    @Override
    protected void initBeforeContent() {
        //请求无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 取得布局LayoutID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * initThrowLayout must run after super.onCreate, because it uses mVpGuide and mIdvGuide, which
     * stay null until the view binding assigns them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initThrowLayout();
    }

    /**
     * 初始化引导页的适配器和指示器
     */
    private void initThrowLayout() {
        guideAdapter = new GuideAdapter();
        mVpGuide.setAdapter(guideAdapter);
        mIdvGuide.setViewPager(mVpGuide);
    }

    /**
     * 进入本APP，设置版本号
     */
    private void enterHome() {
        // The stored value is overwritten with the running version each time the guide is
        // completed.
        SPUtils.putAllString("app_version", GlobalUtil.getAppVersion(activity));
        goActivity(HomeActivity.class);
        finish();
    }

    /**
     * Builds each page on demand from guideImages; the page object it returns is the inflated view
     * itself.
     */
    private class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view as its key, so an identity check is enough to
            // match them.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_guide, container, false);
            ImageView ivGuideItem = view.findViewById(R.id.iv_guide_item);
            Button btnGuideItem = view.findViewById(R.id.btn_guide_item);
            ivGuideItem.setImageResource(guideImages[position]);
            // With three images only position 2 shows the button; other pages keep the layout's
            // default visibility. Each page is inflated fresh, so no listener carries over to
            // another position.
            if (position == guideImages.length - 1) {
                btnGuideItem.setVisibility(View.VISIBLE);
                btnGuideItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        enterHome();
                    }
                });
            }
            // The page must be in the container before it is returned; destroyItem later removes
            // this same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }
}
