/*
 * Shows a post-trip rating screen for one order. It reads the order from the fragment arguments,
 * asks the presenter for the driver's details, and fills the driver card when getDriverInfoSuc is
 * called. A single EvaluateBean collects the user's input as it happens: the star level comes from
 * the rating bar and free text from the edit box. On submit, the checked tag positions and the
 * driver, member and order ids are added before presenter.doEvaluation sends it. The same click
 * handler also opens the fee-detail and billing-rule screens, and starts SMS or dialer intents,
 * asking for permission first when needed; permissionType carries which of the two was asked for
 * into permissionGranted.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import com.tt.travel_and.base.utils.ButtonUtils;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.activity.PayDetailActivity;
import com.tt.travel_and.route.adapter.RouteEvaluationAdapter;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.presenter.impl.RouteEvaluationPresenterImpl;
import com.tt.travel_and.route.view.RouteEvaluationView;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.BillingRuleActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 行程评价
 * <p>
 */

public class RouteEvaluationFragment extends BaseNetChangeReceiverFragment<RouteEvaluationView, RouteEvaluationPresenterImpl> implements PermissionListener, RouteEvaluationView {
    @BindView(R.id.btn_route_evaluation_do)
    Button mBtnEvaluation;
    @BindView(R.id.btn_route_evaluation_detail)
    Button mBtnEvaluationDetail;
    @BindView(R.id.btn_route_evaluation_price_rule)
    Button mBtnEvaluationRule;
    @BindView(R.id.et_route_evalution)
    EditText mEtRouteEvalution;
    @BindView(R.id.iv_route_evaluation_driver_head)
    ImageView mIvRouteEvaluationDriverHead;
    /**
     * 评价集合 适配器
     */
    private RouteEvaluationAdapter adapter;//评价集合 适配器

    @BindView(R.id.rl_route_evaluation_driver_car_num)
    TextView mRlRouteEvaluationDriverCarNum;
    /**
     * Set by the SMS (0) and phone (1) click branches before any permission request, so
     * permissionGranted opens only the intent that matches the tap that asked. For example, after
     * a tap on the phone icon, a SEND_SMS grant arriving in the same callback is ignored.
     */
    private int permissionType;//申请权限的操作: 0 短信, 1 电话
    /**
     * 司机信息
     */
    private DriverInfoBean driverInfo;//司机信息
    /**
     * 司机id
     */
    private String driverId;//司机id
    /**
     * 行程订单
     */
    private OrderBean routeOrder;//行程订单
    @BindView(R.id.iv_route_evaluation_driver_message)
    ImageView mIvRouteEvaluationDriverMessage;
    @BindView(R.id.iv_route_evaluation_driver_phone)
    ImageView mIvRouteEvaluationDriverPhone;
    @BindView(R.id.ll_route_evaluation_msg_all)
    LinearLayout mLlRouteEvaluationMsgAll;
    @BindView(R.id.nsg_route_evaluation_msg)
    GridView mNsgRouteEvaluationMsg;
    @BindView(R.id.rb_route_evaluation)
    RatingBar mRbRouteEvaluation;
    @BindView(R.id.txt_route_evaluation_car_msg)
    TextView mTxtRouteEvaluationCarMsg;
    @BindView(R.id.txt_route_evaluation_driver_name)
    TextView mTxtRouteEvaluationDriverName;
    @BindView(R.id.txt_route_evaluation_driver_eva)
    TextView mTxtRouteEvaluationDriverEva;
    @BindView(R.id.txt_route_evaluation_driver_order_num)
    TextView mTxtRouteEvaluationDriverOrderNum;
    /**
     * The one request object for this screen: the rating and text listeners write into it
     * continuously, and the submit branch completes and sends it, so a second submit starts from
     * the values left by the first.
     */
    private EvaluateBean evaluation;//评价

    @Override
    protected void initPresenter() {
        setPresenter(new RouteEvaluationPresenterImpl());
    }

    @Override
    protected void init() {
        // initData must run first, because the adapter built in initAdapterAndListeners wraps the
        // evaluations list that initData fills, and the listeners write into the evaluation bean
        // it creates.
        initData();//初始化数据
        initAdapterAndListeners();// 初始化适配器和监听器
    }

