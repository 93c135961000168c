/*
 * Collects a name and a phone number, prefilled from a BehalfBean passed in the "behalf" extra.
 * Pressing complete checks that both fields are filled and that the phone is in a valid format. It
 * then posts a new BehalfBean on the event bus and closes the screen. The result therefore reaches
 * whatever subscribes to that bean type, since no activity result is set.
 */
package com.tt.travel_and.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.tt.travel_and.R;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.activity.RootActivity;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.common.utils.VerifyUtil;
import com.tt.travel_and.route.bean.BehalfBean;

public class BehalfActivity extends RootActivity implements PermissionListener{
    @BindView(R.id.et_behalf_name)
    EditText mEtBehalfName;
    @BindView(R.id.ll_behalf_address_book)
    LinearLayout mLlBehalfAddressBook;
    @BindView(R.id.et_behalf_phone_num)
    EditText mEtBehalfPhoneNum;
    @BindView(R.id.btn_behalf_complete)
    Button mBtnBehalfComplete;
    /**
     * Set from the incoming extra, then replaced by a fresh bean on complete. It is null when the
     * screen was opened without the extra.
     */
    private BehalfBean behalf;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behalf;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText2(getString(R.string.behalf_title));
        initBackButton();
        initThrowLayout();
    }

    private void initThrowLayout() {
        behalf = (BehalfBean)getIntent().getSerializableExtra("behalf");
        if (behalf != null ){
            mEtBehalfName.setText(behalf.getBehalfName());
            // Only the phone is trimmed when prefilling; the name is shown as stored.
            mEtBehalfPhoneNum.setText(behalf.getBehalfPhone().trim());
        }
    }

    @OnClick(R.id.ll_behalf_address_book)
    public void clickAddressBook(View view){

    }
    @Override
    public void permissionGranted(@NonNull String[] permissions) {

    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    @OnClick(R.id.btn_behalf_complete)
    public void clickComplete(View view){
        if (StringUtil.isEmpty(mEtBehalfName)){
            toast(getString(R.string.behalf_prompt_no_name));
            return;
        }
        if (StringUtil.isEmpty(mEtBehalfPhoneNum)){
            toast(getString(R.string.behalf_prompt_no_phone_num));
            return;
        }
        // Either a mobile-number or a phone-number format is accepted. The text is trimmed before
        // both checks, so surrounding spaces never cause a rejection.
        if (!VerifyUtil.isMobileNO(mEtBehalfPhoneNum.getText().toString().trim()) && !VerifyUtil.isPhone(mEtBehalfPhoneNum.getText().toString().trim())){
            toast(getString(R.string.behalf_prompt_right_phone_num));
            return;
        }
        behalf = new BehalfBean();
        // The name is kept untrimmed while the phone is trimmed, matching how the prefill above
        // reads them back.
        behalf.setBehalfName(mEtBehalfName.getText().toString());
        behalf.setBehalfPhone(mEtBehalfPhoneNum.getText().toString().trim());
        // Posting comes before finish because the bean is the screen's only output; no setResult
        // is made.
        EventBusUtil.post(behalf);
        finish();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
