/*
 * Lets the logged-in user change their avatar, nickname, sex and birthday. onCreate builds the
 * popup option lists and reads the current user, fills the views from that user, then sets up
 * TakePhoto with compression, square cropping and a temp output file. Row taps open a popup, the
 * keyboard or the birthday picker. Avatar picks come back through takeSuccess, which shows the
 * image at once and hands the file to the presenter for upload. The complete button checks the
 * three fields, turns the sex label back into "1" or "2" and calls upUserInfo. Both presenter
 * success callbacks save the user JSON under "userInfo" and post it on the event bus.
 */
package com.tt.travel_and.user.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseTakePhotoActivity;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.PhotoBitmapUtils;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.utils.JSONUtil;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.widget.CircleImageView;
import com.tt.travel_and.user.bean.UserInfoBean;
import com.tt.travel_and.user.bean.UserSiftBean;
import com.tt.travel_and.user.presenter.impl.UserEditMessagePresenterImpl;
import com.tt.travel_and.user.util.BirthdayPickView;
import com.tt.travel_and.user.view.UserEditMessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * 个人中心 编辑个人信息 界面
 */

public class UserEditMessageActivity extends BaseTakePhotoActivity<UserEditMessageView, UserEditMessagePresenterImpl>
        implements UserEditMessageView {
    @BindView(R.id.civ_usermessgae_edit_head)
    CircleImageView mCivUsermessgaeHead;
    @BindView(R.id.et_usermessage_edit_nickname)
    EditText        mEtUsermessageEditNickname;
    @BindView(R.id.tv_usermessage_edit_birthday)
    TextView        mTvUsermessageEditBirthday;
    @BindView(R.id.tv_usermessage_edit_sex)
    TextView        mTvUsermessageEditSex;

    /**
     * Order matters: position 0 is the camera and 1 is the gallery, and the avatar popup handler
     * relies on these positions.
     */
    private List<UserSiftBean> headOptions;
    /**
     * Position 0 is man (code "1") and 1 is woman (code "2"). Both the sex popup and the mapping
     * at submit rely on this order.
     */
    private List<UserSiftBean> sexOptions;

    /**
     * Taken from the base class in initTakePhoto and null before then; the avatar popup uses it,
     * so initTakePhoto must run in onCreate.
     */
    private TakePhoto    takePhoto;
    /**
     * One file URI is made per activity instance and reused as the crop output for both the camera
     * and the gallery.
     */
    private Uri          photoUri;//拍照地址
    private CropOptions

            cropOptions;//裁剪参数
    private BirthdayPickView birthdayPickView;

    /**
     * Shared user object read in initOptions; uploadSuc changes its picture and saves it. initViews
     * dereferences it, so a null current user would fail there.
     */
    private UserInfoBean userInfo;

    @Override
    protected void createPresenter() {
        setPresenter(new UserEditMessagePresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(getString(R.string.user_message_edit_title));
        initBaseView();
        initOptions();
        initViews();
        initTakePhoto();

    }

    private void initOptions() {
        headOptions = new ArrayList<>();
        headOptions.add(new UserSiftBean(
                getString(R.string.user_message_edit_head_for_take_picture)));
        headOptions.add(new UserSiftBean(
                getString(R.string.user_message_edit_head_for_photograph)));

        sexOptions = new ArrayList<>();
        sexOptions.add(new UserSiftBean(getString(R.string.user_message_edit_sex_man)));
        sexOptions.add(new UserSiftBean(getString(R.string.user_message_edit_sex_woman)));

        // Must run before initViews, which reads every field of userInfo.
        userInfo = UserManager.getInstance().getCurrentLoginUser();
    }

    private void initViews() {
        // The URL is a fixed prefix plus the stored picture path, and the default small head icon
        // is passed along with it.
        glideUtil.setImg(R.mipmap.icon_home_message_small_head,
                "https://images.example/" + userInfo.getUserPicture(),
                mCivUsermessgaeHead);

        // An empty value leaves the layout's own text in place, and the same rule applies to the
        // birthday and sex below.
        if (StringUtil.isNotEmpty(userInfo.getNickName())) {
            mEtUsermessageEditNickname.setText(userInfo.getNickName());
        }

        if (StringUtil.isNotEmpty(userInfo.getBirths())) {
            mTvUsermessageEditBirthday.setText(userInfo.getBirths());
        }

        // Only the codes "1" and "2" are recognised. Any other code leaves the label unchanged,
        // and submit then rejects it unless the user picks a sex.
        if (StringUtil.isNotEmpty(userInfo.getSex())) {
            if (StringUtil.equals(userInfo.getSex(), "1")) {
                mTvUsermessageEditSex.setText(getString(R.string.user_message_edit_sex_man));
            } else if (StringUtil.equals(userInfo.getSex(), "2")) {
                mTvUsermessageEditSex.setText(getString(R.string.user_message_edit_sex_woman));

            }
        }

        // Created once. A chosen date is formatted by TimePickUtils into the birthday label, and
        // that label text is what submit later sends.
        birthdayPickView = new BirthdayPickView(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvUsermessageEditBirthday.setText(TimePickUtils.getDateStr(date));
            }
        });
    }

    private void initTakePhoto() {
        takePhoto = getTakePhoto();

        // Caps the compressed output at 50 * 1024 = 51200 bytes and 800 pixels.
        CompressConfig compressConfig
                = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
        // A 1:1 aspect with TakePhoto's own cropper keeps the avatar square.
        cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1)
                .setWithOwnCrop
                        (true).create();

        // Named by the current time in milliseconds, so each opening of this screen gets a new
        // file in a temp folder on external storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis()
                        + ".jpg");
        // Creates the temp folder on first use so the crop has somewhere to write.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        photoUri = Uri.fromFile(file);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        //对图片进行旋转的处理
        String amendRotatePhoto = PhotoBitmapUtils.amendRotatePhoto(result.getImage()
                .getOriginalPath(), activity);

        // The corrected local file is shown at once, before the upload finishes; uploadSuc later
        // reloads the image from the server path.
        Glide.with(this).load(amendRotatePhoto).into(mCivUsermessgaeHead);

        // Sends the phone number, the literal "fileimg" and the corrected file path; a successful
        // result comes back through uploadSuc.
        presenter.uploadHeader(UserManager
                .getInstance().getCurrentLoginUser().getPhoneNumber(), "fileimg",
                amendRotatePhoto);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * One handler serves all five clickable views, and the switch picks the branch by view id.
     */
    @OnClick({R.id.rl_usermessage_edit_head, R.id.rl_usermessage_edit_nickname, R.id.rl_usermessage_edit_sex,
            R.id.rl_usermessage_edit_birthday, R.id.btn_usermessage_complete_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.rl_usermessage_edit_head:
            showSingleListPopupWindow(headOptions, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //相机拍摄
                    if (position == 0) {
                        // Both pick modes write the cropped image to photoUri and report back
                        // through takeSuccess, takeFail or takeCancel.
                        takePhoto.onPickFromCaptureWithCrop(photoUri, cropOptions);
                    }
                    //相册选择
                    else if (1 == position) {
                        takePhoto.onPickFromGalleryWithCrop(photoUri, cropOptions);
                    }
                    // The popup is dismissed after any choice, including a position other than 0
                    // or 1.
                    listPopupWindow.dismiss();
                }
            });
            break;
        case R.id.rl_usermessage_edit_nickname:
            // Only opens the keyboard on the nickname field; the text itself is read at submit.
            showSoftKeyboard(mEtUsermessageEditNickname);
            break;
        case R.id.rl_usermessage_edit_sex:
            showSingleListPopupWindow(sexOptions, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //男
                    if (position == 0) {
                        // The label text is the only record of the chosen sex, and submit compares
                        // it against these same strings.
                        mTvUsermessageEditSex.setText(getString(R.string.user_message_edit_sex_man));
                    }
                    //女
                    else if (1 == position) {
                        mTvUsermessageEditSex.setText(getString(R.string.user_message_edit_sex_woman));
                    }
                    listPopupWindow.dismiss();
                }
            });
            break;
        case R.id.rl_usermessage_edit_birthday:
            birthdayPickView.show();
            break;
        case R.id.btn_usermessage_complete_edit:
            // Uses the StringUtil.isNotEmpty overload that takes the EditText; an empty nickname
            // shows a toast and stops submission.
            if (!StringUtil.isNotEmpty(mEtUsermessageEditNickname)) {
                toast(getString(R.string.user_message_no_edit_nickname));
                return;
            }
            String nickName = mEtUsermessageEditNickname.getText().toString();

            String sex;

            // Reverse mapping: a label equal to the man string gives "1" and one equal to the
            // woman string gives "2". Any other text, such as the layout default, stops with the
            // no-sex toast.
            if (StringUtil.equals(mTvUsermessageEditSex.getText().toString(),
                    getString(R.string.user_message_edit_sex_man))) {
                sex = "1";
            } else if (StringUtil.equals(mTvUsermessageEditSex.getText().toString(),
                    getString(R.string.user_message_edit_sex_woman))) {
                sex = "2";
            } else {
                toast(getString(R.string.user_message_no_edit_sex));
                return;
            }

            // The birthday label must hold text, which it gets either from the stored user or from
            // the picker.
            if (!StringUtil.isNotEmpty(mTvUsermessageEditBirthday)) {
                toast(getString(R.string.user_message_no_edit_birthday));
                return;
            }

            String births = mTvUsermessageEditBirthday.getText().toString();

            // Nothing is saved locally here; saving happens in upUserInfoSuc once the presenter
            // reports success.
            presenter.upUserInfo(nickName, sex, births);

            break;
        default:
            break;
        }
    }

    @Override
    public void uploadSuc(String data) {
        // Stores the returned server path on the shared userInfo, so the JSON saved next includes
        // it.
        userInfo.setUserPicture(data);
        glideUtil.setImg(R.mipmap.icon_home_message_small_head,
                "https://images.example/" + userInfo.getUserPicture(),
                mCivUsermessgaeHead);
        // Saves under "userInfo" and then posts, so subscribers such as the profile screen redraw;
        // this screen stays open.
        SPUtils.putString("userInfo", JSONUtil.objectToJSON(userInfo));
        EventBusUtil.post(userInfo);
    }

    @Override
    public void upUserInfoSuc(UserInfoBean userInfo) {
        toast(getString(R.string.user_message_edit_info_suc));
        SPUtils.putString("userInfo", JSONUtil.objectToJSON(userInfo));
        EventBusUtil.post(userInfo);
        finish();
    }
}
