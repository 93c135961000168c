/*
 * Lets the user add or edit one passenger entry: an address picked in a search panel, a name, a
 * phone number, a passenger count and a luggage count. At start, the passenger list for the
 * current address type is read from SPUtils as JSON. clickComplete adds or replaces the entry,
 * checks the totals, writes the list back under the same key and then closes the screen. The
 * chosen address arrives as a BehalfAddressBean event on the main thread and is copied into the
 * start or end point of the entry. The pickers pass memberNum, isCharter and luggageNum to
 * clickComplete through fields.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.widget.pickview.CusOptionPickView;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.SPUtils;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.utils.VerifyUtil;
import com.tt.travel_and.route.bean.BehalfAddressBean;
import com.tt.travel_and.search.fragment.SearchCompanyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The SearchLisenter implementation lets the search fragment call onBack to close the panel;
 * onSearch, onLocation and the permission callbacks are empty.
 */
public class BehalfCompanyActivity extends RootActivity implements PermissionListener,SearchCompanyFragment.SearchLisenter {

    @BindView(R.id.et_behalf_company_name)
    EditText mEtBehalfName;
    @BindView(R.id.ll_behalf_company_address_book)
    LinearLayout mLlBehalfAddressBook;
    @BindView(R.id.et_behalf_company_phone_num)
    EditText mEtBehalfPhoneNum;
    @BindView(R.id.btn_behalf_company_complete)
    Button mBtnBehalfComplete;
    @BindView(R.id.et_behalf_company_address)
    TextView mEtBehalfCompanyAddress;
    SearchCompanyFragment addressFragment;
    @BindView(R.id.tv_behalf_company_pepole_num)
    TextView mTvBehalfCompanyPepoleNum;
    @BindView(R.id.tv_behalf_company_lug_num)
    TextView mTvBehalfCompanyLugNum;
    private CusOptionPickView pepoleNumPicker;
    private CusOptionPickView lugNumPicker;

