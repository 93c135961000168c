/*
 * Fragment that only gives RootFragment its layout id; initViews does nothing.
 */
package com.tt.travel_and.home.fragment;

import com.tt.travel_and.R;
import com.tt.travel_and.common.fragment.RootFragment;

public class HomeFastLinFragment extends RootFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_fast_lin;
    }

    @Override
    protected void initViews() {

    }
}
