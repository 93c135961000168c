/*
 * Shows a finished trip: it reads the order passed in the fragment arguments, shows its paid
 * amount, then asks the presenter for the driver's details and, once those arrive, for the trip's
 * evaluation. The two success callbacks fill the driver card and the rating panel, and the driver
 * card container is made visible only after the driver data is bound. Clicks open SMS or dialer
 * intents for the driver or the support line, switch between the evaluation and payment panels, or
 * open the payment detail and billing rule screens with the same order. When a needed permission
 * is missing, the chosen action is remembered in pendingActionType and replayed in
 * permissionGranted.
 */
package com.tt.travel_and.route.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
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
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.pay.activity.PayDetailActivity;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.presenter.impl.RouteCompletePresenterImpl;
import com.tt.travel_and.route.view.RouteCompleteView;
import com.tt.travel_and.trip.bean.OrderBean;
import com.tt.travel_and.user.activity.BillingRuleActivity;

public class RouteCompleteFragment extends BaseNetChangeReceiverFragment<RouteCompleteView, RouteCompletePresenterImpl> implements PermissionListener, RouteCompleteView {

    /**
     * Action codes stored in pendingActionType so permissionGranted knows which intent to launch
     * after a permission prompt; SEND_MSG and MAKE_PHONE target the driver, MAKE_CUSTOMER the
     * support number.
     */
    private static final int SEND_MSG = 0;
    private static final int MAKE_PHONE = 1;
    private static final int MAKE_CUSTOMER = 2;
    @BindView(R.id.rl_route_complete_driver_car_num)
    TextView mRlRouteCompleteDriverCarNum;
    @BindView(R.id.txt_route_complete_car_msg)
    TextView mTxtRouteCompleteCarMsg;
    @BindView(R.id.txt_route_complete_driver_name)
    TextView mTxtRouteCompleteDriverName;
    @BindView(R.id.txt_route_complete_driver_eva)
    TextView mTxtRouteCompleteDriverEva;
    @BindView(R.id.txt_route_complete_driver_order_num)
    TextView mTxtRouteCompleteDriverOrderNum;
    @BindView(R.id.iv_route_complete_driver_head)
    ImageView mIvRouteCompleteDriverHead;
    @BindView(R.id.tv_route_complete_pay_price)
    TextView mTvRouteCompletePayPrice;
    @BindView(R.id.ll_route_complete_pay)
    LinearLayout mLlRouteCompletePay;
    @BindView(R.id.rb_route_complete_evaluation)
    RatingBar mRbRouteCompleteEvaluation;
    @BindView(R.id.tv_route_complete_evaluation_content)
    TextView mTvRouteCompleteEvaluationContent;
    @BindView(R.id.v_route_complete_evaluation_content)
    View mVRouteCompleteEvaluationContent;
    @BindView(R.id.tv_route_complete_evaluation_remark)
    TextView mTvRouteCompleteEvaluationRemark;
    @BindView(R.id.tv_route_complete_evaluation_no_remark)
    TextView mTvRouteCompleteEvaluationNoRemark;
    @BindView(R.id.ll_route_complete_evaluation)
    LinearLayout mLlRouteCompleteEvaluation;
    @BindView(R.id.ll_route_complete_msg_all)
    LinearLayout mLlRouteCompleteMsgAll;
    @BindView(R.id.tv_route_complete_evaluation_detail)
    TextView mTvRouteCompleteEvaluationDetail;