    /**
     * 司机信息尚未加载时重新请求
     */
    @Override
    protected void onReload() {
        super.onReload();
        // Driver details are requested again only while no successful response has been stored;
        // once getDriverInfoSuc has set driverInfo, a reload leaves the card as it is.
        if (driverInfo == null) {
            hideDialog();
            presenter.getDriverInfo(driverId);
        }
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        // Requires arguments holding a serializable OrderBean under "routeOrder"; without them a
        // NullPointerException follows here or at the getDriverId call below.
        routeOrder = (OrderBean) getArguments().getSerializable("routeOrder");//行程订单
        evaluation = new EvaluateBean();//评价
        // Starts at level "5", so a user who never moves the rating bar submits that level rather
        // than the "0" that the submit branch rejects.
        evaluation.setLevel("5");//评价
        //请求司机信息
        driverId = routeOrder.getDriverId() + "";//司机id
        presenter.getDriverInfo(driverId);
        // Four fixed tags numbered 1 to 4, and only the first starts checked. The position, not
        // the label, is what gets sent, so submitting without touching the grid sends content "1".
        EvaluateBean evaluationOne = new EvaluateBean();//评价1
        evaluationOne.setEvaluationName(getString(R.string.route_evaluation_msg_o));//评价名称
        evaluationOne.setPosition(1);//位置编号
        evaluationOne.setChecked(true);//选择
        EvaluateBean evaluationT = new EvaluateBean();//评价2
        evaluationT.setEvaluationName(getString(R.string.route_evaluation_msg_t));
        evaluationT.setPosition(2);//位置编号
        evaluationT.setChecked(false);//选择
        EvaluateBean evaluationTh = new EvaluateBean();//评价3
        evaluationTh.setEvaluationName(getString(R.string.route_evaluation_msg_th));
        evaluationTh.setPosition(3);//位置编号
        evaluationTh.setChecked(false);//选择
        EvaluateBean evaluationF = new EvaluateBean();//评价4
        evaluationF.setEvaluationName(getString(R.string.route_evaluation_msg_f));
        evaluationF.setPosition(4);//位置编号
        evaluationF.setChecked(false);//选择
        evaluations.add(evaluationOne);//评价
        evaluations.add(evaluationT);
        evaluations.add(evaluationTh);
        evaluations.add(evaluationF);
    }

    /**
     * 评价集合
     */
    private List<EvaluateBean> evaluations = new ArrayList<>();//评价集合

