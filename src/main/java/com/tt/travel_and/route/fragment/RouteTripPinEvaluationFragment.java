/*
 * Shows the rating screen for a finished shared ride. It reads the order from the fragment
 * arguments and asks the presenter for the driver's profile and for a referral share. The rider
 * picks a star level, ticks preset tags and types extra text, then submits. The presenter answers
 * through the view callbacks: getDriverInfoSuc fills the driver card and stores driverInfo, which
 * the contact buttons and permissionGranted need, while getOrderRecommendSuc or
 * getOrderRecommendFail decides whether the share controls show. The input listeners write
 * straight into one shared EvaluateBean, the submit click adds the ids before calling
 * doEvaluation, and doEvaluationSuc then broadcasts a refresh and closes the activity.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.activity.BaseNetChangeReceiverFragment;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.ButtonUtils;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.route.adapter.RouteEvaluationAdapter;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.bean.PinTripEvaluationBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPinEvaluationPresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinEvaluationView;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;
import com.tt.travel_and.user.bean.ShareMsgBean;
import com.tt.travel_and.user.pop.SharePop;

import java.util.ArrayList;
import java.util.List;

public class RouteTripPinEvaluationFragment extends BaseNetChangeReceiverFragment<RouteTripPinEvaluationView, RouteTripPinEvaluationPresenterImpl> implements PermissionListener, RouteTripPinEvaluationView {
    @BindView(R.id.btn_route_evaluation_do)
    Button mBtnEvaluation;
    @BindView(R.id.btn_route_evaluation_detail)
    Button mBtnEvaluationDetail;
    @BindView(R.id.btn_route_evaluation_price_rule)
    Button mBtnEvaluationRule;
    @BindView(R.id.rl_route_evaluation_driver_car_num)
    TextView mRlRouteEvaluationDriverCarNum;
    @BindView(R.id.iv_route_evaluation_driver_message)
    ImageView mIvRouteEvaluationDriverMessage;
    @BindView(R.id.iv_route_evaluation_driver_phone)
    ImageView mIvRouteEvaluationDriverPhone;
    @BindView(R.id.txt_route_evaluation_car_msg)
    TextView mTxtRouteEvaluationCarMsg;
    @BindView(R.id.txt_route_evaluation_driver_name)
    TextView mTxtRouteEvaluationDriverName;
    @BindView(R.id.txt_route_evaluation_driver_eva)
    TextView mTxtRouteEvaluationDriverEva;
    @BindView(R.id.txt_route_evaluation_driver_order_num)
    TextView mTxtRouteEvaluationDriverOrderNum;
    @BindView(R.id.iv_route_evaluation_driver_head)
    ImageView mIvRouteEvaluationDriverHead;
    @BindView(R.id.nsg_route_evaluation_msg)
    GridView mNsgRouteEvaluationMsg;
    @BindView(R.id.et_route_evalution)
    EditText mEtRouteEvalution;
    @BindView(R.id.ll_route_evaluation_msg_all)
    LinearLayout mLlRouteEvaluationMsgAll;
    @BindView(R.id.rb_route_evaluation)
    RatingBar mRbRouteEvaluation;
    @BindView(R.id.iv_route_evaluation_share)
    ImageView mIvRouteCompleteShare;
    @BindView(R.id.tv_route_evaluation_share)
    TextView mTvRouteCompleteShare;
    private PinFtTripOrderBean orderBean;//订单信息
    private RouteEvaluationAdapter evaluationAdapter;//订单评价列表
    /**
     * Holds the four preset tags built in initEvaluationData; the adapter shows this same list and
     * the submit step reads each item's checked flag.
     */
    private List<EvaluateBean> evaluations = new ArrayList<>();//评价列表
    /**
     * This single request object is filled in place by the rating and text listeners and by the
     * submit click; it starts at level "5".
     */
    private EvaluateBean evaluation;//评价
    /**
     * Set before any permission request so that permissionGranted knows whether to open the SMS
     * composer or the dialer.
     */
    private int contactType;//联系司机方式,0短信联系,1电话联系
    private DriverInfoBean driverInfo;//司机信息
    private String driverId;//司机Id
    private boolean needBackHome;//评价结束后是否直接回到首页
    private PinOrderShareBean orderShareBean;

    SharePop sharePop;
    /**
     * Built in getOrderRecommendSuc; it stays null if the recommend call fails.
     */
    private String shareUrl;
    private ShareMsgBean shareMsg;
    @Override
    protected void initPresenter() {
        setPresenter(new RouteTripPinEvaluationPresenterImpl());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_trip_pin_evaluation;
    }

    @Override
    protected void init() {
        // Data comes first: the listeners and adapter set up in initEvaluationView write into
        // evaluation and show evaluations, so both must exist before it runs.
        initEvaluationData();
        initEvaluationView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // This runs only while driver info is still missing, so the driver and recommend requests
        // are repeated on later loads until one succeeds. The same two requests are also sent from
        // initEvaluationData.
        if (driverInfo == null) {
            hideDialog();
            mPresenter.getDriverInfo(driverId);
            mPresenter.getUserRecommend(orderBean.getFtPieceId() , "7");
        }
    }

    private void initEvaluationData() {
        Bundle bundle = getArguments();
        // The caller must pass the order under this key; it supplies both the driver id and the
        // piece id that is sent as the order id.
        orderBean = (PinFtTripOrderBean) bundle.getSerializable("routePinFtTripOrder");
        // Defaults to false, so without the flag the screen returns RESULT_OK to its caller
        // instead of opening the home screen.
        needBackHome = bundle.getBoolean("routePinFtIsNeedBackHome", false);
        shareMsg = new ShareMsgBean();
        // Kept as text for the presenter and parsed back to a long on submit.
        driverId = orderBean.getFtDriverId() + "";
        evaluation = new EvaluateBean();
        // The level starts at 5, so a rider who never touches the bar submits five stars; only a
        // bar dragged down to zero turns it into "0", which blocks submit.
        evaluation.setLevel("5");
        mPresenter.getDriverInfo(driverId);
        mPresenter.getUserRecommend(orderBean.getFtPieceId() , "7");
        //评价内容初始化

        EvaluateBean evaluateBean1 = new EvaluateBean();
        evaluateBean1.setEvaluationName(getString(R.string.route_evaluation_msg_o));
        evaluateBean1.setPosition(1);
        evaluateBean1.setChecked(true);
        EvaluateBean evaluateBean2 = new EvaluateBean();
        evaluateBean2.setEvaluationName(getString(R.string.route_evaluation_msg_t));
        evaluateBean2.setPosition(2);
        evaluateBean2.setChecked(false);
        EvaluateBean evaluateBean3 = new EvaluateBean();
        evaluateBean3.setEvaluationName(getString(R.string.route_evaluation_msg_th));
        evaluateBean3.setPosition(3);
        evaluateBean3.setChecked(false);
        EvaluateBean evaluateBean4 = new EvaluateBean();
        evaluateBean4.setEvaluationName(getString(R.string.route_evaluation_msg_f));
        evaluateBean4.setPosition(4);
        evaluateBean4.setChecked(false);
        evaluations.add(evaluateBean1);
        evaluations.add(evaluateBean2);
        evaluations.add(evaluateBean3);
        evaluations.add(evaluateBean4);
    }

    private void initEvaluationView() {

        // The popup is created here, before any recommend reply sets its message.
        sharePop = new SharePop(mActivity);
        //评价列表
        evaluationAdapter = new RouteEvaluationAdapter(mActivity, R.layout.item_route_evaluation, evaluations);
        mNsgRouteEvaluationMsg.setAdapter(evaluationAdapter);
        //评分监听
        mRbRouteEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated, so 3.5 stars is sent as "3" and 0.5 as "0", which
                // the submit check rejects.
                evaluation.setLevel(((int) rating) + "");
            }
        });
        //附加内容监听
        mEtRouteEvalution.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit replaces the additional text with the field's full current content.
                evaluation.setAdditional(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doEvaluationSuc(PinTripEvaluationBean pinTripEvaluationBean) {
        // Posts PinNeedRefreshBean on the event bus so subscribers can reload order data, then
        // either opens HomeActivity or reports RESULT_OK; both paths finish this activity.
        toast(getString(R.string.route_evaluation_suc));
        EventBusUtil.post(new PinNeedRefreshBean());
        if (needBackHome) {
            goActivity(HomeActivity.class);
            mActivity.finish();
        } else {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        this.driverInfo = driverInfo;
        mRlRouteEvaluationDriverCarNum.setText(driverInfo.getCarNo());
        // Prefers userName and falls back to nickName. The label uses only the first character
        // plus a suffix string, so a name starting with W shows W followed by
        // route_trip_driver_master; with neither name a generic label is shown.
        String userName = "";
        if (StringUtil.isNotEmpty(driverInfo.getUserName())) {
            userName = driverInfo.getUserName();
        } else if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
            userName = driverInfo.getNickName();
        }
        if (StringUtil.isNotEmpty(userName))
            mTxtRouteEvaluationDriverName.setText(userName.substring(0, 1) + getString(R.string.route_trip_driver_master));
        else
            mTxtRouteEvaluationDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        // The picture path is joined to a fixed host; the mipmap icon is the placeholder and stays
        // in place when there is no picture.
        if (driverInfo.getUserPicture() != null)
            mImageLoader.setImg(R.mipmap.icon_common_driver_head, "https://cs.example/" + driverInfo.getUserPicture(), mIvRouteEvaluationDriverHead);
        mTxtRouteEvaluationCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());
        mTxtRouteEvaluationDriverEva.setText(driverInfo.getScore() + "");
        mTxtRouteEvaluationDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The driver block is revealed only once the data has arrived.
        mLlRouteEvaluationMsgAll.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permission) {
        // Runs after a grant that onViewClicked requested. contactType, set by that click, decides
        // whether the SMS or the dial intent opens, and nothing happens while driverInfo is still
        // null.
        if (driverInfo != null) {
            for (int i = 0; i < permission.length; i++) {
                if (StringUtil.equals(permission[i], Manifest.permission.SEND_SMS) && contactType == 0) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                    mActivity.startActivity(sendIntent);
                } else if (StringUtil.equals(permission[i], Manifest.permission.CALL_PHONE) && contactType == 1) {
                    // After this grant, the dialer opens with ACTION_DIAL, as on the
                    // already-granted path.
                    Intent sendIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    mActivity.startActivity(sendIntent);
                }
            }
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permission) {

    }
    @Override
    public void getOrderRecommendSuc(PinOrderShareBean entity) {

        // Shows both share controls and builds the share link from the entity's current id, share
        // record id, order id and activity code; storing it in shareMsg is what later enables the
        // share clicks.
        mIvRouteCompleteShare.setVisibility(View.VISIBLE);
        mTvRouteCompleteShare.setVisibility(View.VISIBLE);

        shareUrl = "https://share.example/orderShare/?currentId=" + entity.getCurrentId() +
                "&recommendActivityShareRecordsId=" + entity.getRecommendActivityShareRecordsId() +
                "&orderId=" + entity.getOrderId() +
                "&recommendActivityCode=" + entity.getRecommendActivityCode();
        orderShareBean = entity;
        shareMsg.setShareUrl(shareUrl);
        shareMsg.setShareTitle("分享领好礼");
        shareMsg.setShareTxt("分享给好友，领穿梭快线优惠券");

        sharePop.setShareMsg(shareMsg);
    }

    @Override
    public void getOrderRecommendFail() {
        // Hides both share controls, so a failed recommend call leaves no share entry on screen.
        mIvRouteCompleteShare.setVisibility(View.GONE);
        mTvRouteCompleteShare.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_route_evaluation_do, R.id.btn_route_evaluation_detail, R.id.btn_route_evaluation_price_rule, R.id.iv_route_evaluation_driver_message, R.id.iv_route_evaluation_driver_phone, R.id.iv_route_evaluation_share, R.id.tv_route_evaluation_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_route_evaluation_do:
                // ButtonUtils throttles this on top of the binding's debounce, so a quick second
                // tap cannot send the evaluation twice.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_route_evaluation_do)) {
                    return;
                }
                //判断是否选择评分,如果没有选择直接返回
                if (StringUtil.equals(evaluation.getLevel(), "0")) {
                    toast(getString(R.string.route_evaluation_choose_level));
                    return;
                }
                if (CollectionUtil.isNotEmpty(evaluations)) {
                    // 选中项的位置以逗号拼接
                    String position = "";
                    for (int i = 0; i < evaluations.size(); i++) {
                        if (evaluations.get(i).isChecked()) {
                            position += "," + evaluations.get(i).getPosition();
                        }
                    }
                    if (StringUtil.isNotEmpty(position)) {
                        evaluation.setContent(position.substring(1, position.length()));
                    }
                }
                // Each id is parsed from a string, so each must be numeric for Long.parseLong;
                // otherwise a NumberFormatException ends the click before the request is sent.
                evaluation.setDriverId(Long.parseLong(driverId));
                evaluation.setMemberId(Long.parseLong(UserManager.getInstance().getMemberId()));
                evaluation.setOrderId(Long.parseLong(orderBean.getFtPieceId()));
                // driverInfo is only set by getDriverInfoSuc. Until that callback arrives, the
                // score is left unset, as the contact buttons also skip a missing driverInfo.
                if (driverInfo != null) {
                    evaluation.setScore(driverInfo.getScore());
                }
                mPresenter.doEvaluation(evaluation);
                break;
            // Taps on the detail and price-rule buttons do nothing here.
            case R.id.btn_route_evaluation_detail:
                break;
            case R.id.btn_route_evaluation_price_rule:
                break;
            case R.id.iv_route_evaluation_driver_message:
                //短信联系
                contactType = 0;
                // Without driverInfo there is no phone number, so the tap is ignored. With the
                // permission already held, the SMS composer opens at once; otherwise the result of
                // the request reaches permissionGranted.
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(mActivity, Manifest.permission.SEND_SMS)) {
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        mActivity.startActivity(sendIntent);
                    } else {
                        PermissionsUtil.requestPermission(mActivity, this, Manifest.permission.SEND_SMS);
                    }
                }

                break;
            case R.id.iv_route_evaluation_driver_phone:
                //电话联系
                contactType = 1;
                // Same flow as the SMS case, using CALL_PHONE and a dial intent.
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(mActivity, Manifest.permission.CALL_PHONE)) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        mActivity.startActivity(callIntent);
                    } else {
                        PermissionsUtil.requestPermission(mActivity, this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.iv_route_evaluation_share:
                // Share opens only after getOrderRecommendSuc has set a URL; before that, or after
                // a failed request, a toast asks the rider to leave and retry.
                if (shareMsg == null || StringUtil.isEmpty(shareMsg.getShareUrl())) {
                    toast("没有获取到推荐人信息,请退出后重试");
                    return;
                } else {
                    sharePop.show();
                }
                break;
            case R.id.tv_route_evaluation_share:
                // The text label behaves exactly like the share icon.
                if (shareMsg == null || StringUtil.isEmpty(shareMsg.getShareUrl())) {
                    toast("没有获取到推荐人信息,请退出后重试");
                    return;
                } else {
                    sharePop.show();
                }
        }
    }
}