    /**
     * Last contact action chosen in onViewClicked; it starts at 0, which equals SEND_MSG, and is
     * set even when driverInfo is still null and nothing else happens.
     */
    private int pendingActionType;
    /**
     * Null until getDriverInfoSuc runs; reloadData and the driver message and phone clicks test
     * it.
     */
    private DriverInfoBean driverInfo;
    /**
     * Driver id as text, built from the order in loadRouteOrder and reused by reloadData for a
     * retry.
     */
    private String driverId;
    private OrderBean order;
    private EvaluateBean evaluation;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_complete;
    }

    @Override
    protected void initData() {
        // loadRouteOrder must run first because showPayPrice reads the order it sets.
        loadRouteOrder();
        showPayPrice();
    }

    @Override
    protected void reloadData() {
        super.reloadData();
        // Refetches only while the driver request has not yet succeeded; since getDriverInfoSuc
        // also requests the evaluation, a successful retry brings both back.
        if (driverInfo == null) {
            hideDialog();
            presenter.getDriverInfo(driverId);
        }
    }

    private void loadRouteOrder() {
        // Requires the arguments to hold an OrderBean under the "routeOrder" key.
        order = (OrderBean) getArguments().getSerializable("routeOrder");
        // Appending "" turns the id into the string form the presenter takes.
        driverId = order.getDriverId() + "";
        presenter.getDriverInfo(driverId);
    }

    private void showPayPrice() {
        // The pay amount is shown exactly as the order gives it, with no formatting here.
        mTvRouteCompletePayPrice.setText(order.getPayAmount());
    }

    /**
     * Dispatches the six bound click targets. Each of the three contact cases checks the runtime
     * permission and either launches its intent at once or requests the permission, leaving
     * pendingActionType for permissionGranted to act on; the two driver cases do nothing while
     * driverInfo is null.
     */
    @OnClick({R.id.iv_route_complete_driver_message, R.id.iv_route_complete_driver_phone, R.id.tv_route_complete_customer_service,
            R.id.tv_route_complete_evaluation_detail, R.id.tv_route_pay_look_detail, R.id.tv_route_complete_price_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_complete_driver_message:
                pendingActionType = SEND_MSG;
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.SEND_SMS)) {
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.SEND_SMS});
                    }
                }
                break;
            case R.id.iv_route_complete_driver_phone:
                pendingActionType = MAKE_PHONE;
                if (driverInfo != null) {
                    if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                        activity.startActivity(intent);
                    } else {
                        PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CALL_PHONE});
                    }
                }
                break;
            case R.id.tv_route_complete_customer_service:
                pendingActionType = MAKE_CUSTOMER;
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    activity.startActivity(intent);
                } else {
                    PermissionsUtil.requestPermission(activity, this, new String[]{Manifest.permission.CALL_PHONE});
                }
                break;
            case R.id.tv_route_complete_evaluation_detail:
                // Switches between the evaluation panel and the payment panel so only one shows at
                // a time, and swaps the link text to match; if the evaluation panel starts GONE,
                // the first click shows it.
                if (mLlRouteCompleteEvaluation.getVisibility() == View.GONE) {
                    mLlRouteCompleteEvaluation.setVisibility(View.VISIBLE);
                    mLlRouteCompletePay.setVisibility(View.GONE);
                    mTvRouteCompleteEvaluationDetail.setText(getString(R.string.route_complete_evaluation_hide));
                } else {
                    mLlRouteCompleteEvaluation.setVisibility(View.GONE);
                    mLlRouteCompletePay.setVisibility(View.VISIBLE);
                    mTvRouteCompleteEvaluationDetail.setText(getString(R.string.route_complete_evaluation_look));
                }
                break;
            case R.id.tv_route_pay_look_detail:
                // Both detail screens get the same order under the "routeOrder" key, the key this
                // fragment read it from.
                Intent intent = new Intent(activity, PayDetailActivity.class);
                intent.putExtra("routeOrder", order);
                activity.startActivity(intent);
                break;
            case R.id.tv_route_complete_price_rule:
                Intent intent2 = new Intent(activity, BillingRuleActivity.class);
                intent2.putExtra("routeOrder", order);
                startActivity(intent2);
                break;
        }
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteCompletePresenterImpl());
    }


    /**
     * Walks the granted permissions and replays an action only when it matches pendingActionType:
     * a SEND_SMS grant acts only for SEND_MSG, a CALL_PHONE grant only for MAKE_PHONE or
     * MAKE_CUSTOMER. So if a driver phone tap was pending and only SEND_SMS comes back, nothing
     * starts.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void permissionGranted(@NonNull String[] permissions) {
        for (int i = 0; i < permissions.length; i++) {
            if (StringUtil.equals(permissions[i], Manifest.permission.SEND_SMS)) {
                if (pendingActionType == SEND_MSG) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);
                }
            } else if (StringUtil.equals(permissions[i], Manifest.permission.CALL_PHONE)) {
                //Phone
                if (MAKE_PHONE == pendingActionType) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    activity.startActivity(intent);

                } else if (MAKE_CUSTOMER == pendingActionType) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * A denial does nothing and leaves pendingActionType as it was; the user has to tap again to
     * retry.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    @Override
    public void getEvaluationSuc(EvaluateBean bean) {
        // The level must parse as a float; for example "4" sets the bar to 4.0.
        mRbRouteCompleteEvaluation.setRating(Float.parseFloat(bean.getLevel()));
        if (StringUtil.isNotEmpty(bean.getContent())) {
            String contents = "";
            // Each digit 1 to 4 found anywhere in the content adds its tag string with a leading
            // separator; for content "13" the text becomes "、" + tag1 + "、" + tag3, and the
            // substring(1) below drops the first separator.
            if (bean.getContent().contains("1")) {
                contents = "、" + getString(R.string.route_evaluation_msg_o);
            }
            if (bean.getContent().contains("2")) {
                contents += "、" + getString(R.string.route_evaluation_msg_t);
            }
            if (bean.getContent().contains("3")) {
                contents += "、" + getString(R.string.route_evaluation_msg_th);
            }
            if (bean.getContent().contains("4")) {
                contents += "、" + getString(R.string.route_evaluation_msg_f);
            }
            // If content is non-empty but has none of the digits 1 to 4, contents stays "" and is
            // shown as is.
            mTvRouteCompleteEvaluationContent.setText(contents.length() > 0 ? contents.substring(1, contents.length()) : contents);
        } else {
            // With no content at all, the text and the view paired with it are both hidden.
            mTvRouteCompleteEvaluationContent.setVisibility(View.GONE);
            mVRouteCompleteEvaluationContent.setVisibility(View.GONE);
        }
        // A non-empty remark is shown; otherwise the remark view is hidden and the no-remark label
        // shown in its place.
        if (StringUtil.isNotEmpty(bean.getAdditional())) {
            mTvRouteCompleteEvaluationRemark.setText(bean.getAdditional());
        } else {
            mTvRouteCompleteEvaluationRemark.setVisibility(View.GONE);
            mTvRouteCompleteEvaluationNoRemark.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        // The evaluation is requested here, so it is only fetched after driver info succeeds;
        // order must already be set by loadRouteOrder.
        presenter.getEvaluation(order.getId() + "");
        this.driverInfo = driverInfo;
        mRlRouteCompleteDriverCarNum.setText(driverInfo.getCarNo());
        // Name priority is userName, then nickName, else empty.
        String name = "";
        if (StringUtil.isNotEmpty(driverInfo.getUserName())) {
            name = driverInfo.getUserName();
        } else {
            if (StringUtil.isNotEmpty(driverInfo.getNickName())) {
                name = driverInfo.getNickName();
            }
        }
        if (StringUtil.isNotEmpty(name)) {
            // Only the first character is kept, followed by a title string; for example "Abc"
            // becomes "A" plus route_trip_driver_master. An empty name falls back to the generic
            // route_trip_driver_driver_master text.
            mTxtRouteCompleteDriverName.setText(name.substring(0, 1) + getString(R.string.route_trip_driver_master));
        } else {
            mTxtRouteCompleteDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }

        // The picture path is joined to a fixed host prefix; when the path is null the head view
        // is left untouched.
        if (driverInfo.getUserPicture() != null) {
            glideUtil.setImg(R.mipmap.icon_common_driver_head, "https://images.example/" + driverInfo.getUserPicture(), mIvRouteCompleteDriverHead);
        }

        // Plain string concatenation, so a null color or brand appears as the text "null".
        mTxtRouteCompleteCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());
        mTxtRouteCompleteDriverEva.setText(String.valueOf(driverInfo.getScore()));
        // Order total followed by a unit string from resources.
        mTxtRouteCompleteDriverOrderNum.setText(driverInfo.getOrderTotal() + getString(R.string.route_wait_cost_dan));
        // The whole driver card is revealed only after every field above has been filled.
        mLlRouteCompleteMsgAll.setVisibility(View.VISIBLE);
    }
}
