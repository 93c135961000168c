/*
 * Shows a non-cancelable dialog of advertisement images passed in through its arguments.
 * onCreateView inflates the layout, binds views with ButterKnife, and copies the "advMsg" URL list
 * and the "advMsgs" item list out of the arguments. It then picks a layout: a single image goes
 * into a plain ImageView, and any other count goes into a ViewPager driven by an auto-advancing
 * IndicatorView. onActivityCreated styles the dialog window, and the close button is the only
 * dismiss path set up here.
 */
package com.tt.travel_and.home.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.GlideUtil;
import com.tt.travel_and.base.widget.IndicatorView;
import com.tt.travel_and.home.adapter.AdvPagerAdapter;
import com.tt.travel_and.home.bean.AdvertiseItemBean;

import java.util.ArrayList;
import java.util.List;

public class AdvDialogFragment extends DialogFragment {
    @BindView(R.id.rl_home_adv)
    ViewGroup mRlHomeAdv;
    @BindView(R.id.vp_home_adv)
    ViewPager mVpHomeAdv;
    @BindView(R.id.iv_home_adv)
    IndicatorView mIvHomeAdv;
    @BindView(R.id.rl_home_one)
    ViewGroup mRlHomeOne;
    @BindView(R.id.iv_home_one)
    ImageView mIvHomeOne;
    @BindView(R.id.iv_home_adv_close)
    ImageView mIvHomeAdvClose;
    Unbinder unbinder;
    View rootView;
    private AdvPagerAdapter pagerAdapter;
    /**
     * Cleared and refilled in loadArguments, so a recreated view does not keep earlier URLs.
     */
    private List<String> advImages = new ArrayList<>();
    private List<AdvertiseItemBean> advItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_adv, container, false);
        // Binding must come before setupViews, which touches the bound views; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        loadArguments();
        setupViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature has to run before super.onActivityCreated, which sets the dialog's
        // content view; Android rejects window features requested after content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        // Back presses and outside touches are both disabled, which leaves the close button as the
        // way out.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void loadArguments() {
        Bundle argument = getArguments();
        // Both keys are expected; a missing bundle or a missing "advMsg" list throws when it is
        // read or added below.
        List<String> imgUrl = (List<String>) argument.getSerializable("advMsg");
        advItems = (List<AdvertiseItemBean>) argument.getSerializable("advMsgs");
        advImages.clear();
        advImages.addAll(imgUrl);
    }

    private void setupViews() {
        // Exactly one URL uses the single-image view. Zero, or two and more, take the pager
        // branch, and the indicator gets the URL count as its page count.
        if (advImages.size() == 1) {
            mRlHomeOne.setVisibility(View.VISIBLE);
            mRlHomeAdv.setVisibility(View.INVISIBLE);
            mIvHomeAdv.setVisibility(View.INVISIBLE);
            GlideUtil util = new GlideUtil(getContext());
            util.setImg(advImages.get(0), mIvHomeOne);
        } else {
            pagerAdapter = new AdvPagerAdapter(getActivity(), advImages, advItems);
            mVpHomeAdv.setAdapter(pagerAdapter);
            mIvHomeAdv.setViewPager(advImages.size(), mVpHomeAdv);
            mIvHomeAdv.startAutoFlow(3500);
        }
        mIvHomeAdvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }
}
