/*
 * Shows a passenger's booked carpool order: boarding and alighting points, departure time, a QR
 * code holding the order's piece id, and the driver's details once they are known. onCreate reads
 * the order from the Intent in initThrowLayout, fills the fixed text, renders the QR image on a
 * worker thread, subscribes to trip and piece status over MQTT and asks the presenter for driver
 * info, which comes back through getDriverInfoSuc. EventBus delivers MQTT messages and cancel
 * events on the main thread, and a piece status of "30" releases the subscriptions and hands over
 * to RouteProcessPinTrainActivity. The callHotlinePending flag tells permissionGranted which
 * number to dial, and subscriptionsReleased stops onResume from subscribing again.
 */
package com.tt.travel_and.route.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tt.travel_and.R;
import com.tt.travel_and.base.manager.UserManager;
import com.tt.travel_and.base.utils.EventBusUtil;
import com.tt.travel_and.base.utils.HandlerUtil;
import com.tt.travel_and.base.utils.QRCodeUtil;
import com.tt.travel_and.base.utils.TimePickUtils;
import com.tt.travel_and.common.mvp.activity.BaseActivity;
import com.tt.travel_and.common.utils.CollectionUtil;
import com.tt.travel_and.common.utils.StringUtil;
import com.tt.travel_and.home.activity.HomeActivity;
import com.tt.travel_and.mqtt.bean.MqttBean;
import com.tt.travel_and.mqtt.manager.MqttClientManager;
import com.tt.travel_and.route.bean.DriverInfoBean;
import com.tt.travel_and.route.bean.PinFtTripOrderBean;
import com.tt.travel_and.route.bean.PinTripOrderBean;
import com.tt.travel_and.route.bean.PinTripSiteBean;
import com.tt.travel_and.route.presenter.impl.RouteTripPinCodePresenterImpl;
import com.tt.travel_and.route.view.RouteTripPinCodeView;
import com.tt.travel_and.trip.activity.PinTripOrderCancelActivity;
import com.tt.travel_and.trip.bean.PinNeedRefreshBean;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName RouteTripPinCodeActivity
 * @Description 拼车-下单完成，我的行程中的拼车二维码
 */
public class RouteTripPinCodeActivity extends BaseActivity<RouteTripPinCodeView, RouteTripPinCodePresenterImpl> implements PermissionListener, RouteTripPinCodeView {


    @BindView(R.id.iv_route_pin_code)
    ImageView mIvRoutePinCode;
    @BindView(R.id.tv_route_pin_code_car_type)
    TextView mTvRoutePinCodeCarType;
    @BindView(R.id.tv_route_pin_code_driver_name)
    TextView mTvRoutePinCodeDriverName;
    @BindView(R.id.tv_route_pin_code_plate_number)
    TextView mTvRoutePinCodePlateNumber;
    @BindView(R.id.iv_route_pin_code_car_call)
    ImageView mIvRoutePinCodeCarCall;
    @BindView(R.id.tv_route_pin_code_car_time)
    TextView mTvRoutePinCodeCarTime;
    @BindView(R.id.tv_route_pin_code_baggage_num)
    TextView mTvRoutePinCodeBaggageNum;
    @BindView(R.id.tv_route_pin_code_car_start)
    TextView mTvRoutePinCodeCarStart;
    @BindView(R.id.tv_route_pin_code_member_num)
    TextView mTvRoutePinCodeMemberNum;
    @BindView(R.id.tv_route_pin_code_car_end)
    TextView mTvRoutePinCodeCarEnd;
    @BindView(R.id.tv_route_pin_code_unit)
    TextView mTvRoutePinCodeUnit;
    @BindView(R.id.rl_route_pin_code_msg_all)
    RelativeLayout mRlRoutePinCodeMsgAll;
    @BindView(R.id.tv_rouye_pin_code_prompt_time)
    TextView mTvRouyePinCodePromptTime;
    @BindView(R.id.ll_route_pin_code_prompt_all)
    LinearLayout mLlRoutePinCodePromptAll;
    @BindView(R.id.btn_route_pin_code_look)
    Button mBtnRoutePinCodeLook;
    @BindView(R.id.tv_route_pin_code_nav)
    TextView mTvRoutePinCodeNav;
    @BindView(R.id.tv_route_pin_code_cancel)
    TextView mBtnRoutePinCodeCancel;
    @BindView(R.id.tv_rouye_pin_code_prompt_off)
    TextView mTvRouyePinCodePromptOff;
    @BindView(R.id.tv_rouye_pin_code_prompt)
    TextView mTvRouyePinCodePrompt;

