/*
 * Shows the logged-in user's profile read-only and opens the edit screen. onCreate registers on
 * the event bus, sets the title and, only when a user is logged in, asks the presenter for fresh
 * info by member id. getUserInfoSuc draws the result and only then shows the edit button. A
 * UserInfoBean posted on the bus, as the edit screen does after an upload or save, redraws the
 * same views on the main thread. onDestroy undoes the registration.
 */
package com.tt.travel_and.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.LogUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.widget.CircleImageView;
import com.tt.travel_and.user.bean.UserInfoBean;
import com.tt.travel_and.user.bean.UserSiftBean;
import com.tt.travel_and.user.presenter.impl.UserMessagePresenterImpl;
import com.tt.travel_and.user.view.UserMessageView;

import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.CropOptions;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心 个人信息界面
 */

public class UserMessageActivity
        extends BaseActivity<UserMessageView, UserMessagePresenterImpl> implements
        UserMessageView {


    @BindView(R.id.civ_usermessgae_head)
    CircleImageView mCivUsermessgaeHead;
    @BindView(R.id.tv_usermessage_nickname)
    TextView mTvUsermessageNickname;
    @BindView(R.id.tv_usermessage_sex)
    TextView mTvUsermessageSex;
    @BindView(R.id.tv_usermessage_birthday)
    TextView mTvUsermessageBirthday;
    /**
     * Made visible only in getUserInfoSuc, so editing is offered only after a successful load.
     */
    @BindView(R.id.btn_usermessage_edit)
    Button   mBtnUsermessageEdit;

    private List<UserSiftBean> userSiftList;

    @Override
    protected void initView() {
        // The presenter is assigned here rather than in onCreate; loadUserInfo needs it to be set
        // by the time super.onCreate returns.
        setPresenter(new UserMessagePresenterImpl());
    }

    private TakePhoto takePhoto;
    private Uri photoUri;//拍照地址
    private CropOptions cropOptions;//裁剪参数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before the load means updates posted while this screen is open are received;
        // it is paired with the unregister in onDestroy.
        EventBusUtil.register(activity);
        initBackButton();
        setTitleText2(getString(R.string.user_message_title));
        loadUserInfo();
    }

    private void loadUserInfo() {
        // With no logged-in user, no request is made and getUserInfoSuc never runs.
        if (UserManager.getInstance().getCurrentLoginUser() != null) {
            presenter.getUserInfo(UserManager
                    .getInstance().getMemberId());
        }
    }

    /**
     * MAIN thread mode keeps the view updates on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserInfo(UserInfoBean userInfo) {
        LogUtils.e("更新用户信息");
        showUserInfo(userInfo);
    }

    @Override
    public void getUserInfoSuc(UserInfoBean userInfo) {
        showUserInfo(userInfo);
        mBtnUsermessageEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Shared by the load result and bus events. Empty fields and sex codes other than "1" or "2"
     * leave the current text as it is.
     */
    private void showUserInfo(UserInfoBean userInfo) {
        glideUtil.setImg(R.mipmap.icon_home_message_small_head,
                "https://images.example/" + userInfo.getUserPicture(),
                mCivUsermessgaeHead);

        if (StringUtil.isNotEmpty(userInfo.getNickName())) {
            mTvUsermessageNickname.setText(userInfo.getNickName());
        }

        if (StringUtil.isNotEmpty(userInfo.getBirths())) {
            mTvUsermessageBirthday.setText(userInfo.getBirths());
        }

        if (StringUtil.isNotEmpty(userInfo.getSex())) {
            if (StringUtil.equals(userInfo.getSex(), "1")) {
                mTvUsermessageSex.setText(getString(R.string.user_message_edit_sex_man));
            } else if (StringUtil.equals(userInfo.getSex(), "2")) {
                mTvUsermessageSex.setText(getString(R.string.user_message_edit_sex_woman));
            }
        }
    }

    @Override
    public void uploadSuc() {
    }

    @OnClick(R.id.btn_usermessage_edit)
    public void clickEdit(View view) {
        // The edit screen reads the current user from UserManager itself, so nothing is passed
        // along.
        goActivity(UserEditMessageActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(activity);
    }
}
