/*
 * Serves a fixed list of fragments to a ViewPager: getItem returns the fragment at a position and
 * getCount returns the list size.
 */
package com.tt.travel_and.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tt.travel_and.common.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 顶部菜单适配器
 */

public class HomeMenuAdapter  extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    public HomeMenuAdapter(FragmentManager fm, List<Fragment> fragmentList) {

        super(fm);

        // When the check fails, the field keeps its empty initial list, so getCount returns 0.
        // Otherwise the caller's list is kept by reference, not copied.
        if (CollectionUtil.isNotEmpty(fragmentList)){

            fragments=fragmentList;

        }
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);

    }

    @Override
    public int getCount() {

        return fragments.size();

    }

}
