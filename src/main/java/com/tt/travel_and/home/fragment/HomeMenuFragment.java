/*
 * Side-menu fragment that shows the current user's avatar, name and phone, and sends taps on its
 * entries to other screens. showUserInfo fills the header from UserManager in initData and again
 * on every onResume through refreshView, so changes made on other screens appear when the menu
 * comes back. All menu taps reach handleClick through the generated binding, which switches on the
 * view id.
 */
package com.tt.travel_and.home.fragment;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.CommonWebActivity;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.common.mvp.fragment.BaseFragment;
import com.tt.travel_and.common.mvp.presenter.impl.DefaultPresenterImpl;
import com.tt.travel_and.common.mvp.view.IBaseView;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.widget.CircleImageView;
import com.tt.travel_and.news.activity.NewsActivity;
import com.tt.travel_and.setting.activity.SettingActivity;
import com.tt.travel_and.trip.activity.MyOrderActivity;
import com.tt.travel_and.user.activity.CustomerServiceActivity;
import com.tt.travel_and.user.activity.LoginActivity;
import com.tt.travel_and.user.activity.MyInvoicesActivity;
import com.tt.travel_and.user.activity.UserMessageActivity;
import com.tt.travel_and.user.activity.UserRecommendHomeActivity;
import com.tt.travel_and.user.activity.UserWalletActivity;

public class HomeMenuFragment extends BaseFragment<IBaseView, DefaultPresenterImpl> implements IBaseView {
    @BindView(R.id.civ_home_menu_head)
    CircleImageView mCivHomeMenuHead;
    @BindView(R.id.tv_home_menu_name)
    TextView mTvHomeMenuName;
    @BindView(R.id.tv_home_menu_phone)
    TextView mTvHomeMenuPhone;

    @Override
    protected void initData() {
        showUserInfo();
    }

    /**
     * With a logged-in user, the avatar URL is a fixed host prefix plus the user's picture path,
     * loaded through mGlideUtil together with the default head mipmap. With no user, the header is
     * reset to that mipmap and blank text, so stale details are cleared on the next refresh.
     */
    private void showUserInfo() {
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            mGlideUtil.setImg(R.mipmap.icon_home_menu_head, "https://cs.rides.example/" + UserManager.getInstance().getCurrentLoginUser().getUserPicture(), mCivHomeMenuHead);
            // A nickname that StringUtil.isNotEmpty rejects is shown as an empty string.
            mTvHomeMenuName.setText(StringUtil.isNotEmpty(UserManager.getInstance().getCurrentLoginUser().getNickName()) ?
                    UserManager.getInstance().getCurrentLoginUser().getNickName() : "");
            mTvHomeMenuPhone.setText(UserManager.getInstance().getCurrentLoginUser().getPhoneNumber());
        } else {
            mCivHomeMenuHead.setImageResource(R.mipmap.icon_home_menu_head);
            mTvHomeMenuName.setText("");
            mTvHomeMenuPhone.setText("");
        }
    }

    public void setDrawerLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    private DrawerLayout drawerLayout;

    /**
     * The presenter is a plain DefaultPresenterImpl; this fragment adds no presenter logic of its
     * own.
     */
    @Override
    protected void initView() {
        setPresenter(new DefaultPresenterImpl());
    }

    /**
     * Five entries (head, trip, wallet, recommend, bill) require login and send a logged-out user
     * to LoginActivity instead. Messages, customer service, settings and the guide page open
     * directly, and the driver and about-us entries only show a toast. The shared Intent gets a
     * target class only in the branch taken.
     */
    @OnClick({R.id.civ_home_menu_head, R.id.ll_home_menu_trip, R.id.ll_home_menu_msg, R.id.ll_home_menu_customer_service,
            R.id.ll_home_menu_wallet, R.id.ll_home_menu_driver, R.id.ll_home_menu_setting, R.id.ll_home_menu_about_us, R.id.ll_home_menu_recommend,
            R.id.ll_home_menu_question, R.id.ll_home_menu_bill})
    public void handleClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.civ_home_menu_head:
                // Login is tested here with isUserLogin, while showUserInfo tests
                // getCurrentLoginUser for null; these are two separate calls.
                if (UserManager.getInstance().isUserLogin()) {
                    intent.setClass(mContext, UserMessageActivity.class);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_home_menu_trip:
                if (UserManager.getInstance().isUserLogin()) {
                    intent.setClass(mContext, MyOrderActivity.class);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_home_menu_msg:
                intent.setClass(mContext, NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_menu_customer_service:
                intent.setClass(mContext, CustomerServiceActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_menu_wallet:
                if (UserManager.getInstance().isUserLogin()) {
                    intent.setClass(mContext, UserWalletActivity.class);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_home_menu_driver:
                toast("成为司机");
                break;
            case R.id.ll_home_menu_setting:
                intent.setClass(mContext, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_home_menu_about_us:
                toast("关于我们");
                break;
            case R.id.ll_home_menu_recommend:
                if (UserManager.getInstance().isUserLogin()) {
                    intent.setClass(mContext, UserRecommendHomeActivity.class);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_home_menu_question:
                intent.setClass(mContext, CommonWebActivity.class);
                // The page address and title travel to CommonWebActivity as the urlPath and
                // urlTitle extras.
                intent.putExtra("urlPath", "https://wx.rides.example/FAQ/");
                intent.putExtra("urlTitle", "天津站上车点指引");
                startActivity(intent);
                break;
            case R.id.ll_home_menu_bill:
                if (UserManager.getInstance().isUserLogin()) {
                    intent.setClass(mContext, MyInvoicesActivity.class);
                    startActivity(intent);
                } else {
                    goActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Public, so the host can redraw the header without waiting for onResume.
     */
    public void refreshView() {
        showUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume lets the header follow a login, logout or profile edit done
        // in activities launched from this menu.
        refreshView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_menu;
    }
}
