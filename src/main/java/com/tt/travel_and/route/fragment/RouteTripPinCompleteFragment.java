/*
 * Shows a finished shared-ride trip: it reads the order bean from the fragment arguments, fills
 * the driver, payment and evaluation views, and handles clicks to text or call the driver, call a
 * service line, swap the evaluation and payment panels, and open a share popup. The order of steps
 * in initData matters: loadOrderData sets pinFtTripOrder and shareMsg and sends the presenter
 * requests, and showEvaluation, initSharePop and the presenter callbacks all read those fields.
 * The callbacks getDriverInfoSuc, getOrderRecommendSuc and getOrderRecommendFail fill the driver
 * block and the share entry when the requests return. actionType records which click asked for a
 * permission, so that permissionGranted can resume that action once the grant arrives.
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
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.EvaluateBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinOrderShareBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPinCompletePresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinCompleteView;
import com.tt.travel_and.user.bean.ShareMsgBean;
import com.tt.travel_and.user.pop.SharePop;

public class RouteTripPinCompleteFragment extends BaseNetChangeReceiverFragment<RouteTripPinCompleteView,RouteTripPinCompletePresenterImpl>
        implements PermissionListener,RouteTripPinCompleteView{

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

    @BindView(R.id.iv_route_complete_share)
    ImageView mIvRouteCompleteShare;
    @BindView(R.id.tv_route_complete_share)
    TextView mTvRouteCompleteShare;


    /**
     * Order read from the arguments in loadOrderData; every later step reads it, so it must be set
     * before any of them run.
     */
    private PinFtTripOrderBean pinFtTripOrder;

    /**
     * Driver id kept as text, made by concatenating the order's driver id onto "".
     */
    private String driverId;

    /**
     * Stays null until getDriverInfoSuc runs. While it is null, onVisible repeats the requests and
     * the driver message and phone clicks do nothing.
     */
    private DriverInfoBean driverInfo;

    private EvaluateBean evaluateBean;

    /**
     * 0 means text the driver, 1 call the driver and 2 call the service line. It is set at click
     * time and read later in permissionGranted, so it always reflects the most recent of those
     * clicks.
     */
    private int actionType;

    /**
     * Created empty in loadOrderData. Only getOrderRecommendSuc sets its URL, and the share clicks
     * check that URL before showing the popup.
     */
    private ShareMsgBean shareMsg;

    private PinOrderShareBean orderShare;

    SharePop sharePop ;
    private String shareUrl;

    @Override
    protected void initData() {
        loadOrderData();
        showEvaluation();
        initSharePop();
    }

    @Override
    protected void onVisible() {
        // Runs on each visibility change but only acts while driverInfo is still null. It then
        // dismisses the dialog and sends both requests again, including the recommendation, even
        // if that one already succeeded.
        super.onVisible();
        if(driverInfo==null){
            hideDialog();
            presenter.getDriverInfo(driverId);
            presenter.getUserRecommend(pinFtTripOrder.getFtPieceId(),"7");
        }
    }

    /**加载订单数据*/
    private void loadOrderData(){
        // The arguments must hold a serializable order under this key; if they do not,
        // pinFtTripOrder is null and the next line throws.
        pinFtTripOrder = (PinFtTripOrderBean) getArguments().getSerializable("routePinFtTripOrder");
        driverId = "" + pinFtTripOrder.getFtDriverId();

        shareMsg = new ShareMsgBean();

        presenter.getDriverInfo(driverId);
        // Same arguments as the repeat request in onVisible.
        presenter.getUserRecommend(pinFtTripOrder.getFtPieceId(),"7");

    }

    /**加载评价信息*/
    private void showEvaluation(){
        // The level string is parsed as a float, so "4.5" gives 4.5 stars; text that is not a
        // number makes parseFloat throw NumberFormatException.
        if(StringUtil.isNotEmpty(pinFtTripOrder.getFtEvaluateLevel()))
        mRbRouteCompleteEvaluation.setRating(Float.parseFloat(pinFtTripOrder.getFtEvaluateLevel()));

        // The content string is searched for the digits 1 to 4, so "1,3" and "31" both select tags
        // 1 and 3. Output follows tag order, not input order. If no digit matches, str stays ""
        // and the text is set empty.
        if(StringUtil.isNotEmpty(pinFtTripOrder.getFtEvaluateContent())){
            String str = "";
            if(pinFtTripOrder.getFtEvaluateContent().contains("1")){
                str ="、" + getString(R.string.route_evaluation_msg_o);
            }
            if(pinFtTripOrder.getFtEvaluateContent().contains("2")){
                str = str+"、"+getString(R.string.route_evaluation_msg_t);
            }
            if(pinFtTripOrder.getFtEvaluateContent().contains("3")){
                str = str+"、"+getString(R.string.route_evaluation_msg_th);
            }
            if(pinFtTripOrder.getFtEvaluateContent().contains("4")){
                str = str+"、"+getString(R.string.route_evaluation_msg_f);
            }

            // Each matched tag adds "、" before its text, so the substring removes the leading
            // separator: tags 1 and 3 build "、A、C", which is shown as "A、C".
            mTvRouteCompleteEvaluationContent.setText(str.length() > 0 ? str.substring(1,str.length()) : "");
        }else {
            // With no content, the divider view is hidden together with the text.
            mTvRouteCompleteEvaluationContent.setVisibility(View.GONE);
            mVRouteCompleteEvaluationContent.setVisibility(View.GONE);
        }

        if(StringUtil.isNotEmpty(pinFtTripOrder.getFtEvaluateAdditional())) {
            mTvRouteCompleteEvaluationRemark.setText(pinFtTripOrder.getFtEvaluateAdditional());
        }else{
            // With no remark, the placeholder text is shown instead of the remark view.
            mTvRouteCompleteEvaluationRemark.setVisibility(View.GONE);
            mTvRouteCompleteEvaluationNoRemark.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void initSharePop(){
        sharePop = new SharePop(context);
        // The amount is concatenated with "" and shown as it is, so 12.5 appears as "12.5".
        mTvRouteCompletePayPrice.setText(pinFtTripOrder.getFtPayAmount()+"");
    }

    @OnClick({R.id.iv_route_complete_driver_message, R.id.iv_route_complete_driver_phone,
            R.id.tv_route_pay_look_detail,R.id.tv_route_complete_customer_service,
            R.id.tv_route_complete_evaluation_detail,R.id.tv_route_complete_share,R.id.iv_route_complete_share,
            R.id.tv_route_complete_price_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_route_complete_driver_message:
                // Set before the permission check, so that an asynchronous grant in
                // permissionGranted knows which action to resume.
                actionType = 0;
                // The driver's phone number comes from driverInfo, so a tap before the driver data
                // arrives is ignored.
                if(driverInfo!=null){
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.SEND_SMS)) {
                        // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                        // driver's number.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                        context.startActivity(intent);
                    }else{
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.SEND_SMS);
                    }
                }
                break;
            case R.id.iv_route_complete_driver_phone:
                actionType = 1;
                if(driverInfo!=null){
                    if (PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)) {
                        // ACTION_DIAL only opens the dialer, here and after a fresh grant in
                        // permissionGranted.
                        Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+driverInfo.getPhoneNumber()));
                        context.startActivity(intent);
                    }else{
                        PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                    }
                }
                break;
            case R.id.tv_route_complete_customer_service:
                actionType = 2;
                // This case does not read driverInfo, so it works before the driver data loads.
                if(PermissionsUtil.hasPermission(context, Manifest.permission.CALL_PHONE)){
                    Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000000000"));
                    context.startActivity(intent);
                }else{
                    PermissionsUtil.requestPermission(context, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.tv_route_complete_evaluation_detail:
                // Toggles between the evaluation panel and the payment panel, so exactly one is
                // visible after each click. The label switches between the hide and look strings
                // to match.
                if(mLlRouteCompleteEvaluation.getVisibility() == View.GONE){
                    mLlRouteCompleteEvaluation.setVisibility(View.VISIBLE);
                    mLlRouteCompletePay.setVisibility(View.GONE);
                    mTvRouteCompleteEvaluationDetail.setText(getString(R.string.route_complete_evaluation_hide));
                }else{
                    mLlRouteCompleteEvaluation.setVisibility(View.GONE);
                    mLlRouteCompletePay.setVisibility(View.VISIBLE);
                    mTvRouteCompleteEvaluationDetail.setText(getString(R.string.route_complete_evaluation_look));
                }
                break;

            case R.id.iv_route_complete_share:
                // The share icon and the share text have identical handling: the popup opens only
                // after getOrderRecommendSuc has set the URL.
                if(shareMsg == null || StringUtil.isEmpty(shareMsg.getShareUrl())){
                    toast("没有获取到推荐人信息,请退出后重试");
                } else {
                    sharePop.show();
                }

                break;

            case R.id.tv_route_complete_share:
                if(shareMsg == null || StringUtil.isEmpty(shareMsg.getShareUrl())){
                    toast("没有获取到推荐人信息,请退出后重试");
                } else {
                    sharePop.show();
                }

                break;

            default:
                break;
        }
    }

    @Override
    protected void createPresenter() {
        setPresenter(new RouteTripPinCompletePresenterImpl());
    }

    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfo) {
        // Stored first, so onVisible stops repeating the requests and the driver click handlers
        // start working.
        this.driverInfo = driverInfo;
        mRlRouteCompleteDriverCarNum.setText(driverInfo.getCarNo());
        String userName = "";
        if(StringUtil.isNotEmpty(driverInfo.getUserName()))
            userName = driverInfo.getUserName();
        else if(StringUtil.isNotEmpty(driverInfo.getNickName()))
            userName = driverInfo.getNickName();
        // The name shown is the first character of the user name, or of the nick name if the user
        // name is empty, plus a title string; for example "Wang" gives "W" plus the title. When
        // both names are empty, a generic title is shown instead.
        if(StringUtil.isNotEmpty(userName))
            mTxtRouteCompleteDriverName.setText(userName.substring(0,1)+getString(R.string.route_trip_driver_master));
        else
            mTxtRouteCompleteDriverName.setText(getString(R.string.route_trip_driver_driver_master));

        // The picture is set only when the path is non-null; the path is appended to a fixed host
        // and passed together with the default driver head icon.
        if(driverInfo.getUserPicture()!=null)
            imageLoader.setImg(R.mipmap.icon_common_driver_head, "https://cs.tripservice.example/" + driverInfo.getUserPicture(),mIvRouteCompleteDriverHead);
        mTxtRouteCompleteCarMsg.setText(driverInfo.getVehicleColor() + " · " + driverInfo.getBrand());
        mTxtRouteCompleteDriverEva.setText(driverInfo.getScore()+"");
        mTxtRouteCompleteDriverOrderNum.setText(driverInfo.getOrderTotal()+getString(R.string.route_wait_cost_dan));
        // The whole driver block becomes visible only once the data has arrived.
        mLlRouteCompleteMsgAll.setVisibility(View.VISIBLE);
    }

    @Override
    public void getOrderRecommendSuc(PinOrderShareBean orderShare) {
        mIvRouteCompleteShare.setVisibility(View.VISIBLE);
        mTvRouteCompleteShare.setVisibility(View.VISIBLE);

        // The four fields of orderShare are concatenated into the query as they are, in a fixed
        // order, with no encoding.
        shareUrl = "https://wx.tripservice.example/share/orderShare/?currentId="+orderShare.getCurrentId()+"&recommendActivityShareRecordsId="+orderShare.getRecommendActivityShareRecordsId()+"&orderId="+orderShare.getOrderId()+"&recommendActivityCode="+orderShare.getRecommendActivityCode();

        this.orderShare = orderShare;

        // shareMsg is changed in place and handed to sharePop, so from here on the share clicks
        // pass their URL check.
        shareMsg.setShareUrl(shareUrl);
        shareMsg.setShareTitle("分享领好礼");
        shareMsg.setShareTxt("分享给好友，领穿梭快线优惠券");

        sharePop.setShareMsg(shareMsg);
    }

    @Override
    public void getOrderRecommendFail() {
        mIvRouteCompleteShare.setVisibility(View.GONE);
        mTvRouteCompleteShare.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        // Walks through every granted permission. SEND_SMS resumes only action 0; CALL_PHONE
        // resumes the driver call for action 1 or the service line call for action 2, and any
        // other action value starts nothing.
        for (int i = 0;i<permissions.length;i++){
            if(StringUtil.equals(permissions[i],Manifest.permission.SEND_SMS)){
                if(actionType ==0){
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + driverInfo.getPhoneNumber()));
                    context.startActivity(intent);
                }
            }else if(StringUtil.equals(permissions[i],Manifest.permission.CALL_PHONE)){
                if(1 == actionType){
                    Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+driverInfo.getPhoneNumber()));
                    context.startActivity(intent);
                }else if(2 == actionType){
                    Intent intent=new Intent(Intent.ACTION_DIAL,Uri.parse("tel:4000000000"));
                    context.startActivity(intent);
                }
            }
        }
    }

    @Override
    public void permissionDenied(@NonNull String[] permissions) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route_trip_pin_complete;
    }
}