    /**
     * Read from the "routePinFtIsNeedBackHome" extra. When true, the title back button, the system
     * back key and a cancel event all go to HomeActivity instead of only finishing, and
     * initThrowLayout also calls pickUppassengeRoute.
     */
    private boolean needBackHome;
    /**
     * Decoded from the temp file on the UI thread after the worker thread has written it. It stays
     * null until then, and also if writing fails.
     */
    private Bitmap qrBitmap;
    private PinFtTripOrderBean pinFtTripOrder;
    private DriverInfoBean driverInfo;
    /**
     * Set only when subscribeTripAndPiece receives a non-empty id. unsubscribeTripAndPiece passes
     * these values as they stand.
     */
    private String tripId;
    private String pieceId;
    /**
     * Never null once initThrowLayout has run. Each is either the line site matched by id or a new
     * bean carrying only the member's own point name.
     */
    private PinTripSiteBean getOnSite;
    private PinTripSiteBean getOffSite;
    /**
     * True when the fixed-number span asked for CALL_PHONE, false when the driver call button did.
     * permissionGranted reads it and resets it.
     */
    private boolean callHotlinePending;
    /**
     * Set in unsubscribeTripAndPiece and never cleared, so the delayed resubscribe in onResume
     * stops for good after a release.
     */
    private boolean subscriptionsReleased;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText2(getString(R.string.route_pin_code_title));

