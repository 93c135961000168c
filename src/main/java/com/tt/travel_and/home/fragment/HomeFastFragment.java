/*
 * Fragment whose only behavior is supplying its layout id to RootFragment; initViews is left
 * empty.
 */
package com.tt.travel_and.home.fragment;

import com.tt.travel_and.R;
import com.tt.travel_and.common.fragment.RootFragment;

public class HomeFastFragment extends RootFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_fast;
    }

    @Override
    protected void initViews() {

    }
}