    /**
     * 初始化适配器和监听器
     */
    private void initAdapterAndListeners() {
        // The adapter receives the same list instance that the submit branch later scans for
        // checked tags.
        adapter = new RouteEvaluationAdapter(activity, R.layout.item_route_evaluation, evaluations);//评价适配器
        mNsgRouteEvaluationMsg.setAdapter(adapter);//评价适配器
        mRbRouteEvaluation.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Truncates the float rating to a whole level: 3.5 becomes "3" and 0.5 becomes
                // "0", which the submit branch then refuses.
                evaluation.setLevel((int) rating + "");//评价等级
            }
        });
        mEtRouteEvalution.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Copies the whole current text on every change, so the additional field always
                // holds the latest input without the EditText being read at submit time.
                evaluation.setAdditional(sequence.toString());//附加
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void doEvaluationSuc(EvaluateBean evaluation) {
        toast(getString(R.string.route_evaluation_suc));
        // RESULT_OK tells whoever started the host activity for a result that the rating went
        // through; the bean passed to this method is not used.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        // Stored first, because onReload, the submit branch, both contact actions and
        // permissionGranted test driverInfo for null to know whether this call has happened.
        this.driverInfo = driverInfo;
        mRlRouteEvaluationDriverCarNum.setText(driverInfo.getCarNo());//车牌号码
        String nameOrdDriverName = "";//名称或者司机姓名
        // Prefers userName, falls back to nickName, and leaves the label generic when both are
        // empty.
        if (StringUtil.isNotEmpty(driverInfo.getUserName())) {//名称
            nameOrdDriverName = driverInfo.getUserName();//名称
        } else if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
            nameOrdDriverName = driverInfo.getNickName();//名称
        }
        if (StringUtil.isNotEmpty(nameOrdDriverName)) {//名称
            // Shows only the first character followed by a suffix string; for example, "Alex" is
            // displayed as "A" plus that suffix.
            mTxtRouteEvaluationDriverName.setText(nameOrdDriverName.substring(0, 1) + getString(R.string.route_trip_driver_master));//名称
        } else {
            mTxtRouteEvaluationDriverName.setText(getString(R.string.route_trip_driver_driver_master));//名称
        }
        // The stored picture path is appended to a fixed base address and passed to the loader
        // together with a default driver icon. When there is no picture, the head view keeps
        // whatever the layout gave it.
        if (driverInfo.getUserPicture() != null) {//用户图片
            imageLoader.
                    setImg(R.mipmap.icon_common_driver_head, "https://cs.ride.example/" + driverInfo.getUserPicture(), mIvRouteEvaluationDriverHead);//设置图片
        }
        mTxtRouteEvaluationCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());//车辆颜色和品牌
        mTxtRouteEvaluationDriverEva.setText(driverInfo.getScore() + "");//司机评分
        mTxtRouteEvaluationDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));//司机接单数
        // The card is made visible only after every field above has been set.
        mLlRouteEvaluationMsgAll.setVisibility(View.VISIBLE);//显示司机信息
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_evaluation;
    }


    @OnClick({R.id.btn_route_evaluation_do, R.id.btn_route_evaluation_detail, R.id.btn_route_evaluation_price_rule, R.id.iv_route_evaluation_driver_message, R.id.iv_route_evaluation_driver_phone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_route_evaluation_do://提交评价
                // A quick repeat tap is dropped here, before any validation or request, so rapid
                // taps do not send duplicate evaluations.
                if (ButtonUtils.isFastDoubleClick(R.id.btn_route_evaluation_do)) {
                    break;
                }
                // Level "0" only arises when the rating bar is moved below 1; the user is asked to
                // pick a level and nothing is sent.
                if (StringUtil.equals(evaluation.getLevel(), "0")) {//评价等级
                    toast(getString(R.string.route_evaluation_choose_level));//评价等级
                    return;
                }
                if (CollectionUtil.isNotEmpty(evaluations)) {//评价标签不为空
                    // Builds a comma-separated list of the checked positions. With tags 1 and 3
                    // checked, msg becomes ",1,3", and cutting the leading comma gives "1,3".
                    String msg = "";
                    for (int i = 0; i < evaluations.size(); i++) {
                        if (evaluations.get(i).isChecked()) {
                            msg = msg + "," + evaluations.get(i).getPosition();//位置编号
                        }
                    }
                    // With no tag checked, msg stays empty and content keeps its previous value,
                    // which on a first submit means unset.
                    if (StringUtil.isNotEmpty(msg)) {
                        evaluation.setContent(msg.substring(1, msg.length()));
                    }

                }
                evaluation.setDriverId(routeOrder.getDriverId());//司机id
                // parseLong throws NumberFormatException for a member or order id that is not a
                // decimal number, and nothing here catches it.
                evaluation.setMemberId(Long.parseLong(routeOrder.getMemberId()));//会员id
                evaluation.setOrderId(Long.parseLong(routeOrder.getId()));//订单id
                // The score is set only once the driver request has succeeded.
                if (driverInfo != null) {
                    evaluation.setScore(driverInfo.getScore());//得分
                }
                presenter.doEvaluation(evaluation);//评价
                break;
            case R.id.btn_route_evaluation_detail://费用详情
                // Both information screens receive the same OrderBean under the same "routeOrder"
                // key that this fragment was given.
                intent = new Intent(activity, PayDetailActivity.class);//支付详情
                intent.putExtra("routeOrder", routeOrder);
                activity.startActivity(intent);
                break;
            case R.id.btn_route_evaluation_price_rule://计价规则
                intent = new Intent(activity, BillingRuleActivity.class);//计费规则
                intent.putExtra("routeOrder", routeOrder);
                activity.startActivity(intent);
                break;
            case R.id.iv_route_evaluation_driver_message://给司机发短信
                permissionType = 0;
                // The type is recorded even when driverInfo is null; in that case the tap does
                // nothing, because the phone number is not known yet.
                if (driverInfo != null) {
                    // If SEND_SMS is already held, the messaging app opens straight away;
                    // otherwise the grant result arrives in permissionGranted, which opens the
                    // same intent.
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)) {
                        intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                                + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, this,
                                Manifest.permission.SEND_SMS);
                    }
                }
                break;
            case R.id.iv_route_evaluation_driver_phone://给司机打电话
                permissionType = 1;
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                        // ACTION_DIAL only fills the number into the dialer; the user still places
                        // the call.
                        intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, this,
                                Manifest.permission.CALL_PHONE);
                    }
                }
                break;
        }
    }

    /**
     * CALL_PHONE has just been granted when this runs, which is why the missing-permission lint
     * check is suppressed.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        // Nothing opens if the driver details never loaded, since the phone number would be
        // missing.
        if (driverInfo != null) {
            Intent intent;
            // Each granted permission is checked against permissionType, so only the action the
            // user last tapped can open.
            for (int i = 0; i < permissions.length; i++) {
                if (StringUtil.equals(permissions[i], Manifest.permission.SEND_SMS) && permissionType == 0) {
                    intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"
                            + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);
                } else if (StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE) && 1 == permissionType) {
                    // After a grant, the dialer opens with ACTION_DIAL, as on the click path.
                    intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * A refusal is ignored: no message is shown and no intent is started.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }
}