        // Registers the @Subscribe handlers below. onDestroy unregisters them.
        EventBusUtil.register(activity);
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needBackHome) {
                    goActivity(HomeActivity.class);
                } else {
                    finish();
                }
            }
        });

        // Every step that depends on the order extra happens here, including the MQTT
        // subscriptions and the driver info request.
        initThrowLayout();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route_pin_code;
    }

    @Override
    protected void initView() {
        // initThrowLayout uses this presenter for pickUppassengeRoute and getDriverInfo.
        setPresenter(new RouteTripPinCodePresenterImpl());
    }


    private void initThrowLayout() {
        // The order extra must be present, because every later step reads pinFtTripOrder directly.
        pinFtTripOrder = (PinFtTripOrderBean) getIntent().getSerializableExtra("routePinFtTripOrder");
        needBackHome = getIntent().getBooleanExtra("routePinFtIsNeedBackHome", false);

        // Scans the line's sites once and records the boarding and alighting sites by site id. If
        // an id repeats, the last match wins. A site not in the list falls back to the member's
        // own point name below.
        if (CollectionUtil.isNotEmpty(pinFtTripOrder.getFtReSitesOfLine())) {
            for (int i = 0; i < pinFtTripOrder.getFtReSitesOfLine().size(); i++) {
                if (StringUtil.equals(pinFtTripOrder.getFtReSitesOfLine().get(i).getSiteId(), pinFtTripOrder.getFtGetOnLocationFtSiteId())) {
                    getOnSite = pinFtTripOrder.getFtReSitesOfLine().get(i);
                }
                if (StringUtil.equals(pinFtTripOrder.getFtReSitesOfLine().get(i).getSiteId(), pinFtTripOrder.getFtGetOffLocationFtSiteId())) {
                    getOffSite = pinFtTripOrder.getFtReSitesOfLine().get(i);
                }
            }
        }
        if (getOnSite == null) {
            getOnSite = new PinTripSiteBean();
            getOnSite.setSiteName(pinFtTripOrder.getFtMemberStartPointName());
        }
        if (getOffSite == null) {
            getOffSite = new PinTripSiteBean();
            getOffSite.setSiteName(pinFtTripOrder.getFtMemberEndPointName());
        }

        // Get-on type "1" means boarding at the member's own point. In that case the point's name
        // and coordinates replace the site's, unless walk navigation is "1". Double.parseDouble
        // throws NumberFormatException if the latitude or longitude text is not numeric.
        if (!StringUtil.equals("1", pinFtTripOrder.getIsWalkNavigation()) && StringUtil.equals(pinFtTripOrder.getFtGetOnType(), "1")) {
            getOnSite.setSiteName(pinFtTripOrder.getFtMemberStartPointName());
            getOnSite.setSiteLat(Double.parseDouble(pinFtTripOrder.getFtMemberStartPointLat()));
            getOnSite.setSiteLon(Double.parseDouble(pinFtTripOrder.getFtMemberStartPointLon()));
        }
        // Alighting follows the same rule for get-off type "1", but with no walk-navigation check.
        if (StringUtil.equals(pinFtTripOrder.getFtGetOffType(), "1")) {
            getOffSite.setSiteName(pinFtTripOrder.getFtMemberEndPointName());
            getOffSite.setSiteLat(Double.parseDouble(pinFtTripOrder.getFtMemberEndPointLat()));
            getOffSite.setSiteLon(Double.parseDouble(pinFtTripOrder.getFtMemberEndPointLon()));
        }


        // The timestamp is concatenated with "" to pass it as a string to timeStamp2Date with the
        // shared month-day format. The departure suffix string is then appended.
        mTvRoutePinCodeCarTime.setText(TimePickUtils.timeStamp2Date(pinFtTripOrder.getFtLatestTime() + "", getString(R.string.common_format_mm_dd_mm)) + getString(R.string.route_trip_driver_set_out_time));

        mTvRoutePinCodeCarStart.setText(getOnSite.getSiteName());
        mTvRoutePinCodeCarEnd.setText(getOffSite.getSiteName());

        // This call is made only on the path that will later return to HomeActivity.
        if (needBackHome) {
            presenter.pickUppassengeRoute(pinFtTripOrder.getFtTripId());
        }

        // The boarding place in this prompt is the member's start point for get-on type "1".
        // Otherwise it is the first entry of the line's site list, not the matched getOnSite.
        String promptTimeText = String.format(getString(R.string.route_pin_code_prompt_time), TimePickUtils.timeStamp2Date(pinFtTripOrder.getFtLatestTime() + "", getString(R.string.common_format_mm_dd_mm)), StringUtil.equals(pinFtTripOrder.getFtGetOnType(), "1") ? pinFtTripOrder.getFtMemberStartPointName() : pinFtTripOrder.getFtReSitesOfLine().get(0).getSiteName());
        // Html.fromHtml renders any markup carried in the format string.
        mTvRouyePinCodePromptTime.setText(Html.fromHtml(promptTimeText));

        // The default uses the "in" text with the member's end point. Any get-off type other than
        // "1" switches to the "out" text with getOffSite's name.
        String promptOffText = String.format(getString(R.string.route_pin_code_prompt_off_in), pinFtTripOrder.getFtMemberEndPointName());
        if (!StringUtil.equals(pinFtTripOrder.getFtGetOffType(), "1")) {
            promptOffText = String.format(getString(R.string.route_pin_code_prompt_off_out), getOffSite.getSiteName());
        }
        mTvRouyePinCodePromptOff.setText(Html.fromHtml(promptOffText));


        // With no arguments, String.format only processes escapes such as %% in the resource
        // string.
        String promptText = String.format(getString(R.string.route_pin_code_prompt));
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        spanBuilder.append(promptText);
        // Tapping the span dials a fixed number. When CALL_PHONE is missing, the permission result
        // goes to this activity's permissionGranted, which then dials the same number.
        spanBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                //点击触发后要做的事情
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                    activity.startActivity(intent);
                } else {
                    //没有授权
                    callHotlinePending = true;
                    // Passing this activity as the listener sends the result to permissionGranted
                    // or permissionDenied.
                    PermissionsUtil.requestPermission(activity, RouteTripPinCodeActivity.this, Manifest.permission.CALL_PHONE);
                }
            }
        }, 45, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set here once. The colour span added afterwards is applied by setting it
        // again below.
        mTvRouyePinCodePrompt.setText(spanBuilder);

        // Offsets 45 to 55 are character indices into the prompt string, as are 45 to 56 for the
        // click span. Changing that string resource means updating both ranges.
        spanBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#277AE7")), 45, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRouyePinCodePrompt.setMovementMethod(LinkMovementMethod.getInstance());//不加不能响应点击事件

        // Setting the builder again makes the TextView pick up the colour span that was added
        // after the first setText.
        mTvRouyePinCodePrompt.setText(spanBuilder);

        createQrCode();

        subscribeTripAndPiece(pinFtTripOrder.getFtTripId(), pinFtTripOrder.getFtPieceId());

        if (StringUtil.isNotEmpty(pinFtTripOrder.getFtDriverId())) {
            presenter.getDriverInfo(pinFtTripOrder.getFtDriverId());
        }

    }

    private void createQrCode() {
        // 判断是否存在SDCard
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            //创建临时文件
            final File qrFile = QRCodeUtil.makeTempFile(activity, "sdcard/tianjin/travel/pin/", "qr_pin_code_" + UserManager.getInstance().getMemberId(), ".jpg");
            // QR encoding and file writing run on a plain thread. Only the decode and the
            // ImageView update go back to the UI thread, through runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Encodes the piece id as a 400×400 image with the app logo bitmap and writes
                    // it to qrFile. When this returns false, no image is shown and no message
                    // appears.
                    final boolean boo = QRCodeUtil.createQRImage(pinFtTripOrder.getFtPieceId(), 400, 400,
                            BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo), qrFile.getAbsolutePath());
                    if (boo) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                qrBitmap = BitmapFactory.decodeFile(qrFile.getAbsolutePath());
                                mIvRoutePinCode.setImageBitmap(qrBitmap);
                            }
                        });
                    }
                }
            }).start();
        } else {
            // Without mounted external storage, no QR code is made and only this toast is shown.
            toast(getString(R.string.route_pin_code_do_qrcode_error));
        }
    }


    @OnClick({R.id.tv_route_pin_code_cancel, R.id.iv_route_pin_code_car_call, R.id.btn_route_pin_code_look, R.id.tv_route_pin_code_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_route_pin_code_cancel:
                Intent intent = new Intent(activity, PinTripOrderCancelActivity.class);
                // The cancel and progress screens receive the piece id under
                // "routePinTripOrderId". The navigation screen instead receives the whole order
                // under "routePinFtTripOrder".
                intent.putExtra("routePinTripOrderId", pinFtTripOrder.getFtPieceId());
                startActivity(intent);

                break;
            case R.id.iv_route_pin_code_car_call:
                if (PermissionsUtil.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    // driverInfo is set only by getDriverInfoSuc.
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
                    startActivity(intent1);
                } else {
                    //没有授权
                    callHotlinePending = false;
                    // callHotlinePending was cleared just above so that, once the permission is
                    // granted, permissionGranted dials the driver rather than the fixed number.
                    PermissionsUtil.requestPermission(activity, this, Manifest.permission.CALL_PHONE);
                }
                break;
            case R.id.btn_route_pin_code_look:
                Intent intent2 = new Intent(activity, RouteProcessPinTrainActivity.class);
                intent2.putExtra("routePinTripOrderId", pinFtTripOrder.getFtPieceId());
                startActivity(intent2);
                break;
            case R.id.tv_route_pin_code_nav:
                Intent intent3 = new Intent(activity, RoutePinNavActivity.class);
                intent3.putExtra("routePinFtTripOrder", pinFtTripOrder);
                startActivity(intent3);

                break;
            default:
                break;
        }
    }

    /**
     * Dials the number of whichever prompt asked for the permission: the fixed number for the
     * span in the prompt text, otherwise driverInfo's number.
     */
    @Override
    public void permissionGranted(@NonNull String[] permissions) {
        //请求权限成功
        if (callHotlinePending) {
            callHotlinePending = false;
            Intent hotlineIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
            startActivity(hotlineIntent);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverInfo.getPhoneNumber()));
        startActivity(intent);
    }

    /**
     * Denial does nothing. callHotlinePending keeps its value until the next request sets it.
     */
    @Override
    public void permissionDenied(@NonNull String[] permissions) {
        //请求权限失败
    }


    /**
     * Any PinTripOrderBean posted on the bus closes this screen with the same routing as back. The
     * event's contents are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPinTripCancel(PinTripOrderBean pinTripOrderBean) {
        if (needBackHome) {
            goActivity(HomeActivity.class);
        } else {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMqtt(MqttBean mqttBean) {
        // Topics are matched by substring against the two prefixes. A trip-status message only
        // fetches driver info, using the message's driver id, and only while none is known yet.
        if (StringUtil.isNotEmpty(mqttBean.getMqttTopic()) && mqttBean.getMqttTopic().contains(MqttClientManager.tripStatusTopicPrefix)) {
            if (driverInfo == null) {

                presenter.getDriverInfo(mqttBean.getDriverId());
            }
        } else if (StringUtil.isNotEmpty(mqttBean.getMqttTopic()) && mqttBean.getMqttTopic().contains(MqttClientManager.pieceStatusTopicPrefix)) {
            // Piece status "30" ends this screen. It releases the subscriptions first, posts
            // PinNeedRefreshBean for other listeners, then opens the progress screen with the
            // piece id and finishes. Other statuses are ignored.
            if (StringUtil.equals(mqttBean.getOrderStatus(), "30")) {

                unsubscribeTripAndPiece();

                EventBusUtil.post(new PinNeedRefreshBean());

                Intent intent = new Intent(activity, RouteProcessPinTrainActivity.class);
                intent.putExtra("routePinTripOrderId", pinFtTripOrder.getFtPieceId());
                startActivity(intent);
                finish();
            }

        }
    }

    /**
     * Called from initThrowLayout and again from onResume. An empty id skips that subscription and
     * leaves the stored id unchanged.
     */
    private void subscribeTripAndPiece(String tripId, String pieceId) {
        if (StringUtil.isNotEmpty(tripId)) {
            this.tripId = tripId;
            MqttClientManager.subscribeTripStatus_(tripId);
        }
        if (StringUtil.isNotEmpty(pieceId)) {
            this.pieceId = pieceId;
            MqttClientManager.subscribePieceStatus_(pieceId);
        }
    }

    private void unsubscribeTripAndPiece() {
        // The flag is set before unsubscribing, so a pending onResume callback will not subscribe
        // again.
        subscriptionsReleased = true;
        MqttClientManager.unSubscribeTripStatus_(tripId);
        MqttClientManager.unSubscribePieceStatus_(pieceId);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the same routing as the title back button.
        super.onBackPressed();
        if (needBackHome) {
            goActivity(HomeActivity.class);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After 800 ms, subscribes again with the order's ids unless they have been released. The
        // first resume after onCreate therefore repeats the subscriptions made in initThrowLayout.
        HandlerUtil handlerUtil = new HandlerUtil();
        handlerUtil.handlerForDelayed(800L, new HandlerUtil.MyHandlerListener() {
            @Override
            public void onHandler(int what) {
                if (pinFtTripOrder != null && !subscriptionsReleased) {
                    subscribeTripAndPiece(pinFtTripOrder.getFtTripId(), pinFtTripOrder.getFtPieceId());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This also sets subscriptionsReleased, whether or not the piece-status handler already
        // released the subscriptions.
        unsubscribeTripAndPiece();
        EventBusUtil.unregister(activity);
    }


    @Override
    public void getDriverInfoSuc(DriverInfoBean driverInfoBean) {

        // Stored for the call button and permissionGranted. Once set, onEventMqtt stops requesting
        // driver info.
        driverInfo = driverInfoBean;

        mTvRoutePinCodeCarType.setText(driverInfoBean.getVehicleColor() + " · " + driverInfoBean.getBrand());

        // The name is the user name, else the nickname, else empty. For example, an empty user
        // name and nickname "Abc" give "A" plus the master suffix.
        String driverName = "";
        if (StringUtil.isNotEmpty(driverInfoBean.getUserName())) {
            driverName = driverInfoBean.getUserName();
        } else if (StringUtil.isNotEmpty(driverInfoBean.getNickName())) {
            driverName = driverInfoBean.getNickName();
        }

        if (StringUtil.isNotEmpty(driverName)) {
            // substring(0, 1) takes the first UTF-16 char of the chosen name.
            mTvRoutePinCodeDriverName.setText(driverName.substring(0, 1) + getString(R.string.route_trip_driver_master));
        } else {
            mTvRoutePinCodeDriverName.setText(getString(R.string.route_trip_driver_driver_master));
        }


        mTvRoutePinCodePlateNumber.setText(driverInfoBean.getCarNo());


        // Luggage count, member count and amount come from the order, each placed between a label
        // string and a unit string.
        mTvRoutePinCodeBaggageNum.setText(getString(R.string.route_trip_lug_num) + pinFtTripOrder.getFtLuggageNum() + getString(R.string.common_piece));
        mTvRoutePinCodeMemberNum.setText(getString(R.string.route_trip_pepole_num) + pinFtTripOrder.getFtMemberNum() + getString(R.string.common_pepole));
        mTvRoutePinCodeUnit.setText(getString(R.string.route_trip_all_price) + pinFtTripOrder.getFtOrderAmount() + getString(R.string.common_cost_yuan));

        // The prompt block is replaced by the driver and order details block, and the look button
        // is shown. Until driver info arrives, these views keep their layout defaults.
        mLlRoutePinCodePromptAll.setVisibility(View.GONE);

        mRlRoutePinCodeMsgAll.setVisibility(View.VISIBLE);
        mBtnRoutePinCodeLook.setVisibility(View.VISIBLE);

    }

}