    private List<String> lugNumOptions;//行李数量选择器数据源
    private List<String> pepoleNumOptions;//乘客人数选择器数据源
    /**
     * Defaults are one passenger and zero luggage; an edited entry starts from its stored counts,
     * the picker callbacks change them, and clickComplete copies them into the entry.
     */
    private int memberNum = 1;//乘车乘客人数
    private int isCharter = 0;//是否包车
    private int luggageNum = 0;//托运行李数量
    private BehalfAddressBean behalfAddress;//单条乘客信息
    /**
     * Starts empty and is replaced by the stored list when one exists; when editing,
     * addressPosition indexes into it.
     */
    private List<BehalfAddressBean> addressList = new ArrayList<>();//乘客信息列表
    private int addressType;//地址类型：出发地 目的地
    private int addressPosition;//当前编辑乘客地址的位置下标
    private boolean isEditing;//是否进入编辑状态
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventAddress receives addresses only
        // while this screen exists.
        EventBusUtil.register(this);
        setTitleText2(getString(R.string.behalf_company_title));
        initBackButton();
        initThrowLayout();
        initFields();
        initPickers();
        // toggleSearchFragment runs 200 ms after creation; since the panel has not been added yet,
        // this first call adds and shows it, for new and edited entries alike.
        new HandlerUtil().handlerForDelayed(200L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int tick) {
                toggleSearchFragment();
            }
        });

    }

    /**
     * 接收上个界面传递过来的地址数据
     */
    private void initThrowLayout() {
        // Missing extras give address type 0 and position 0; a null behalfAddress means a new
        // entry.
        addressType = getIntent().getIntExtra("behalfAddressType", 0);
        behalfAddress = getIntent().getParcelableExtra("behalfAddress");
        addressPosition = getIntent().getIntExtra("behalfAddressPosition", 0);
        // The key is the prefix plus the type; for example, type 1 reads behalfAddressList1, so
        // each type keeps its own list. An empty or missing value keeps the empty list.
        String addresslist = SPUtils.getString("behalfAddressList" + addressType, "");
        if (StringUtil.isNotEmpty(addresslist)) {
            addressList = new Gson().fromJson(addresslist, new TypeToken<List<BehalfAddressBean>>() {
            }.getType());
        }
    }

    private void initFields() {
        // One fragment instance is created here and reused by every toggle.
        addressFragment = new SearchCompanyFragment();
        if (1 == addressType) {
            mEtBehalfCompanyAddress.setHint(getString(R.string.behalf_company_hint_go));
        } else {
            mEtBehalfCompanyAddress.setHint(getString(R.string.behalf_company_hint_in));
        }
        if (null != behalfAddress) {//若是编辑别人代叫，则初始化填写的信息
            isEditing = true;
            mEtBehalfCompanyAddress.setText(behalfAddress.getBehalfAddress().getAddress());
            mEtBehalfName.setText(behalfAddress.getPassengerName());
            // getBehalfAddress() and getPassengerPhone() are dereferenced without checks, so an
            // entry passed in for editing needs both.
            mEtBehalfPhoneNum.setText(behalfAddress.getPassengerPhone().trim());
            // The labels show the stored counts, and memberNum and luggageNum start from them
            // until a picker callback runs.
            memberNum = behalfAddress.getMemberNum();
            luggageNum = behalfAddress.getLuggageNum();
            mTvBehalfCompanyPepoleNum.setText(behalfAddress.getMemberNum() + getString(R.string.behalf_company_pepole_num));
            mTvBehalfCompanyLugNum.setText(behalfAddress.getLuggageNum() + getString(R.string.behalf_company_lug_num));
        } else {//新增乘客
            isEditing = false;
            // A fresh bean has no address, so clickComplete refuses it until an address event
            // arrives.
            behalfAddress = new BehalfAddressBean();
        }
    }

    private void toggleSearchFragment() {
        // Each call opens a new transaction with the slide animations and commits it; the fragment
        // is toggled between shown and hidden.
        fragmentTransaction = getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.anim_search_in, R.anim.anim_search_out);
        // Checked apart from visibility, so the first call both adds and shows the fragment in one
        // commit.
        if (!addressFragment.isAdded()) {
            fragmentTransaction.add(R.id.rl_fragment_container, addressFragment);
        }
        if (addressFragment.isVisible()) {
            fragmentTransaction.hide(addressFragment).commit();
        } else {
            fragmentTransaction.show(addressFragment).commit();
            // refreshUi is called only on the showing branch.
            addressFragment.refreshUi();
        }
    }

    /**
     * 初始化选择器
     */
    private void initPickers() {
        // Each option is a number followed by the unit string; the callbacks strip the unit to get
        // the number back, so options must keep this form.
        pepoleNumOptions = new ArrayList<>();
        pepoleNumOptions.add("1" + getString(R.string.common_pepole));
        pepoleNumOptions.add("2" + getString(R.string.common_pepole));
        pepoleNumOptions.add("3" + getString(R.string.common_pepole));
        pepoleNumOptions.add("4" + getString(R.string.common_pepole));
        pepoleNumOptions.add("5" + getString(R.string.common_pepole));
        pepoleNumOptions.add("6" + getString(R.string.common_pepole));
        pepoleNumPicker = new CusOptionPickView(activity);
        pepoleNumPicker.setTitle(getString(R.string.behalf_menu_choose_in_car_pepole));
        pepoleNumPicker.setPicker(pepoleNumOptions);
        pepoleNumPicker.setPickListener(new CusOptionPickView.MyPickListener() {
            @Override
            public void getPickStr(String pickStr, String selectStr1, String selectStr2, String selectStr3, Button buttonOk) {
                // selectStr1 is the selected option. For example, 3 followed by the unit becomes memberNum
                // 3 once the unit is removed and parsed. A charter choice sets isCharter instead
                // and leaves memberNum as it was.
                if (!StringUtil.equals(selectStr1, getString(R.string.behalf_menu_charter))) {//不是包车
                    isCharter = 0;
                    memberNum = Integer.parseInt(selectStr1.replace(getString(R.string.common_pepole), ""));
                    buttonOk.setText(getString(R.string.common_confirm_ren) + memberNum + getString(R.string.behalf_menu_in_car_pepole_num));
                } else {//包车
                    isCharter = 1;
                    buttonOk.setText(getString(R.string.behalf_menu_confirm_charter));
                }
            }

            @Override
            public void onPickInit(String pickStr, String selectStr1, String selectStr2, String selectStr3, Button buttonOk) {
                if (!StringUtil.equals(selectStr1, getString(R.string.behalf_menu_charter))) {//不是包车
                    isCharter = 0;
                    memberNum = Integer.parseInt(selectStr1.replace(getString(R.string.common_pepole), ""));
                    buttonOk.setText(getString(R.string.common_confirm_ren) + memberNum + getString(R.string.behalf_menu_in_car_pepole_num));
                } else {//包车
                    isCharter = 1;
                    buttonOk.setText(getString(R.string.behalf_menu_confirm_charter));
                }
            }

            @Override
            public void onPickOk() {
                // Only the label changes here; the numbers were already stored by the earlier
                // callbacks.
                if (isCharter == 0) {
                    mTvBehalfCompanyPepoleNum.setText(memberNum + getString(R.string.behalf_menu_in_car_pepole_num));
                } else {
                    mTvBehalfCompanyPepoleNum.setText(getString(R.string.behalf_menu_charter));
                }
            }

            @Override
            public void onPickDismiss() {

            }
        });
        lugNumOptions = new ArrayList<>();
        lugNumOptions.add("0" + getString(R.string.common_piece));
        lugNumOptions.add("1" + getString(R.string.common_piece));
        lugNumOptions.add("2" + getString(R.string.common_piece));
        lugNumOptions.add("3" + getString(R.string.common_piece));
        lugNumOptions.add("4" + getString(R.string.common_piece));
        lugNumPicker = new CusOptionPickView(activity);
        lugNumPicker.setTitle(getString(R.string.behalf_menu_choose_in_car_lug));
        lugNumPicker.setPicker(lugNumOptions);
        lugNumPicker.setPickListener(new CusOptionPickView.MyPickListener() {
            @Override
            public void getPickStr(String pickStr, String selectStr1, String selectStr2, String selectStr3, Button buttonOk) {
                // Options run from 0 to 4 pieces, so luggageNum for one passenger stays within 0
                // to 4.
                luggageNum = Integer.parseInt(selectStr1.replace(getString(R.string.common_piece), ""));
                buttonOk.setText(getString(R.string.common_confirm_ren) + luggageNum + getString(R.string.behalf_menu_in_car_consignment_num));
            }

            @Override
            public void onPickInit(String pickStr, String selectStr1, String selectStr2, String selectStr3, Button buttonOk) {
                luggageNum = Integer.parseInt(selectStr1.replace(getString(R.string.common_piece), ""));
                buttonOk.setText(getString(R.string.common_confirm_ren) + luggageNum + getString(R.string.behalf_menu_in_car_consignment_num));
            }

            @Override
            public void onPickOk() {
                mTvBehalfCompanyLugNum.setText(luggageNum + getString(R.string.behalf_menu_in_car_consignment_num));
            }

            @Override
            public void onPickDismiss() {

            }
        });
    }

    /**
     * Checks run in this order: address, name, phone present, phone format. The first failure
     * shows a toast and returns with the list and storage unchanged.
     */
    @OnClick(R.id.btn_behalf_company_complete)
    public void clickComplete(View view) {
        if (null == behalfAddress.getBehalfAddress()) {
            toast(getString(R.string.behalf_prompt_no_address));
            return;
        }
        if (StringUtil.isEmpty(mEtBehalfName)) {
            toast(getString(R.string.behalf_prompt_no_name));
            return;
        }
        if (StringUtil.isEmpty(mEtBehalfPhoneNum)) {
            toast(getString(R.string.behalf_prompt_no_phone_num));
            return;
        }
        // The number is accepted if either VerifyUtil check passes on the trimmed text.
        if (!(VerifyUtil.isMobileNO(mEtBehalfPhoneNum.getText().toString().trim())
                || VerifyUtil.isPhone(mEtBehalfPhoneNum.getText().toString().trim()))) {//不是正确手机号
            toast(getString(R.string.behalf_prompt_right_phone_num));
            return;
        }
        // The name is stored as typed, while the phone is stored trimmed.
        behalfAddress.setPassengerName(mEtBehalfName.getText().toString());
        behalfAddress.setPassengerPhone(mEtBehalfPhoneNum.getText().toString().trim());
        behalfAddress.setLuggageNum(luggageNum);
        behalfAddress.setMemberNum(memberNum);
        if (isEditing) {//编辑乘客状态下，更新列表
            // set replaces the entry at addressPosition, so that index must exist in the list read
            // from storage.
            addressList.set(addressPosition, behalfAddress);
        } else {//添加乘客，单纯添加
            addressList.add(behalfAddress);
        }
        // A running sum over the whole list, with a limit of 6. For example, stored entries of 3
        // and 2 plus a new entry of 2 give sums of 3, 5 and 7; at 7 the toast shows and the new
        // entry is removed.
        int panNum = 0;//当前乘车人数
        for (int i = 0; i < addressList.size(); i++) {
            panNum += addressList.get(i).getMemberNum();
            if (panNum > 6) {
                toast(getString(R.string.behalf_company_warn_pepole));
                if (!isEditing) {//编辑乘客状态下不移除，否则直接移除最后添加的乘客
                    addressList.remove(behalfAddress);
                }
                // When editing, the replaced entry stays in the in-memory list, but this return
                // skips the save below, so storage keeps the old list.
                return;
            }
        }
        // The same pattern with a limit of 4 pieces; for example, entries of 2 and 3 reach 5 and
        // are refused.
        int luggNum = 0;//当前托运行李数量
        for (int i = 0; i < addressList.size(); i++) {
            luggNum += addressList.get(i).getLuggageNum();
            if (luggNum > 4) {
                toast(getString(R.string.behalf_company_warn_lug));
                if (!isEditing) {//编辑乘客状态下不移除，否则直接移除最后添加的乘客
                    addressList.remove(behalfAddress);
                }
                return;
            }
        }
        // Written back only after both limits pass, under the key initThrowLayout read, and then
        // the screen closes.
        SPUtils.putString("behalfAddressList" + addressType, new Gson().toJson(addressList));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behalf_company;
    }

    @Override
    public void onSearch() {

    }

    @Override
    public void permissionGranted(@NonNull String[] permission) {

    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {

    }

    @OnClick(R.id.ll_behalf_company_address_book)
    public void clickAddressBook(View view) {

    }

    /**
     * The address row toggles the search panel; the count rows hide the keyboard before opening
     * their picker.
     */
    @OnClick({R.id.ll_behalf_company_address, R.id.ll_behalf_company_lug_num, R.id.ll_behalf_company_pepole_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_behalf_company_address:
                toggleSearchFragment();
                break;
            case R.id.ll_behalf_company_pepole_num:
                hideSoftKeyboard();
                pepoleNumPicker.show();
                break;
            case R.id.ll_behalf_company_lug_num:
                hideSoftKeyboard();
                lugNumPicker.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        hideSoftKeyboard();
        toggleSearchFragment();
    }

    @Override
    public void onLocation(int locationcityId) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the search panel when it is visible and otherwise finishes without saving;
        // either way, super.onKeyDown is skipped for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (addressFragment != null && addressFragment.isVisible()) {
                onBack();
                return false;
            } else {
                finish();
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        EventBusUtil.unregister(activity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddress(BehalfAddressBean behalfAddressBean) {
        behalfAddress.setBehalfAddress(behalfAddressBean.getBehalfAddress());//设置地址
        if (addressType == 0) {//出发地
            behalfAddress.setMemberStartPointName(behalfAddressBean.getBehalfAddress().getAddress());//名称
            behalfAddress.setMemberStartPointLat(behalfAddressBean.getBehalfAddress().getLatitude());//纬度
            behalfAddress.setMemberStartPointLon(behalfAddressBean.getBehalfAddress().getLongitude());//经度
        }else if(1 == addressType){//目的地
            behalfAddress.setMemberEndPointName(behalfAddressBean.getBehalfAddress().getAddress());//名称
            behalfAddress.setMemberEndPointLat(behalfAddressBean.getBehalfAddress().getLatitude());//纬度
            behalfAddress.setMemberEndPointLon(behalfAddressBean.getBehalfAddress().getLongitude());//经度
        }
        mEtBehalfCompanyAddress.setText(behalfAddressBean.getBehalfAddress().getAddress());
    }

}
